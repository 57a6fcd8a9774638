package com.cw.nxwear.mvp.view.activity;

/**
 * 欢迎页: 切换语言后从这里重新进入, 与启动页同一路由
 */
public class NWelcomeActivity extends NSplashActivity {
}
