/*
 * Shows a page that has only a title bar, titled with the email account string.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.nortaro.commonlib.utils.WordUtil;

/**
 * 邮箱账号页
 */
public class NEmailAccountActivity extends MultipleActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Shared layout that holds just the title; this page adds no content of its own.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.email_account));
    }
}
