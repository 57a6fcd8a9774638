/*
 * Room access to two tables. sleep_data segments are selected by the sleepDay they belong to but
 * returned in startTime order. sleep_day_data rows can be inserted, deleted over a sleepDay range,
 * or all read back in sleepDay order.
 */
package com.cw.nxwear.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cw.nxwear.room.table.SleepDataTb;
import com.cw.nxwear.room.table.SleepDayDataTb;

import java.util.List;

@Dao
public interface SleepDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SleepDataTb> list);

    // 秒
    @Query("SELECT * FROM sleep_data WHERE sleepDay >= :start AND sleepDay < :end ORDER BY startTime")
    List<SleepDataTb> getSleepDayList(long start, long end);

    /**
     * Inserts a single day row, replacing one whose key matches.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDay(SleepDayDataTb day);

    /**
     * Removes every day row whose sleepDay lies in [start, end); start is included and end is
     * excluded.
     */
    @Query("DELETE FROM sleep_day_data WHERE sleepDay >= :start AND sleepDay < :end")
    void deleteDay(long start, long end);

    @Query("SELECT * FROM sleep_day_data ORDER BY sleepDay")
    List<SleepDayDataTb> getSleepDayDataAll();
}
