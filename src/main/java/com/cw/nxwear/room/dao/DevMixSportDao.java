/*
 * Room access to dev_mix_sport: insert or replace one session, list the sessions started in a
 * window that includes start and excludes end, oldest first, or list all sessions newest first.
 */
package com.cw.nxwear.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cw.nxwear.room.table.DevMixSportTb;

import java.util.List;

@Dao
public interface DevMixSportDao {
    @Query("SELECT * FROM dev_mix_sport WHERE startTime >= :start AND startTime < :end ORDER BY startTime")
    List<DevMixSportTb> getMixSportList(long start, long end);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DevMixSportTb tb);

    @Query("SELECT * FROM dev_mix_sport ORDER BY startTime DESC")
    List<DevMixSportTb> getAllMixSport();
}
