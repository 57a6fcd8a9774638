/*
 * Room entity for one night's combined sleep figures, keyed by the midnight of the sleep day in
 * seconds; SleepDataManager replaces it whole, by delete then insert.
 */
package com.cw.nxwear.room.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一个睡眠日的合计 (时间均为秒, sleepDay = 睡眠日那天的 0 点)
 */
@Entity(tableName = "sleep_day_data")
public class SleepDayDataTb {
    /**
     * With midnight as the key there is one row per day, so a second total for the same day relies
     * on the delete in saveSleepDayData or on an insert that replaces.
     */
    @PrimaryKey
    private long sleepDay;
    /**
     * startTime and endTime span the night in seconds; for example, 23:00 to 07:00 gives endTime -
     * startTime = 28,800.
     */
    private long startTime;
    private long endTime;
    private int sleepTime;
    private int deepTime;
    private int lightTime;
    private int movementTimes;
    /**
     * sleepDetail uses the same stage-to-minutes layout as in SleepDataTb, but this table has no
     * sleepDetailOriginal.
     */
    private String sleepDetail;
    private int revivetimes;
    private int awakeningDuration;
    private int wakeupTime;
    private String userId;
    private String devMac;
    private String devId;

    public long getSleepDay() {
        return sleepDay;
    }

    public void setSleepDay(long sleepDay) {
        this.sleepDay = sleepDay;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getDeepTime() {
        return deepTime;
    }

    public void setDeepTime(int deepTime) {
        this.deepTime = deepTime;
    }

    public int getLightTime() {
        return lightTime;
    }

    public void setLightTime(int lightTime) {
        this.lightTime = lightTime;
    }

    public int getMovementTimes() {
        return movementTimes;
    }

    public void setMovementTimes(int movementTimes) {
        this.movementTimes = movementTimes;
    }

    public String getSleepDetail() {
        return sleepDetail;
    }

    public void setSleepDetail(String sleepDetail) {
        this.sleepDetail = sleepDetail;
    }

    public int getRevivetimes() {
        return revivetimes;
    }

    public void setRevivetimes(int revivetimes) {
        this.revivetimes = revivetimes;
    }

    public int getAwakeningDuration() {
        return awakeningDuration;
    }

    public void setAwakeningDuration(int awakeningDuration) {
        this.awakeningDuration = awakeningDuration;
    }

    public int getWakeupTime() {
        return wakeupTime;
    }

    public void setWakeupTime(int wakeupTime) {
        this.wakeupTime = wakeupTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDevMac() {
        return devMac;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
