/*
 * Bundle of the previous day's report figures, filled and read through setters and getters. It
 * holds one sleep row, that day's sport rows, exercise duration, count, steps and consumption, an
 * activity score, and one heart-rate row. It also holds the blood-oxygen rows with the highest and
 * lowest values plus their average. Object fields stay null until set and int fields default to 0,
 * so readers must tell a missing row from a zero value.
 */
package com.cw.nxwear.bean;

import com.cw.nxwear.room.table.BloodOxygenTb;
import com.cw.nxwear.room.table.DevMixSportTb;
import com.cw.nxwear.room.table.HeartDataTb;
import com.cw.nxwear.room.table.SleepDataTb;

import java.util.List;

/**
 * 前一天的报告数据: 睡眠, 运动, 心率, 血氧
 */
public class ReportEntry {
    /**
     * A single sleep row, not a list, so the day's sleep is one record.
     */
    private SleepDataTb sleepData;
    private List<DevMixSportTb> sportDayBeforeList;
    //运动时长(秒)
    private int exerciseDuration;
    private int exerciseFrequency;
    private int activitySteps;
    private int activityConsumption;
    private float activityScore;
    private HeartDataTb heartData;
    /**
     * Whole rows rather than numbers, so each extreme keeps its own time with its value.
     */
    private BloodOxygenTb maxBo;
    private BloodOxygenTb minBo;
    /**
     * An int, so the average holds no fraction.
     */
    private int avgBo;

    public SleepDataTb getSleepData() {
        return sleepData;
    }

    public void setSleepData(SleepDataTb sleepData) {
        this.sleepData = sleepData;
    }

    public List<DevMixSportTb> getSportDayBeforeList() {
        return sportDayBeforeList;
    }

    public void setSportDayBeforeList(List<DevMixSportTb> sportDayBeforeList) {
        this.sportDayBeforeList = sportDayBeforeList;
    }

    public int getExerciseDuration() {
        return exerciseDuration;
    }

    public void setExerciseDuration(int exerciseDuration) {
        this.exerciseDuration = exerciseDuration;
    }

    public int getExerciseFrequency() {
        return exerciseFrequency;
    }

    public void setExerciseFrequency(int exerciseFrequency) {
        this.exerciseFrequency = exerciseFrequency;
    }

    public int getActivitySteps() {
        return activitySteps;
    }

    public void setActivitySteps(int activitySteps) {
        this.activitySteps = activitySteps;
    }

    public int getActivityConsumption() {
        return activityConsumption;
    }

    public void setActivityConsumption(int activityConsumption) {
        this.activityConsumption = activityConsumption;
    }

    public float getActivityScore() {
        return activityScore;
    }

    public void setActivityScore(float activityScore) {
        this.activityScore = activityScore;
    }

    public HeartDataTb getHeartData() {
        return heartData;
    }

    public void setHeartData(HeartDataTb heartData) {
        this.heartData = heartData;
    }

    public BloodOxygenTb getMaxBo() {
        return maxBo;
    }

    public void setMaxBo(BloodOxygenTb maxBo) {
        this.maxBo = maxBo;
    }

    public BloodOxygenTb getMinBo() {
        return minBo;
    }

    public void setMinBo(BloodOxygenTb minBo) {
        this.minBo = minBo;
    }

    public int getAvgBo() {
        return avgBo;
    }

    public void setAvgBo(int avgBo) {
        this.avgBo = avgBo;
    }
}
