/*
 * Displays live sport figures pushed in through showSport: elapsed time, distance, calories and
 * progress toward a target duration read from SPUtils. Values are held in fields and drawn by
 * refresh, which does nothing until initView has found the text views.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.presenter.fgPresenter.GpsSportDetailTimerPresenter;
import com.cw.nxwear.mvp.view.activity.NSetTargetActivity;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.fg.IGpsSportDetailTimerView;
import com.nortaro.commonlib.utils.SPUtils;

import java.util.Locale;

/**
 * 运动中的计时页: 用时, 距离, 卡路里, 目标时长 (达到后显示已完成)
 */
public class GpsSportDetailTimerFragment extends MultipleFragment implements IGpsSportDetailTimerView {
    private TextView tvTime;
    private TextView tvDistance;
    private TextView tvCalorie;
    private TextView tvTarget;
    private int seconds;
    private float distance;
    private int calorie;

    @Override
    public BaseFmPresenter createPresenter() {
        return new GpsSportDetailTimerPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gps_sport_timer;
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View root = getView();
        tvTime = root.findViewById(R.id.tv_time);
        tvDistance = root.findViewById(R.id.tv_distance);
        tvCalorie = root.findViewById(R.id.tv_calorie);
        tvTarget = root.findViewById(R.id.tv_target);
        refresh();
    }

    public void showSport(int seconds, float distance, int calorie) {
        this.seconds = seconds;
        this.distance = distance;
        this.calorie = calorie;
        refresh();
    }

    private void refresh() {
        // Guards against showSport calls that arrive before initView.
        if (tvTime == null)
            return;
        // Splits seconds into hours, minutes and seconds; 3725 becomes 01:02:05.
        tvTime.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        // Divides by 1000 for the kilometre string, so 2500 is passed as 2.5.
        tvDistance.setText(getString(R.string.sport_distance_km, distance / 1000f));
        tvCalorie.setText(getString(R.string.sport_calorie_kcal, calorie));
        // Re-read on every refresh, so a changed target applies at the next update; the value is
        // in minutes.
        int target = SPUtils.getInt(NSetTargetActivity.SPORT_TARGET, NSetTargetActivity.DEFAULT_TARGET);
        // Compares seconds with target minutes times 60; a 30 minute target counts as reached from
        // 1800 seconds on.
        tvTarget.setText(seconds >= target * 60 ? getString(R.string.sport_target_reached, target) : getString(R.string.sport_target_min, target));
    }
}
