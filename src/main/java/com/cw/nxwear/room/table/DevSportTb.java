/*
 * Room entity for cumulative watch step snapshots keyed by start time; it only holds values, so
 * readers must derive per-interval counts themselves.
 */
package com.cw.nxwear.room.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 手表计步 (startTime: ms; 每条是当天到此时的累计, 当天最后一条 = 当天合计; duration: 秒)
 */
@Entity(tableName = "dev_sport")
public class DevSportTb {
    @PrimaryKey
    private long startTime;
    /**
     * Because each row is a running total, the steps between two rows are the later value minus
     * the earlier one; for example, 3,200 then 4,100 means 900 steps.
     */
    private int walkSteps;
    private int distance;
    private int calories;
    private int duration;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public void setWalkSteps(int walkSteps) {
        this.walkSteps = walkSteps;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
