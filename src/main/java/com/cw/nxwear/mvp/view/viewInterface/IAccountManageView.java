/*
 * Narrows getSelfActivity to AppCompatActivity, a covariant override of the FragmentActivity
 * return.
 */
package com.cw.nxwear.mvp.view.viewInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 账号管理页 V层
 */
public interface IAccountManageView extends IBaseView {
    @Override
    AppCompatActivity getSelfActivity();
}
