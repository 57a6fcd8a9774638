/*
 * Exercise-score inputs and results: the sport rows for the day and for the week, four float
 * part-scores and an int total. It only carries values, and nothing links totalScore to the parts,
 * so setting one part does not change the total.
 */
package com.cw.nxwear.bean;

import com.cw.nxwear.room.table.DevMixSportTb;

import java.util.List;

/**
 * 运动评分: 当天/本周的运动记录, 四项分数与总分
 */
public class ScoreEntry {
    /**
     * Both lists stay null until set.
     */
    private List<DevMixSportTb> sportDayList;
    private List<DevMixSportTb> sportWeekList;
    private float exerciseFrequencyScore;
    private float activityRatingScore;
    private float beneficialActivitiesScore;
    private float exerciseScore;
    /**
     * An int while the parts are floats, so any fraction is dropped when the total is stored.
     */
    private int totalScore;

    public List<DevMixSportTb> getSportDayList() {
        return sportDayList;
    }

    public void setSportDayList(List<DevMixSportTb> sportDayList) {
        this.sportDayList = sportDayList;
    }

    public List<DevMixSportTb> getSportWeekList() {
        return sportWeekList;
    }

    public void setSportWeekList(List<DevMixSportTb> sportWeekList) {
        this.sportWeekList = sportWeekList;
    }

    public float getExerciseFrequencyScore() {
        return exerciseFrequencyScore;
    }

    public void setExerciseFrequencyScore(float exerciseFrequencyScore) {
        this.exerciseFrequencyScore = exerciseFrequencyScore;
    }

    public float getActivityRatingScore() {
        return activityRatingScore;
    }

    public void setActivityRatingScore(float activityRatingScore) {
        this.activityRatingScore = activityRatingScore;
    }

    public float getBeneficialActivitiesScore() {
        return beneficialActivitiesScore;
    }

    public void setBeneficialActivitiesScore(float beneficialActivitiesScore) {
        this.beneficialActivitiesScore = beneficialActivitiesScore;
    }

    public float getExerciseScore() {
        return exerciseScore;
    }

    public void setExerciseScore(float exerciseScore) {
        this.exerciseScore = exerciseScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
