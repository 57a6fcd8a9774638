/*
 * Room access to heart_rv_data: a batch insert that replaces rows on a key clash, and the rows
 * whose startTime lies in [start, end), in time order.
 */
package com.cw.nxwear.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cw.nxwear.room.table.HeartRVDataTb;

import java.util.List;

@Dao
public interface HeartRVDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<HeartRVDataTb> list);

    @Query("SELECT * FROM heart_rv_data WHERE startTime >= :start AND startTime < :end ORDER BY startTime")
    List<HeartRVDataTb> getHeartRVDataList(long start, long end);
}
