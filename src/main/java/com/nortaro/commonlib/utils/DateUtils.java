/*
 * Millisecond-time helpers built on Calendar, SimpleDateFormat, DateFormat and java.time. Each
 * reads the device's default time zone and locale at call time, and together they cover start of
 * day, pattern formatting, locale-style dates and single calendar fields.
 */
package com.nortaro.commonlib.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类, 时间均为毫秒, 按设备默认时区
 */
public class DateUtils {

    //当天零点
    public static long long2NoHMS(long time) {
        // Zeroes the time fields in the local zone, e.g. 15:42:10.123 becomes 00:00:00.000 of the
        // same day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatDataTime(long time, String pattern) {
        // Creates a new formatter on each call, because SimpleDateFormat holds mutable state and
        // is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    //java.time 格式化 (API 26+)
    public static String getDataTimeFormatter(long time, String pattern) {
        // Converts the instant to local wall time in the system zone before applying the pattern.
        LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault());
        return dateTime.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()));
    }

    /**
     * Gives the same result as getDataTimeFormatter.
     */
    public static String getTimeFormatter(long time, String pattern) {
        return getDataTimeFormatter(time, pattern);
    }

    //按地区习惯显示的日期, 如 2024/5/6 或 May 6, 2024
    public static String areaDateFormat(long time) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Each call returns a new instance, so callers may keep or change it freely.
     */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public static int getYear(long time) {
        return get(time, Calendar.YEAR);
    }

    //月份从1开始
    public static int getMonth(long time) {
        // Calendar.MONTH counts from 0, so May reads as 4 and this returns 5.
        return get(time, Calendar.MONTH) + 1;
    }

    public static int getDay(long time) {
        return get(time, Calendar.DAY_OF_MONTH);
    }

    private static int get(long time, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(field);
    }
}
