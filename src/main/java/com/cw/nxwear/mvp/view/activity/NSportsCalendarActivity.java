/*
 * Shows the sport calendar screen from the activity_sports_calendar layout. The only runtime work
 * is setting the title; there is no presenter and no data is loaded here.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;

/**
 * 运动日历 (SportsFragment 的日历入口)
 */
public class NSportsCalendarActivity extends MultipleActivity implements IBaseView {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sports_calendar;
    }

    @Override
    public View getTitleView() {
        // This view is handed to MultipleActivity, which adds the status-bar height to its top
        // padding.
        return findViewById(R.id.ll_myTitle);
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this;
    }

    @Override
    public Context getSelfContext() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.sport_calendar));
    }
}
