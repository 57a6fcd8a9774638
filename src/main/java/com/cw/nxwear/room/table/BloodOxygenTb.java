/*
 * Room entity for blood-oxygen readings, one row per millisecond timestamp; it only holds values.
 */
package com.cw.nxwear.room.table;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 血氧记录 (time: ms, boHour: 0-23); maxBo/minBo/boAverage 只在统计查询结果里有值
 */
@Entity(tableName = "blood_oxygen")
public class BloodOxygenTb {
    /**
     * time is the primary key, so two readings in the same millisecond cannot both be kept; which
     * one survives depends on the DAO's insert strategy.
     */
    @PrimaryKey
    private long time;
    private int boValue;
    /**
     * boHour is stored apart from time, and nothing here keeps the two in step, so whoever builds
     * a row must set both.
     */
    private int boHour;
    private int maxBo;
    private int minBo;
    private int boAverage;
    // 仅显示用
    @Ignore
    private String timeStr;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getBoValue() {
        return boValue;
    }

    public void setBoValue(int boValue) {
        this.boValue = boValue;
    }

    public int getBoHour() {
        return boHour;
    }

    public void setBoHour(int boHour) {
        this.boHour = boHour;
    }

    public int getMaxBo() {
        return maxBo;
    }

    public void setMaxBo(int maxBo) {
        this.maxBo = maxBo;
    }

    public int getMinBo() {
        return minBo;
    }

    public void setMinBo(int minBo) {
        this.minBo = minBo;
    }

    public int getBoAverage() {
        return boAverage;
    }

    public void setBoAverage(int boAverage) {
        this.boAverage = boAverage;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
