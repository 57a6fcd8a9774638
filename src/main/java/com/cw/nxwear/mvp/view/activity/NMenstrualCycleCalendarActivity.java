/*
 * Shows a month calendar marked with periods, predicted periods, fertile windows and ovulation
 * days, all derived from the latest cycle record fetched from the server. loadCycle stores that
 * record in cycleBean, and showCycle paints the marks and the summary texts. Selecting a day sets
 * the "period start" switch according to whether that day is the recorded start. Turning the
 * switch on posts the selected day as a new start, reusing the stored cycle and period lengths,
 * and reloads the record on success. getSchemes needs only the bean, not any activity state.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.MenstrualCycleBean;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.cw.nxwear.widget.CalenderView.SimpleMonthMCView;
import com.cw.nxwear.widget.IosSwitchButton;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 经期日历: 经期、预测经期、易孕期、排卵日 (服务器的最近一次经期记录推算), "经期开始"开关把选中日记为经期开始
 */
public class NMenstrualCycleCalendarActivity extends MultipleActivity implements IBaseView {
    /**
     * One day in milliseconds, used for all day arithmetic below.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    //推算的周期数
    private static final int PREDICT_CYCLES = 3;
    LinearLayout llTitle;
    CalendarView calendarView;
    View calenderView;
    IosSwitchButton switchButton;
    TextView tvPredictDayTitle;
    TextView tvPredictDay;
    LinearLayout llPredictDay;
    TextView tvMcDay;
    TextView tvAvgDay;
    TextView tvCollapsible;
    private MenstrualCycleBean cycleBean;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menstrual_cycle_calendar;
    }

    @Override
    public View getTitleView() {
        return llTitle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(com.nortaro.commonlib.R.string.menstrual_cycle);
        TextView tvMonth = calenderView.findViewById(R.id.tv_month);
        calenderView.findViewById(R.id.iv_pre).setOnClickListener(v -> calendarView.scrollToPre());
        calenderView.findViewById(R.id.iv_next).setOnClickListener(v -> calendarView.scrollToNext());
        // Month is 1-based here, matching put, which adds 1 to java.util.Calendar's zero-based
        // month.
        tvMonth.setText(calendarView.getSelectedCalendar().getYear() + "/" + calendarView.getSelectedCalendar().getMonth());
        calendarView.setOnMonthChangeListener((year, month) -> tvMonth.setText(year + "/" + month));
        // Only switching on sends a request; switching off changes nothing on the server.
        switchButton.setOnSwitchButtonChangedListener(isChecked -> {
            if (isChecked)
                addMenstrualCycle(calendarView.getSelectedCalendar().getTimeInMillis());
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                showSwitch();
            }
        });
        // Each tap toggles the text between 2 lines and unlimited lines.
        tvCollapsible.setOnClickListener(v -> tvCollapsible.setMaxLines(tvCollapsible.getMaxLines() == 2 ? Integer.MAX_VALUE : 2));
        // Loaded once here; later loads happen only after a successful add.
        loadCycle();
    }

    public void onClick(View view) {
        // Any other id falls through to the base class's handling.
        if (view.getId() == R.id.rl_understanding_mc) {
            readyGo(NUnderstandingMenstrualCycleActivity.class);
        } else {
            super.onClick(view);
        }
    }

    private void loadCycle() {
        RetrofitFactory.getInstence().API(HttpInterface.class).selFirstState()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onSuccess(Object o) {
                        // The result may be null, and showCycle handles that case.
                        cycleBean = (MenstrualCycleBean) o;
                        showCycle();
                    }
                });
    }

    //选中日为经期开始, 周期与经期天数沿用上次记录 (无记录时 28 / 5)
    private void addMenstrualCycle(long startTime) {
        // Example: a record with cycleDays 0, or no record at all, gives 28.
        int cycleDays = cycleBean != null && cycleBean.getCycleDays() > 0 ? cycleBean.getCycleDays() : 28;
        int periodDays = cycleBean != null && cycleBean.getPeriodDays() > 0 ? cycleBean.getPeriodDays() : 5;
        RetrofitFactory.getInstence().API(HttpInterface.class).addMenstrualCycle(startTime, cycleDays, periodDays)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onSuccess(Object o) {
                        // Reloading repaints the marks, the switch and the day counts from the new
                        // record.
                        loadCycle();
                    }
                });
    }

    //开关显示选中日是否为记录的经期开始
    private void showSwitch() {
        // Both sides must be day-start millis for a match; any other time on the same day leaves
        // the switch off.
        if (cycleBean != null && TimeUtil.long2longDayStart(cycleBean.getStartTime()) == calendarView.getSelectedCalendar().getTimeInMillis())
            switchButton.open();
        else
            switchButton.close();
    }

    private void showCycle() {
        showSwitch();
        // Without a start time or a positive cycle length there is nothing to predict. This also
        // keeps the loop below from running forever. Existing marks and the other texts are left
        // as they are.
        if (cycleBean == null || cycleBean.getStartTime() == 0 || cycleBean.getCycleDays() <= 0) {
            tvPredictDay.setText("- -");
            return;
        }
        calendarView.setSchemeDate(getSchemes(cycleBean));
        long start = TimeUtil.long2longDayStart(cycleBean.getStartTime());
        long today = TimeUtil.long2longDayStart(System.currentTimeMillis());
        long next = start;
        // Steps forward whole cycles until the date is strictly after today. Example: start on day
        // 0 with a 28-day cycle; today on day 10 gives next = 28, shown as 18 days, and today on
        // day 28 gives next = 56, shown as 28 days.
        while (next <= today)
            next += cycleBean.getCycleDays() * DAY;
        // Rounding turns the millisecond gap into a whole number of days.
        tvPredictDay.setText(getString(R.string.days_value, Math.round((next - today) / (double) DAY)));
        tvMcDay.setText(getString(R.string.days_value, cycleBean.getCycleDays()));
        tvAvgDay.setText(getString(R.string.days_value, cycleBean.getPeriodDays()));
    }

    /**
     * 各天的标记 (SimpleMonthMCView 按整串比较): 记录的经期 经期START/经期/经期END, 之后每个周期的预测经期;
     * 排卵日为下次经期前 14 天, 易孕期为排卵日前 5 天到后 4 天 (易孕期START … 易孕期、排卵日 … 易孕期END)
     */
    public static Map<String, Calendar> getSchemes(MenstrualCycleBean bean) {
        // Keyed by day, so a later put for the same day replaces the earlier mark; fertile marks
        // written after period marks win where they overlap.
        Map<String, Calendar> map = new HashMap<>();
        long start = TimeUtil.long2longDayStart(bean.getStartTime());
        // Cycle 0 is the recorded period and cycles 1 to 3 are predictions: 4 cycles in all.
        for (int cycle = 0; cycle <= PREDICT_CYCLES; cycle++) {
            long cycleStart = start + cycle * bean.getCycleDays() * DAY;
            for (int d = 0; d < bean.getPeriodDays(); d++) {
                // Example with 5 period days: d=0 gets M+START, d=1..3 get M, and d=4 gets M+END.
                // Every predicted day gets PMP. With 1 period day, d=0 gets M+START only.
                String scheme = cycle > 0 ? SimpleMonthMCView.PMP
                        : SimpleMonthMCView.M + (d == 0 ? SimpleMonthMCView.START : d == bean.getPeriodDays() - 1 ? SimpleMonthMCView.END : "");
                put(map, cycleStart + d * DAY, scheme);
            }
            // Example with a 28-day cycle: ovulation falls on day 14 of the cycle, and d=-5..4
            // marks days 9 to 18, with day 14 marked FP、O_DAY. With a cycle shorter than 14 days,
            // ovulation falls before cycleStart.
            long ovulation = cycleStart + (bean.getCycleDays() - 14) * DAY;
            for (int d = -5; d <= 4; d++) {
                String scheme = d == 0 ? SimpleMonthMCView.FP + "、" + SimpleMonthMCView.O_DAY
                        : SimpleMonthMCView.FP + (d == -5 ? SimpleMonthMCView.START : d == 4 ? SimpleMonthMCView.END : "");
                put(map, ovulation + d * DAY, scheme);
            }
        }
        return map;
    }

    private static void put(Map<String, Calendar> map, long ms, String scheme) {
        // Splits the millis into year, month and day in the default time zone.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(ms);
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setScheme(scheme);
        // The key is the calendar's toString, the same key CalendarView uses to look up a day's
        // scheme.
        map.put(calendar.toString(), calendar);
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
