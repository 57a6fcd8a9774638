/*
 * Shows the max, average and min temperature for the current week or month, chosen by the TYPE
 * argument that newInstance stores. Each start asks TempCardViewPresenterV2 for the current
 * period, and the presenter's updateUi callback fills the three lines, showing each value in
 * Celsius or Fahrenheit according to a saved setting.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.presenter.fgPresenter.TempCardViewPresenterV2;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.fg.ITempDayView;
import com.cw.nxwear.room.table.TemperatureDataTb;
import com.github.mikephil.charting.data.LineData;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.StringUtils;

/**
 * 体温周 / 月页面: 本周 / 本月的最高 / 平均 / 最低, 单位跟随设置
 */
public class TemperatureSummaryFragment extends MultipleFragment implements ITempDayView {
    public static final int WEEK = 1;
    public static final int MONTH = 2;
    private TextView tvMax, tvAvg, tvMin;

    /**
     * Use this factory so that TYPE is present; a plain constructor falls back to WEEK.
     */
    public static TemperatureSummaryFragment newInstance(int type) {
        TemperatureSummaryFragment fragment = new TemperatureSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseFmPresenter createPresenter() {
        return new TempCardViewPresenterV2<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_temperature_summary;
    }

    private int getType() {
        // Any value other than MONTH, including missing arguments, is handled as the week view.
        return getArguments() == null ? WEEK : getArguments().getInt("TYPE", WEEK);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View root = getView();
        ((TextView) root.findViewById(R.id.tv_period)).setText(getType() == MONTH ? R.string.temp_this_month : R.string.temp_this_week);
        tvMax = root.findViewById(R.id.tv_max_temp);
        tvAvg = root.findViewById(R.id.tv_avg_temp);
        tvMin = root.findViewById(R.id.tv_min_temp);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads against the current time on every start, so the period follows the clock.
        if (getType() == MONTH)
            ((TempCardViewPresenterV2) mPresenter).loadMonthTemp(System.currentTimeMillis());
        else
            ((TempCardViewPresenterV2) mPresenter).loadWeekTemp(System.currentTimeMillis());
    }

    @Override
    public void updateUi(TemperatureDataTb dataTb) {
        tvMax.setText(getString(R.string.temp_max) + " " + format(dataTb.getMaxTempValue()));
        tvAvg.setText(getString(R.string.temp_avg) + " " + format(dataTb.getTempAverage()));
        tvMin.setText(getString(R.string.temp_min) + " " + format(dataTb.getMinTempValue()));
    }

    //0 为没有数据
    private String format(float celsius) {
        // A saved value of 1 selects Fahrenheit; anything else, including the default 0, stays
        // Celsius.
        boolean fahrenheit = SPUtils.getInt("YDUnitTemperatureKey", 0) == 1;
        String unit = fahrenheit ? "\u00baF" : "\u00baC";
        // The check runs on the Celsius input before conversion, so a 0 reading shows "--" in
        // either unit.
        if (celsius == 0)
            return "--" + unit;
        // Input is taken as Celsius and converted only when Fahrenheit is set.
        return StringUtils.tranStr_1f(fahrenheit ? ArithUtil.getFahrenheit(celsius) : celsius) + unit;
    }

    @Override
    public void invalidateLineChart(LineData lineData, int defaultIndex) {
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
