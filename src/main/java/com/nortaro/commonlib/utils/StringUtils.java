/*
 * Formats numbers to one decimal place using the default locale.
 */
package com.nortaro.commonlib.utils;

public class StringUtils {

    //保留一位小数
    public static String tranStr_1f(float value) {
        return String.format("%.1f", value);
    }

    //除以1000后保留一位小数, 如 卡 -> 千卡
    public static String tranK_1f(double value) {
        // For example, 12345 becomes "12.3".
        return String.format("%.1f", value / 1000);
    }
}
