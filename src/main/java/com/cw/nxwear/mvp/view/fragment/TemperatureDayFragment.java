/*
 * Shows one day of body temperature: an hourly bar chart, the day's maximum, average and minimum,
 * and a readout for a picked bar. The day comes from three paths: onStart (today), the calendar
 * selector, and a day posted to a shared LiveData. Each path asks the presenter to load that day,
 * reloads the chart and blanks the readout. The fragment is passed to the chart as its data
 * listener, and the unit setting "YDUnitTemperatureKey" is read again on every update, with 0
 * meaning Celsius.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.databinding.FragmentTemperatureDayBinding;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.presenter.fgPresenter.TempCardViewPresenterV2;
import com.cw.nxwear.mvp.view.activity.NCheckDataActivity;
import com.cw.nxwear.mvp.view.activity.NTempIntroductionActivity;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.fg.ITempDayView;
import com.cw.nxwear.room.table.TemperatureDataTb;
import com.cw.nxwear.utils.AppUtils;
import com.cw.nxwear.utils.TemperatureDayBarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.TimeEnum;
import com.nortaro.commonlib.widget.CalenderSelectorView;

import java.util.List;

public class TemperatureDayFragment extends MultipleFragment implements ITempDayView, TemperatureDayBarChart.TempDataListener<Entry> {
    public static final int defaultIndex = 0;
    private TemperatureDayBarChart temperatureDayBarChart;
    /**
     * startTime takes the chart's day start in initData. The calendar listener's own parameters
     * shadow it.
     */
    private long startTime, endTime;
    private FragmentTemperatureDayBinding temperatureDayBinding;

    @Override
    public BaseFmPresenter createPresenter() {
        return new TempCardViewPresenterV2<>(this);
    }


    @Override
    public void initData(Bundle bundle) {
        // Wraps the bar chart view and the gesture view. Passing this registers the fragment for
        // the chart's entry callbacks.
        temperatureDayBarChart = new TemperatureDayBarChart(mContext, temperatureDayBinding.bcDayTemp, temperatureDayBinding.gestureRollView,this);
        startTime = temperatureDayBarChart.getDayStart();
        // Picking a day loads that day's data from its start time. It also clears the hourly
        // readout so no bar from the previous day stays on screen.
        temperatureDayBinding.includeCalender.csvCalender.setListener(new CalenderSelectorView.OnValueChangeListener() {
            @Override
            public void onChange(int checkPosition, long startTime, long endTime) {
                ((TempCardViewPresenterV2) mPresenter).loadDayTemp(startTime);
                temperatureDayBarChart.reloadData(startTime);
                temperatureDayBinding.tvStartTime.setText("");
                temperatureDayBinding.tvTempValue.setText("");
                temperatureDayBinding.tvTempUnit.setText("");
            }
        });

        // 了解 体温概念
        temperatureDayBinding.rlUnderstandingTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(NTempIntroductionActivity.class);
            }
        });
        // Opens the check screen with CHECKTYPE 4 only while the device is connected. Otherwise
        // the unconnected-device dialog is shown.
        temperatureDayBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (K6BlueTools.isConnectOk()) {
                    Intent intent = new Intent(getContext(), NCheckDataActivity.class);
                    intent.putExtra("CHECKTYPE", 4);
                    getContext().startActivity(intent);
                } else {
                    AppUtils.showUnconnectedDevDialog(mContext);
                }
            }
        });
        // Another screen can post a day to jump to. A value of 0 means no jump is pending.
        MyLiveData.getInstance().tempDayLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long value) {
                // Zero is the idle value and is ignored, including the reset this handler posts
                // itself.
                if (value == 0)
                    return;

                temperatureDayBinding.includeCalender.csvCalender.setTime(value);
                ((TempCardViewPresenterV2) mPresenter).loadDayTemp(value);
                temperatureDayBarChart.reloadData(value);
                temperatureDayBinding.tvStartTime.setText("");
                temperatureDayBinding.tvTempValue.setText("");
                temperatureDayBinding.tvTempUnit.setText("");
                // Resetting to 0 consumes the request, so a later re-observe does not replay the
                // same jump when LiveData delivers its latest value.
                MyLiveData.getInstance().tempDayLiveData.postValue(0L);
            }
        });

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
    public View initView() {
        temperatureDayBinding = FragmentTemperatureDayBinding.inflate(getLayoutInflater());
        return temperatureDayBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((TempCardViewPresenterV2) mPresenter).loadDayTemp(System.currentTimeMillis());
        // Every start reloads today, replacing any day picked earlier in the calendar, so the
        // date selector and the readout go back to today as well.
        temperatureDayBarChart.reloadData(TimeEnum.DAY.long2longStart(System.currentTimeMillis()));
        // Moves the calendar back to today so it matches the chart and the data loaded above.
        temperatureDayBinding.includeCalender.csvCalender.setTime(System.currentTimeMillis());
        temperatureDayBinding.tvStartTime.setText("");
        temperatureDayBinding.tvTempValue.setText("");
        temperatureDayBinding.tvTempUnit.setText("");
    }

    @Override
    public void setDataList(List<Entry> list) {
        // The list is not read here. Only the legend thresholds are rewritten in the current unit.
        int unit = SPUtils.getInt("YDUnitTemperatureKey", 0);

        if (unit == 0) {
            // The Celsius bands split at 37.2 and 38.0. The Fahrenheit branch uses 99.0 and 100.4
            // for the same split.
            temperatureDayBinding.tvMin37.setText("< 37.2\u00baC");
            temperatureDayBinding.tvMiddle37.setText("37.2-38.0\u00baC");
            temperatureDayBinding.tvMax38.setText(">= 38.0\u00baC");

        } else {
            temperatureDayBinding.tvMin37.setText("< 99.0\u00baF");
            temperatureDayBinding.tvMiddle37.setText("99.0-100.4\u00baF");
            temperatureDayBinding.tvMax38.setText(">= 100.4\u00baF ");
        }
    }


    @Override
    public void updateUi(TemperatureDataTb dataTb) {
        // In this method unit 1 means Fahrenheit and any other value Celsius.
        int unit = SPUtils.getInt("YDUnitTemperatureKey", 0);
        String unitStr;
        if (unit == 1) {
            unitStr = "\u00baF";
        } else {
            unitStr = "\u00baC";
        }
        //最高
        if (dataTb.getMaxTempValue() == 0) {
            temperatureDayBinding.tvMaxTemp.setText("--" + unitStr);
        } else {
            if (unit == 0) {
                // Celsius values go through StringUtils.tranStr_1f. Fahrenheit values are
                // converted with ArithUtil.getFahrenheit from the stored value.
                temperatureDayBinding.tvMaxTemp.setText(StringUtils.tranStr_1f(dataTb.getMaxTempValue()) + unitStr);

            } else {
                temperatureDayBinding.tvMaxTemp.setText(ArithUtil.getFahrenheit(dataTb.getMaxTempValue()) + unitStr);

            }
        }

        //平均
        if (dataTb.getTempAverage() == 0) {
            temperatureDayBinding.tvAvgTemp.setText("--" + unitStr);
        } else {
            if (unit == 0) {
                temperatureDayBinding.tvAvgTemp.setText(StringUtils.tranStr_1f(dataTb.getTempAverage()) + unitStr);

            } else {
                temperatureDayBinding.tvAvgTemp.setText(ArithUtil.getFahrenheit(dataTb.getTempAverage()) + unitStr);

            }
        }

        //最低
        if (dataTb.getMinTempValue() == 0) {
            temperatureDayBinding.tvMinTemp.setText("--" + unitStr);
        } else {
            if (unit == 0) {
                temperatureDayBinding.tvMinTemp.setText(StringUtils.tranStr_1f(dataTb.getMinTempValue()) + unitStr);

            } else {
                temperatureDayBinding.tvMinTemp.setText(ArithUtil.getFahrenheit(dataTb.getMinTempValue()) + unitStr);

            }
        }
    }

    @Override
    public void invalidateLineChart(LineData lineData, int defaultIndex) {

    }

    public void onCharData(Entry entry) {
        // Each chart entry carries its TemperatureDataTb as its data object. An entry without one
        // clears the readout.
        TemperatureDataTb tempData = (TemperatureDataTb) entry.getData();
        if (tempData == null) {
            temperatureDayBinding.tvStartTime.setText("");
            temperatureDayBinding.tvTempValue.setText("");
            temperatureDayBinding.tvTempUnit.setText("");
            return;
        }
        int unit = SPUtils.getInt("YDUnitTemperatureKey", 0);

        // A record whose minimum and maximum are both zero has no reading for that hour, so the
        // readout is blanked.
        if (tempData.getMinTempValue() == 0 && tempData.getMaxTempValue() == 0) {
            temperatureDayBinding.tvStartTime.setText("");
            temperatureDayBinding.tvTempValue.setText("");
            temperatureDayBinding.tvTempUnit.setText("");
        } else {
            // x is the hour the slot ends at. For example, x = 14 gives "13:00-14:00".
            temperatureDayBinding.tvStartTime.setText((int) entry.getX() - 1 + ":" + "00-" + (int) entry.getX() + ":00");
            // If the stored minimum exceeds the maximum, the values are swapped on the record
            // itself so the range reads low to high. For example, 37.5 and 36.8 become
            // "36.8-37.5". Because the entry's own object is changed, later reads of it see the
            // swapped values.
            if (tempData.getMinTempValue() > tempData.getMaxTempValue()) {
                float temMin = tempData.getMinTempValue();
                float temMax = tempData.getMaxTempValue();
                tempData.setMinTempValue(temMax);
                tempData.setMaxTempValue(temMin);
            }
            // Celsius values are concatenated as raw floats and do not go through tranStr_1f.
            if (unit == 0)
                temperatureDayBinding.tvTempValue.setText(tempData.getMinTempValue() + "-" + tempData.getMaxTempValue());
            else
                temperatureDayBinding.tvTempValue.setText(ArithUtil.getFahrenheit(tempData.getMinTempValue()) + "-" + ArithUtil.getFahrenheit(tempData.getMaxTempValue()));

            // Unit 0 shows ºC, and any other value shows ºF, matching the conversion chosen above.
            temperatureDayBinding.tvTempUnit.setText(unit == 0 ? "\u00baC" : "\u00baF");
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
