/*
 * Room entity for body-temperature readings keyed by millisecond time; it is also the result shape
 * for TemperatureManager's hour, day, week and month statistics.
 */
package com.cw.nxwear.room.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 体温记录 (time: ms, tempValue: °C); max/min/average 只在统计查询结果里有值 (0 = 无数据)
 */
@Entity(tableName = "temperature_data")
public class TemperatureDataTb {
    @PrimaryKey
    private long time;
    /**
     * Floats keep fractional degrees, for example 36.5; callers that display them choose the
     * rounding.
     */
    private float tempValue;
    private float maxTempValue;
    private float minTempValue;
    private float tempAverage;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getTempValue() {
        return tempValue;
    }

    public void setTempValue(float tempValue) {
        this.tempValue = tempValue;
    }

    public float getMaxTempValue() {
        return maxTempValue;
    }

    public void setMaxTempValue(float maxTempValue) {
        this.maxTempValue = maxTempValue;
    }

    public float getMinTempValue() {
        return minTempValue;
    }

    public void setMinTempValue(float minTempValue) {
        this.minTempValue = minTempValue;
    }

    public float getTempAverage() {
        return tempAverage;
    }

    public void setTempAverage(float tempAverage) {
        this.tempAverage = tempAverage;
    }
}
