/*
 * Runs one measurement and shows its outcome. It sends a start command for the check type when
 * data is first loaded, shows a measuring state when the presenter reports one, then shows either
 * the value or a failure. A 50-second timer started in checkingUi becomes a failure unless a value
 * arrives first, and both end states cancel it. Closing the screen cancels the timer and sends a
 * stop command.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.CheckDataPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.ICheckDataView;
import com.cw.nxwear.room.table.HeartDataTb;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.StringUtils;

/**
 * 体温测量 (CHECKTYPE 4): 测量中 → 结果 (单位跟随设置); 50 秒没有结果或手表未佩戴显示失败
 */
public class NCheckDataActivity extends MultipleActivity implements ICheckDataView {
    private final Handler timeOutHandler = new Handler(Looper.getMainLooper());
    /**
     * Sends a timeout through the same failure path as a status of 0.
     */
    private final Runnable timeoutRunnable = () -> setSwitchStatus(0);
    /**
     * Defaults to 4 when the launching intent gives no CHECKTYPE.
     */
    private int checkType = 4;
    private TextView tvState, tvValue;

    @Override
    public BasePresenter createPresenter() {
        return new CheckDataPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_data;
    }

    @Override
    public void readExtras(@NonNull Bundle extras) {
        checkType = extras.getInt("CHECKTYPE", 4);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.temperature));
        tvState = findViewById(R.id.tv_check_state);
        tvValue = findViewById(R.id.tv_check_value);
    }

    /**
     * Start is sent as 1 with the check type; onDestroy sends 0 with the same type to stop.
     */
    @Override
    public void initData(Bundle bundle) {
        ((CheckDataPresenter) presenter).sendStartCmd(1, checkType);
    }

    @Override
    public void checkingUi() {
        tvState.setText(R.string.measuring);
        // Removing the callback first restarts the countdown instead of stacking a second timer
        // when measuring is reported again.
        timeOutHandler.removeCallbacks(timeoutRunnable);
        timeOutHandler.postDelayed(timeoutRunnable, 50 * 1000);
    }

    @Override
    public void setCheckData(float value, long time) {
        timeOutHandler.removeCallbacks(timeoutRunnable);
        // A unit setting of 1 means Fahrenheit; any other value, including the default 0, shows
        // Celsius.
        boolean fahrenheit = SPUtils.getInt("YDUnitTemperatureKey", 0) == 1;
        tvState.setText(R.string.measure_done);
        tvValue.setText(StringUtils.tranStr_1f(fahrenheit ? ArithUtil.getFahrenheit(value) : value) + (fahrenheit ? "\u00baF" : "\u00baC"));
    }

    @Override
    public void updateHeartRateUi(HeartDataTb heartDataTb) {
    }

    @Override
    public void setSwitchStatus(int status) {
        // Only status 0 changes the screen; other statuses are ignored.
        if (status == 0) {
            timeOutHandler.removeCallbacks(timeoutRunnable);
            tvState.setText(R.string.measure_fail);
            tvValue.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending timeout so it cannot touch the views after destruction.
        timeOutHandler.removeCallbacks(timeoutRunnable);
        ((CheckDataPresenter) presenter).sendStartCmd(0, checkType);
        super.onDestroy();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this;
    }

    @Override
    public Context getSelfContext() {
        return this;
    }
}
