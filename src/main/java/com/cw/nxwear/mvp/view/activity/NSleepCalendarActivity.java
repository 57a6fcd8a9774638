/*
 * A month calendar that marks days with sleep data and returns the day the user taps. The
 * presenter loads the data and hands back a map of marked days through showSchemeDate. Arrow
 * buttons page the months, and the month label follows each change. A tap posts that day's time in
 * milliseconds to a shared LiveData and closes the screen.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.presenter.SleepCalendarPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.ISleepCalendarView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.Map;

/**
 * 睡眠日历: 标记有睡眠数据的日期, 点选一天后睡眠页显示那一天
 */
public class NSleepCalendarActivity extends MultipleActivity<ISleepCalendarView, SleepCalendarPresenter<ISleepCalendarView>> implements ISleepCalendarView {
    private CalendarView calendarView;
    private TextView tvMonth;

    @Override
    public BasePresenter createPresenter() {
        return new SleepCalendarPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_calendar;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.sleep_calendar);
        calendarView = findViewById(R.id.calendarView);
        tvMonth = findViewById(R.id.tv_month);
        findViewById(R.id.iv_pre).setOnClickListener(v -> calendarView.scrollToPre());
        findViewById(R.id.iv_next).setOnClickListener(v -> calendarView.scrollToNext());
        // The month listener is set after this call, so the first label comes from the day the
        // calendar starts on.
        showMonth(calendarView.getSelectedCalendar().getYear(), calendarView.getSelectedCalendar().getMonth());
        calendarView.setOnMonthChangeListener(this::showMonth);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user taps act; selections reported with isClick false neither post nor
                // close.
                if (isClick) {
                    MyLiveData.getInstance().sleepDayLiveData.postValue(calendar.getTimeInMillis());
                    finish();
                }
            }
        });
        mPresenter.getSleepData();
    }

    private void showMonth(int year, int month) {
        // Months below 10 get a leading zero: year 1990 with month 3 shows "1990/03", and month 11
        // shows "1990/11".
        tvMonth.setText(year + "/" + (month < 10 ? "0" : "") + month);
    }

    @Override
    public void showSchemeDate(Map<String, Calendar> map) {
        // The presenter's map replaces the calendar's day markers.
        calendarView.setSchemeDate(map);
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }
}
