/*
 * Room entity for one sleep segment, keyed by its start time in seconds. It carries the segment's
 * minute totals, two string fields with the stage breakdown, and the owner and device ids.
 * SleepDataManager reads these rows by sleepDay range.
 */
package com.cw.nxwear.room.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一段睡眠 (时间均为秒; sleepDay = 结束时间; 时长为分钟)
 * sleepDetail: [{"3":34},{"2":13},...] 2 深睡 3 浅睡 4 清醒, 值为分钟; sleepDetailOriginal: [{"3":开始ms},...]
 */
@Entity(tableName = "sleep_data")
public class SleepDataTb {
    /**
     * The key is in seconds, unlike the millisecond keys of the heart and temperature tables, so
     * multiply by 1000 before comparing with those.
     */
    @PrimaryKey
    private long startTime;
    private long endTime;
    /**
     * sleepDay equals endTime, so a segment running from 23:00 to 06:30 is found under the morning
     * it ends in when queried by sleepDay.
     */
    private long sleepDay;
    /**
     * sleepTime, deepTime and lightTime are independent minute fields, and nothing here makes
     * sleepTime equal deep plus light.
     */
    private int sleepTime;
    private int deepTime;
    private int lightTime;
    private int movementTimes;
    /**
     * sleepDetail lists stages in order with minutes per stage; for example, [{"3":34},{"2":13}]
     * is 34 minutes light then 13 minutes deep, so summing all the values gives the minutes
     * covered.
     */
    private String sleepDetail;
    private String sleepDetailOriginal;
    private int revivetimes;
    private int awakeningDuration;
    private String userId;
    private String devMac;
    private String devId;
    private long uploadTime;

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

    public long getSleepDay() {
        return sleepDay;
    }

    public void setSleepDay(long sleepDay) {
        this.sleepDay = sleepDay;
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

    public String getSleepDetailOriginal() {
        return sleepDetailOriginal;
    }

    public void setSleepDetailOriginal(String sleepDetailOriginal) {
        this.sleepDetailOriginal = sleepDetailOriginal;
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

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
