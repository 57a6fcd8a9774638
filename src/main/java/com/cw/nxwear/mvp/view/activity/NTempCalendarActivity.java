/*
 * Shows a month calendar from which the user picks a day for the temperature screens. A tap on a
 * day posts that day's millisecond time to MyLiveData's tempDayLiveData and closes the screen.
 * initView wires together the date label, the CalendarView and the month selector bar: the bar's
 * arrows scroll the calendar one month at a time, and each month change rewrites the label. After
 * the listeners are attached, initView scrolls to today and calls
 * TempCalendarPresenter.getTempData. Day marks then reach the calendar through showSchemeDate.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cw.nxwear.R;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.presenter.TempCalendarPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.ITempCalendarView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorBlackView;

import java.util.Map;

public class NTempCalendarActivity extends MultipleActivity implements ITempCalendarView {
    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.csv_calender)
    public CalenderSelectorBlackView calenderSelectorView;

    @Override
    public BasePresenter createPresenter() {
        // The presenter receives this activity as its ITempCalendarView.
        return new TempCalendarPresenter<>(this);
    }

    @Override
    public void readExtras(@NonNull Bundle bundle) {

    }

    @Override
    public View getTitleView() {
        return llTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_temp_calendar;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(WordUtil.getString(com.nortaro.commonlib.R.string.select_date));
        setLeftButton(getResources().getString(2131886117), 0, 0);
        // The label starts on today's date and keeps it until a month change or a tap rewrites it.
        tvDate.setText(DateUtils.areaDateFormat(System.currentTimeMillis()));

        calenderSelectorView.setType(2);
        // The next arrow starts hidden because the calendar opens on the current month. onChange
        // shows it again only while another month is on screen.
        calenderSelectorView.setNextVisibility(View.INVISIBLE);

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Month and year are joined by a slash, month first when the system language
                // string contains "it", year first otherwise.
                if (SystemUtils.getSystemLanguage().contains("it")) {
                    tvDate.setText(month + "/" + year);
                } else {
                    tvDate.setText(year + "/" + month);
                }

                // If the month scrolled to holds the selected day, the text set above is replaced
                // by year/month/day in that fixed order, whatever the language.
                Calendar calendar = calendarView.getSelectedCalendar();
                if (calendar.getYear() == year && calendar.getMonth() == month) {
                    tvDate.setText(year + "/" + month + "/" + calendar.getDay());
                }
            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // A null day is ignored, and the screen stays open.
                if (calendar == null) return;

                // Selections not made by a tap (isClick false) are ignored, and the screen stays
                // open.
                if (isClick) {
                    tvDate.setText(DateUtils.areaDateFormat(calendar.getTimeInMillis()));
                    // The value is posted before finish(), so it is already queued for observers
                    // of tempDayLiveData when the screen closes.
                    MyLiveData.getInstance().tempDayLiveData.postValue(calendar.getTimeInMillis());
                    finish();
                }
            }
        });

        calenderSelectorView.setListener(new CalenderSelectorBlackView.OnValueChangeListener() {
            @Override
            public void onChange(int isNext, long changeTime, long dateTime) {
                // First day of the current month: no "next" beyond it
                int[] ymd = TimeUtil.c2ymd(java.util.Calendar.getInstance());
                long minTime = TimeUtil.ymd2Date(ymd[0], ymd[1], 1).getTime();
                // changeTime equals minTime only when the selector sits on the current month, and
                // then the next arrow hides; every other month shows it.
                calenderSelectorView.setNextVisibility(changeTime == minTime ? View.INVISIBLE : View.VISIBLE);
                // isNext of -1 scrolls back one month; any other value scrolls forward.
                if (isNext == -1) {
                    calendarView.scrollToPre();
                } else {
                    calendarView.scrollToNext();
                }
            }
        });

        // Opens on today's year, month and day; the last argument asks CalendarView for a smooth
        // scroll.
        calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()), true);

        ((TempCalendarPresenter) presenter).getTempData();
    }

    @Override
    public void onResetClick(View view) {
        // The keyboard is hidden before the calendar scrolls back to today.
        SystemUtils.hideKeyboardSafe(context);
        calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()), true);
    }

    @Override
    public void showSchemeDate(Map<String, Calendar> map) {
        // Hands the presenter's map of marked days to the calendar as its scheme dates.
        calendarView.setSchemeDate(map);
    }

    /**
     * Builds one marked day from its year, month and day, its mark colour and its mark text, the
     * form that scheme-date entries take.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }
}
