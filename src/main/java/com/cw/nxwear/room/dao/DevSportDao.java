/*
 * Room access to dev_sport: a batch insert that replaces rows on a key clash, and the sessions
 * whose startTime lies in [start, end), oldest first.
 */
package com.cw.nxwear.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cw.nxwear.room.table.DevSportTb;

import java.util.List;

@Dao
public interface DevSportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DevSportTb> list);

    @Query("SELECT * FROM dev_sport WHERE startTime >= :start AND startTime < :end ORDER BY startTime")
    List<DevSportTb> getSportDetailList(long start, long end);
}
