package com.cw.nxwear.utils;

import com.nortaro.commonlib.utils.SPUtils;

public class AppUtils {

    //是否已登录(登录成功后保存 ISLOGIN)
    public static boolean isLogin() {
        return SPUtils.getBoolean("ISLOGIN", false);
    }

    //未登录即游客
    public static boolean isTourist() {
        return !isLogin();
    }

    //当天睡眠总分钟数, 睡眠页显示时写入 (首页睡眠评分读取)
    public static int allSleepTime;
}
