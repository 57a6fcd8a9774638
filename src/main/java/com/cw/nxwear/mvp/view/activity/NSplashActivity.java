/*
 * Routes app launch: when AppUtils.isLogin() reports a logged-in user it opens the main screen,
 * otherwise the login screen, and then finishes itself.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cw.nxwear.utils.AppUtils;

/**
 * 启动页: 已登录进入首页, 否则进入登录页
 */
public class NSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AppUtils.isLogin() ? NMainActivity.class : NLoginActivity.class));
        finish();
    }
}
