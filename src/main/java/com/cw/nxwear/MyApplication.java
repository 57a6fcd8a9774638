/*
 * Application object that, on start, publishes itself as a static instance and creates a
 * main-thread Handler. It reads third-party app IDs from string resources, registers the WeChat
 * API, and prepares the Facebook SDK, the language and the theme. After the foreground service is
 * running, init() turns the system's minute tick into an in-app TIME_CHANGE broadcast. The music
 * service binder is parked here so other components can reach it.
 */
package com.cw.nxwear;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.cw.nxwear.mvp.view.activity.NThemeActivity;
import com.cw.nxwear.services.MusicService;
import com.facebook.FacebookSdk;
import com.nortaro.commonlib.BaseApplication;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;

public class MyApplication extends BaseApplication {
    /**
     * Assigned in onCreate, so getInstance() returns null until the Application has been created.
     */
    private static MyApplication instance;
    //第三方平台的应用ID, 来自字符串资源
    public static String QQ_APP_ID;
    public static String WB_KEY_ID;
    public static IWXAPI mWxApi;
    //上次检查跨天的时间
    public static Calendar devConnectCalendar = Calendar.getInstance();
    private Handler handler;
    private MusicService.MusicServiceBinder serviceBinder;
    /**
     * Keeps init() idempotent, so repeated calls register the tick receiver only once.
     */
    private boolean isInit;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Bound to the main looper, so work posted through getHandler() runs on the UI thread
        // whichever thread posts it.
        handler = new Handler(Looper.getMainLooper());
        QQ_APP_ID = getString(R.string.qq_app_id);
        WB_KEY_ID = getString(R.string.wb_key_id);
        mWxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        mWxApi.registerApp(getString(R.string.wx_app_id));
        //Facebook SDK 通常由它的 ContentProvider 初始化; 没有运行 Provider 的宿主(Robolectric)也要先初始化才能用登录
        FacebookSdk.sdkInitialize(getApplicationContext());
        LanguageUtils.updateConfiguration(this);
        NThemeActivity.setThemeMode();
    }

    /**
     * 启动后的初始化(前台服务已开启后才调用): 每分钟发本地广播 TIME_CHANGE, 是否跨天由收到的一方判断
     */
    public void init() {
        if (isInit)
            return;
        isInit = true;
        // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at runtime,
        // which is why it is registered in code and not in the manifest.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sendBroadcast(new Intent("TIME_CHANGE").setPackage(getPackageName()));
            }
        }, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public Handler getHandler() {
        return handler;
    }

    public void setServiceBinder(MusicService.MusicServiceBinder serviceBinder) {
        this.serviceBinder = serviceBinder;
    }

    public MusicService.MusicServiceBinder getServiceBinder() {
        return serviceBinder;
    }
}
