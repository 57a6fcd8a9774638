/*
 * Room entity holding one GPS or mixed-mode workout per row, keyed by its start time; it has plain
 * getters and setters only.
 */
package com.cw.nxwear.room.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * GPS/混合运动记录 (startTime: ms, totalTime: 秒, calorie 与 countCalorie: 卡, sportType 5 = 户外跑)
 */
@Entity(tableName = "dev_mix_sport")
public class DevMixSportTb {
    /**
     * startTime is the key, so two sessions that start in the same millisecond cannot both be
     * stored.
     */
    @PrimaryKey
    private long startTime;
    private int sportType;
    private int count;
    private int distance;
    /**
     * countCalorie and calorie are separate columns that this class never relates, so whoever
     * fills the row sets each one.
     */
    private int countCalorie;
    private int calorie;
    /**
     * totalTime is in seconds while startTime is in milliseconds, so the end time is startTime +
     * totalTime * 1000; for example, 1,800 s adds 1,800,000 ms.
     */
    private int totalTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCountCalorie() {
        return countCalorie;
    }

    public void setCountCalorie(int countCalorie) {
        this.countCalorie = countCalorie;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
