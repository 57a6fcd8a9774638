/*
 * Room entity for heart-rate-variability samples, one value per row keyed by the whole-minute
 * start time in milliseconds, so a second sample for the same minute collides with the first.
 */
package com.cw.nxwear.room.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 心率变异性记录 (startTime: ms, 整分钟)
 */
@Entity(tableName = "heart_rv_data")
public class HeartRVDataTb {
    @PrimaryKey
    private long startTime;
    private int heartRvNumber;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getHeartRvNumber() {
        return heartRvNumber;
    }

    public void setHeartRvNumber(int heartRvNumber) {
        this.heartRvNumber = heartRvNumber;
    }
}
