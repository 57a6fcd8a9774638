/*
 * Room entity for heart-rate samples, one per whole-minute millisecond key; it also serves as the
 * result shape of the daily statistics query, so the summary columns ride along on every row.
 */
package com.cw.nxwear.room.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 心率记录 (startTime: ms, 整分钟); maxHeart/avgHeart/minHeart 只在统计查询结果里有值
 */
@Entity(tableName = "heart_data")
public class HeartDataTb {
    // 开始时间 ms
    @PrimaryKey
    private long startTime;
    private int heartNumber;
    // 1: 手动测量的心率
    private int heartType;
    /**
     * userId, devMac and devId tag the account and watch that produced the sample; nothing in this
     * class checks that they are set, so they may be null.
     */
    private String userId;
    private String devMac;
    private String devId;
    /**
     * These three columns live in the table, so a statistics query can map max, average and
     * minimum into this same class without a separate result type.
     */
    private int maxHeart;
    private int avgHeart;
    private int minHeart;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getHeartNumber() {
        return heartNumber;
    }

    public void setHeartNumber(int heartNumber) {
        this.heartNumber = heartNumber;
    }

    public int getHeartType() {
        return heartType;
    }

    public void setHeartType(int heartType) {
        this.heartType = heartType;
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

    public int getMaxHeart() {
        return maxHeart;
    }

    public void setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
    }

    public int getAvgHeart() {
        return avgHeart;
    }

    public void setAvgHeart(int avgHeart) {
        this.avgHeart = avgHeart;
    }

    public int getMinHeart() {
        return minHeart;
    }

    public void setMinHeart(int minHeart) {
        this.minHeart = minHeart;
    }
}
