/*
 * Marks the calendar days that have temperature data, covering today and the 365 days before it.
 * The scan runs in the background, queries the temperature manager once per day and walks backward
 * one day at a time. Each day whose average is positive becomes a coloured "temperature" scheme
 * entry, and the finished map goes to showSchemeDate if the view still exists.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.R;
import com.cw.nxwear.MyApplication;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.viewInterface.ITempCalendarView;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.manager.TemperatureManager;
import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableEmitter;

/**
 * 体温日历: 近一年内有体温数据的日子做标记
 */
public class TempCalendarPresenter<T extends ITempCalendarView> extends BasePresenter<T> {
    /**
     * 366 iterations, starting with today, so a leap year's worth of days is covered.
     */
    private static final int DAYS = 366;

    public TempCalendarPresenter(T view) {
        super(view);
    }

    public void getTempData() {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Map<String, Calendar>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Calendar>> emitter) {
                Map<String, Calendar> map = new HashMap<>();
                TemperatureManager manager = DataManagerFactory.getInstance().getTemperatureManager();
                java.util.Calendar day = java.util.Calendar.getInstance();
                // Starts at midnight today so that each query uses a day-start timestamp.
                day.setTimeInMillis(DateUtils.long2NoHMS(System.currentTimeMillis()));
                int color = MyApplication.getInstance().getResources().getColor(R.color.temp_calendar_mark);
                for (int i = 0; i < DAYS; i++) {
                    // A day counts only when its average is above 0; zero is taken as no data.
                    if (manager.getTempByCount(day.getTimeInMillis()).getTempAverage() > 0) {
                        Calendar calendar = new Calendar();
                        calendar.setYear(day.get(java.util.Calendar.YEAR));
                        // java.util.Calendar months start at 0 and the widget's start at 1, so
                        // March (2) becomes 3.
                        calendar.setMonth(day.get(java.util.Calendar.MONTH) + 1);
                        calendar.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
                        calendar.setSchemeColor(color);
                        calendar.setScheme("temperature");
                        // Keyed by the entry's own string form, which gives one entry per date.
                        map.put(calendar.toString(), calendar);
                    }
                    // Stepping back by DAY_OF_MONTH lets Calendar roll over month and year
                    // boundaries, e.g. 1 March becomes the last day of February.
                    day.add(java.util.Calendar.DAY_OF_MONTH, -1);
                }
                emitter.onNext(map);
            }

            @Override
            public void onNext(Map<String, Calendar> map) {
                if (isBaseView())
                    viewRef.get().showSchemeDate(map);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the view is not updated.
                e.printStackTrace();
            }
        });
    }
}
