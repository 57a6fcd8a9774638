/*
 * Room queries over the blood_oxygen table. Every range filter includes start and excludes end, so
 * adjacent day windows never share a row. The two aggregate queries fill the columns they do not
 * compute with constant zeros so that Room can map each row onto BloodOxygenTb. The daily summary
 * is wrapped in an outer query because an aggregate without GROUP BY always yields one row, whose
 * MAX is NULL on an empty range.
 */
package com.cw.nxwear.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cw.nxwear.room.table.BloodOxygenTb;

import java.util.List;

@Dao
public interface BloodOxygenDao {
    /**
     * REPLACE overwrites a stored row whose primary key matches instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<BloodOxygenTb> list);

    @Query("SELECT * FROM blood_oxygen WHERE time >= :start AND time < :end ORDER BY time")
    List<BloodOxygenTb> getBloodOxygenList(long start, long end);

    /**
     * Same window as getBloodOxygenList, but drops readings of 0 or below.
     */
    @Query("SELECT * FROM blood_oxygen WHERE time >= :start AND time < :end AND boValue > 0 ORDER BY time")
    List<BloodOxygenTb> getValidBloodOxygenList(long start, long end);

    // 每小时一条: 该小时最高的一次 (time 为那一次的时间), 按小时排序
    @Query("SELECT time, MAX(boValue) AS boValue, boHour, 0 AS maxBo, 0 AS minBo, 0 AS boAverage"
            + " FROM blood_oxygen WHERE time >= :start AND time < :end GROUP BY boHour ORDER BY boHour")
    List<BloodOxygenTb> getBoByHourCount(long start, long end);

    // 一天的最大/最小/平均; 没有数据时为 null
    @Query("SELECT * FROM (SELECT :start AS time, 0 AS boValue, 0 AS boHour, MAX(boValue) AS maxBo, MIN(boValue) AS minBo, AVG(boValue) AS boAverage"
            + " FROM blood_oxygen WHERE time >= :start AND time < :end) WHERE maxBo IS NOT NULL")
    BloodOxygenTb getBloodOxygenByCount(long start, long end);
}
