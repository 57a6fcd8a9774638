/*
 * Flat holder for the latest health summary read from the server, covering activity totals,
 * heart-rate and blood-oxygen max, min and average, sleep duration and score, and a recovery
 * score. Every value is a string, so an absent field is null and not 0, and callers must check
 * before parsing numbers. The three *Json fields hold raw JSON text for the detailed series, which
 * is parsed outside this class.
 */
package com.cw.nxwear.bean;

/**
 * 服务器保存的健康数据(各类最近一次上传), 亲友关爱查看
 */
public class HealthDataBean {

    private String steps;
    private String distance;
    private String calories;
    private String hrMax;
    private String hrMin;
    private String hrAvg;
    /**
     * Unparsed JSON for the heart-rate detail; the max, min and average fields beside it are
     * ready-made summaries, so a view can show them without parsing this.
     */
    private String hrJson;
    private String sleepTime;
    private String sleepScore;
    private String sleepJson;
    private String spoMax;
    private String spoMin;
    private String spoAvg;
    private String spoJson;
    /**
     * A single score string, with no max, min or detail series, unlike heart rate, blood oxygen
     * and sleep.
     */
    private String restoreScore;

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getHrMax() {
        return hrMax;
    }

    public void setHrMax(String hrMax) {
        this.hrMax = hrMax;
    }

    public String getHrMin() {
        return hrMin;
    }

    public void setHrMin(String hrMin) {
        this.hrMin = hrMin;
    }

    public String getHrAvg() {
        return hrAvg;
    }

    public void setHrAvg(String hrAvg) {
        this.hrAvg = hrAvg;
    }

    public String getHrJson() {
        return hrJson;
    }

    public void setHrJson(String hrJson) {
        this.hrJson = hrJson;
    }

    public String getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(String sleepTime) {
        this.sleepTime = sleepTime;
    }

    public String getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(String sleepScore) {
        this.sleepScore = sleepScore;
    }

    public String getSleepJson() {
        return sleepJson;
    }

    public void setSleepJson(String sleepJson) {
        this.sleepJson = sleepJson;
    }

    public String getSpoMax() {
        return spoMax;
    }

    public void setSpoMax(String spoMax) {
        this.spoMax = spoMax;
    }

    public String getSpoMin() {
        return spoMin;
    }

    public void setSpoMin(String spoMin) {
        this.spoMin = spoMin;
    }

    public String getSpoAvg() {
        return spoAvg;
    }

    public void setSpoAvg(String spoAvg) {
        this.spoAvg = spoAvg;
    }

    public String getSpoJson() {
        return spoJson;
    }

    public void setSpoJson(String spoJson) {
        this.spoJson = spoJson;
    }

    public String getRestoreScore() {
        return restoreScore;
    }

    public void setRestoreScore(String restoreScore) {
        this.restoreScore = restoreScore;
    }
}
