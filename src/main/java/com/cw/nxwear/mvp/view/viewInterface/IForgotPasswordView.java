/*
 * Narrows getSelfActivity to AppCompatActivity, a covariant override of the FragmentActivity
 * return.
 */
package com.cw.nxwear.mvp.view.viewInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 忘记密码页 V层
 */
public interface IForgotPasswordView extends IBaseView {
    @Override
    AppCompatActivity getSelfActivity();
}
