/*
 * Shows one day of heart rate: the calendar selector or onStart asks the presenter to load
 * dayTime, and the presenter answers through updateUi for the max, average and min,
 * invalidateLineChart for the curve, and showCurrentValue for the latest reading. Each callback
 * writes to views that initView looked up, so they rely on initView having run.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.presenter.fgPresenter.HeartRateDayPresenter;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.fg.IHeartRateDayView;
import com.cw.nxwear.room.table.HeartDataTb;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.nortaro.commonlib.widget.CalenderSelectorView;

/**
 * 心率日页面: 当前值, 当天曲线, 最高 / 平均 / 最低; 日期切换
 */
public class HeartRateDayFragment extends MultipleFragment implements IHeartRateDayView {
    private TextView tvCurrent, tvMax, tvAvg, tvMin;
    private LineChart lineChart;
    /**
     * Holds the raw current time until a day is picked; the listener then replaces it with the
     * selector's startDate.
     */
    private long dayTime = System.currentTimeMillis();

    @Override
    public BaseFmPresenter createPresenter() {
        return new HeartRateDayPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_heart_rate_day;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View root = getView();
        tvCurrent = root.findViewById(R.id.tv_current);
        tvMax = root.findViewById(R.id.tv_max_heart);
        tvAvg = root.findViewById(R.id.tv_avg_heart);
        tvMin = root.findViewById(R.id.tv_min_heart);
        lineChart = root.findViewById(R.id.line_chart);
        // Hides legend, description and right axis so only the left axis labels the curve.
        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        CalenderSelectorView calender = root.findViewById(R.id.csv_calender);
        calender.setNextVisibility(View.INVISIBLE);
        calender.setListener((type, startDate, endDate) -> {
            dayTime = startDate;
            // Hidden while startDate plus one day in milliseconds is still ahead of now, so the
            // user cannot page past today.
            calender.setNextVisibility(startDate + 24 * 60 * 60 * 1000L > System.currentTimeMillis() ? View.INVISIBLE : View.VISIBLE);
            ((HeartRateDayPresenter) mPresenter).loadDayHeart(startDate);
        });
    }

    @Override
    public void onStart() {
        // Re-requests on every start, keeping the last picked day.
        super.onStart();
        ((HeartRateDayPresenter) mPresenter).loadDayHeart(dayTime);
    }

    @Override
    public void updateUi(HeartDataTb heartDataTb) {
        tvMax.setText(getString(R.string.heart_max, heartDataTb.getMaxHeart()));
        tvAvg.setText(getString(R.string.heart_avg, heartDataTb.getAvgHeart()));
        tvMin.setText(getString(R.string.heart_min, heartDataTb.getMinHeart()));
    }

    @Override
    public void invalidateLineChart(LineData lineData, int moveToIndex) {
        // invalidate redraws the chart with the new data.
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    @Override
    public void showCurrentValue(int value, String time) {
        // A value of 0 shows "--" instead of a reading with its time.
        tvCurrent.setText(value == 0 ? "--" : getString(R.string.heart_current, value, time));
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
