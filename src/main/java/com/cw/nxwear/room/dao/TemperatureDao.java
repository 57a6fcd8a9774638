/*
 * Room access to temperature_data: a batch insert that replaces rows on a key clash, and one
 * summary row over a time window that includes start and excludes end. In that row, time is set to
 * the window start and tempValue to 0 so that it maps onto TemperatureDataTb.
 */
package com.cw.nxwear.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cw.nxwear.room.table.TemperatureDataTb;

import java.util.List;

@Dao
public interface TemperatureDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TemperatureDataTb> list);

    // 时间段内的最高/最低/平均 (没有数据时均为 0, 不为 null)
    @Query("SELECT :start AS time, 0 AS tempValue, MAX(tempValue) AS maxTempValue, MIN(tempValue) AS minTempValue, AVG(tempValue) AS tempAverage"
            + " FROM temperature_data WHERE time >= :start AND time < :end")
    TemperatureDataTb getTempByCount(long start, long end);
}
