/*
 * Stores the application as a static instance in onCreate and initializes SPUtils with it, so
 * static helpers can work without being handed a Context.
 */
package com.nortaro.commonlib;

import android.app.Application;

import com.nortaro.commonlib.utils.SPUtils;

/**
 * 公共库的Application: 持有全局实例, 初始化无Context的工具类
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        // Null until the application's onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPUtils.init(this);
    }
}
