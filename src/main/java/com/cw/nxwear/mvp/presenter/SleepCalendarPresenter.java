/*
 * Builds calendar markers for every day that has stored sleep data and passes them to the view.
 * getSleepData reads all SleepDayDataTb rows in the subscribe step of RXJavaUtils.backProcessor
 * and turns each row's day into a marked Calendar through getSchemeCalendar. It then delivers the
 * whole map at once in onNext.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.mvp.view.viewInterface.ISleepCalendarView;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.SleepDayDataTb;
import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.utils.DateUtils;
import com.yuedong.v2.gps.map.gpsutils.RXJavaUtils;
import com.yuedong.v2.gps.map.listenters.OnRxJavaBackProcessorListenter;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepCalendarPresenter<T extends ISleepCalendarView> extends BaseBlueTooth<T> {


    public SleepCalendarPresenter(T view) {
        super(view);
    }

    public void getSleepData(){
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Map<String, Calendar>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Calendar>> emitter) {
                Map<String, Calendar> map = new HashMap<>();

                List<SleepDayDataTb> sleepDayDataTbs = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayDataAll();
                for (SleepDayDataTb tb:sleepDayDataTbs){
                    // The stored day value is multiplied by 1000 to give the millisecond value
                    // passed to the DateUtils helpers. The L suffix makes the product a long, so
                    // 86400 becomes 86400000 without int overflow for large values.
                    long mill = tb.getSleepDay()*1000L;
                    Calendar calendar = getSchemeCalendar(DateUtils.getYear(mill),
                            DateUtils.getMonth(mill),
                            DateUtils.getDay(mill),
                            0xFF4286F5, "sleep");
                    // Entries are keyed by calendar.toString(), so rows whose markers give the
                    // same string leave a single entry.
                    map.put(calendar.toString(),calendar);
                }
                emitter.onNext(map);
            }

            @Override
            public void onNext(Map<String, Calendar> map) {
                // The map is dropped if no view reference exists.
                if (viewRef!=null){
                    viewRef.get().showSchemeDate(map);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Returns a Calendar for one date that carries the given color and scheme text. getSleepData
     * builds every sleep day with the same color and the text "sleep".
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
}
