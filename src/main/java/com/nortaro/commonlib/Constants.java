/*
 * Process-wide mutable static flags about the connected watch, plus the integer codes for user
 * sex.
 */
package com.nortaro.commonlib;

public class Constants {
    //手表是否支持HRV
    public static boolean hasHrvSupported;
    //手表是否需要OTA升级
    public static boolean isNeedOta;
    //手表客户ID
    public static String customId = "";

    public interface USERSEX {
        int FEMALE = 0;
        int MALE = 1;
    }
}
