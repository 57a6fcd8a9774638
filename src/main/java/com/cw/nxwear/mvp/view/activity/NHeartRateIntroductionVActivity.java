/*
 * Static HRV introduction page: the layout supplies the content, there is no presenter, and
 * initView only sets the HRV title.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;

/**
 * 了解 HRV
 */
public class NHeartRateIntroductionVActivity extends MultipleActivity implements IBaseView {

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, so this page loads no data.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_rate_introduction;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.hrv));
    }

    /**
     * Both IBaseView accessors return the activity itself.
     */
    @Override
    public AppCompatActivity getSelfActivity() {
        return this;
    }

    @Override
    public Context getSelfContext() {
        return this;
    }
}
