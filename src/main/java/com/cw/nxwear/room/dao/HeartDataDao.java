/*
 * Room access to heart_data: a batch insert that replaces rows with a clashing key, the readings
 * in a startTime window that includes start and excludes end, in time order, and one summary row
 * for that window. The summary sets startTime to the window start and puts zero in the per-reading
 * columns.
 */
package com.cw.nxwear.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cw.nxwear.room.table.HeartDataTb;

import java.util.List;

@Dao
public interface HeartDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<HeartDataTb> list);

    @Query("SELECT * FROM heart_data WHERE startTime >= :start AND startTime < :end ORDER BY startTime")
    List<HeartDataTb> getHeartDataList(long start, long end);

    // 一天的最大/最小/平均 (没有数据时均为 0)
    @Query("SELECT :start AS startTime, 0 AS heartNumber, 0 AS heartType, MAX(heartNumber) AS maxHeart, MIN(heartNumber) AS minHeart, AVG(heartNumber) AS avgHeart"
            + " FROM heart_data WHERE startTime >= :start AND startTime < :end")
    HeartDataTb getHeartByCount(long start, long end);
}
