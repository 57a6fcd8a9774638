/*
 * Maps a timestamp to the start of its day, its Monday-based week or its month, always starting
 * from the result of DateUtils.long2NoHMS.
 */
package com.nortaro.commonlib.utils;

import java.util.Calendar;

/**
 * 日/周/月: long2longStart 返回所在日、周(周一开始)、月的零点
 */
public enum TimeEnum {
    DAY, WEEK, MONTH;

    public long long2longStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtils.long2NoHMS(time));
        if (this == WEEK) {
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            // With Monday as the first day of the week, setting DAY_OF_WEEK to Monday moves back
            // within the week, so a Sunday goes back six days.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if (this == MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }
}
