/*
 * Shows one day of blood-oxygen readings: the presenter loads a day and calls back
 * setBloodOxygenUi, which keeps only the hours that have a reading and hands them to
 * BloodOxygenView along with the day's highest value. The calendar selector and onStart both
 * request data through the presenter using dayTime, which remembers the chosen day across
 * restarts.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.BloodOxygenEntry;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.presenter.fgPresenter.BloodOxygenDayPresenter;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.fg.IBloodOxygenDayView;
import com.cw.nxwear.room.table.BloodOxygenTb;
import com.cw.nxwear.widget.BloodOxygenView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.widget.CalenderSelectorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧日页面: 每小时最高的一次画一根柱子; 日期切换
 */
public class BloodOxygenDayFragment extends MultipleFragment implements IBloodOxygenDayView {
    private TextView tvSummary;
    private BloodOxygenView boView;
    /**
     * Starts at the current time passed through DateUtils.long2NoHMS; the calendar listener
     * overwrites it with the chosen startDate.
     */
    private long dayTime = DateUtils.long2NoHMS(System.currentTimeMillis());

    @Override
    public BaseFmPresenter createPresenter() {
        return new BloodOxygenDayPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blood_oxygen_day;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View root = getView();
        tvSummary = root.findViewById(R.id.tv_bo_summary);
        boView = root.findViewById(R.id.bo_view);
        CalenderSelectorView calender = root.findViewById(R.id.csv_calender);
        calender.setNextVisibility(View.INVISIBLE);
        calender.setListener((type, startDate, endDate) -> {
            dayTime = startDate;
            // The next arrow stays hidden while startDate plus one day is still in the future;
            // with startDate at today's start, adding 86,400,000 ms lands tomorrow, so the user
            // cannot step past today.
            calender.setNextVisibility(startDate + 24 * 60 * 60 * 1000L > System.currentTimeMillis() ? View.INVISIBLE : View.VISIBLE);
            ((BloodOxygenDayPresenter) mPresenter).getBloodOxygenData(startDate);
        });
    }

    @Override
    public void onStart() {
        // Reloads on every start so the screen shows dayTime, including a day picked before the
        // fragment was stopped.
        super.onStart();
        ((BloodOxygenDayPresenter) mPresenter).getBloodOxygenData(dayTime);
    }

    //柱子取自 presenter 的每小时最高值; 没有数据时显示"暂无数据"
    @Override
    public void setBloodOxygenUi(BarData barData, List<BloodOxygenTb> list) {
        List<BloodOxygenTb> hourMax = new ArrayList<>();
        int max = 0;
        // Reads the presenter's boEntrys directly and casts each to BloodOxygenEntry, so the
        // presenter must fill that list with that type before calling back.
        for (BarEntry entry : ((BloodOxygenDayPresenter<?>) mPresenter).boEntrys) {
            BloodOxygenTb tb = ((BloodOxygenEntry) entry).bloodOxygen;
            // Hours with a Y of 0 count as empty; with Y values 0, 97 and 95 only the last two
            // rows reach the view.
            if (entry.getY() > 0) {
                hourMax.add(tb);
                max = Math.max(max, tb.getBoValue());
            }
        }
        boView.loadData(hourMax);
        // max stays 0 when no hour passed the filter, which selects the no-data text.
        tvSummary.setText(max == 0 ? getString(R.string.no_data_available) : getString(R.string.bo_day_max, max));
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
