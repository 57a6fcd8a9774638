/*
 * Cycle record of a start time as a long millisecond value plus cycle and period lengths in days,
 * stored exactly as set with no range checks, so zero or negative lengths pass through.
 */
package com.cw.nxwear.bean;

/**
 * 经期记录: 最近一次经期开始(毫秒), 周期天数, 经期天数
 */
public class MenstrualCycleBean {

    private long startTime;
    private int cycleDays;
    private int periodDays;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getCycleDays() {
        return cycleDays;
    }

    public void setCycleDays(int cycleDays) {
        this.cycleDays = cycleDays;
    }

    public int getPeriodDays() {
        return periodDays;
    }

    public void setPeriodDays(int periodDays) {
        this.periodDays = periodDays;
    }
}
