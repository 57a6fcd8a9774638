/*
 * Requires an AppCompatActivity host and a jump to the main screen that takes the triggering view.
 */
package com.cw.nxwear.mvp.view.viewInterface;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 登录页 V层
 */
public interface ILoginView extends IBaseView {
    @Override
    AppCompatActivity getSelfActivity();

    void jumpToMainActivity(View view);
}
