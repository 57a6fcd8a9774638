package com.cw.nxwear.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.cw.nxwear.room.table.DevMixSportTb;

import java.util.List;

@Dao
public interface DevMixSportDao {
    @Query("SELECT * FROM dev_mix_sport WHERE startTime >= :start AND startTime < :end ORDER BY startTime")
    List<DevMixSportTb> getMixSportList(long start, long end);
}
