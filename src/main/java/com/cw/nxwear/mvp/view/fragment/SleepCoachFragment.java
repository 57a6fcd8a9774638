/*
 * Shows the date that the sleep screen is viewing; the owner pushes that day through
 * onHiddenChanged, and viewDay keeps it so initData can show it once the view exists. No presenter
 * is created.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.nortaro.commonlib.utils.DateUtils;

/**
 * 睡眠页的"睡眠教练": 显示睡眠页当前查看的日期
 */
public class SleepCoachFragment extends MultipleFragment {
    private long viewDay = System.currentTimeMillis();

    @Override
    public BaseFmPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_coach;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Replays the stored day, which may have been set before the view was created.
        onHiddenChanged(viewDay);
    }

    //睡眠页重新显示时传入查看的日期 (毫秒)
    public void onHiddenChanged(long viewDayMs) {
        viewDay = viewDayMs;
        // Before the view exists only the field is updated.
        if (getView() != null)
            ((TextView) getView().findViewById(R.id.tv_coach_day)).setText(DateUtils.formatDataTime(viewDay, "yyyy/MM/dd"));
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }
}
