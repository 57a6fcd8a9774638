/*
 * Builds sleep summaries for a run of days ending at the viewed day, querying rows on a background
 * thread and drawing them on the UI side. getDays sets the run length: one day draws the staging
 * chart with a touch readout, while longer runs hide the chart and list one row per day plus the
 * average over days that have data. Days without data become blank SleepDataTb rows, so the list
 * always holds getDays entries.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.SleepDataTb;
import com.cw.nxwear.widget.SleepDataViewNew;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

/**
 * 睡眠详情"日"页: 当天睡眠分期图, 触摸读取一段; 周/月页 (子类) 列出每天的合计
 */
public class SleepDetailFragment extends MultipleFragment {
    /**
     * In seconds, matching the window bounds and sleepDay values.
     */
    private static final long DAY_SECONDS = 24 * 60 * 60;

    //显示的天数, 截止到 "SLEEP_TIME_VIEW" 那天
    protected int getDays() {
        return 1;
    }

    @Override
    public BaseFmPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to the current time when there are no arguments or no SLEEP_TIME_VIEW value.
        long viewDay = getArguments() == null ? System.currentTimeMillis() : getArguments().getLong("SLEEP_TIME_VIEW", System.currentTimeMillis());
        // TimeUtil returns milliseconds; dividing by 1000 gives the seconds the database query
        // uses.
        long lastDayStart = TimeUtil.getNowLongDaySleepTimeStart(viewDay) / 1000;
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<SleepDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SleepDataTb>> emitter) {
                List<SleepDataTb> days = new ArrayList<>();
                // Counts down so the oldest day is added first; for 7 days i runs from 6 to 0, so
                // start goes from lastDayStart minus 518,400 seconds up to lastDayStart.
                for (int i = getDays() - 1; i >= 0; i--) {
                    long start = lastDayStart - i * DAY_SECONDS;
                    List<SleepDataTb> list = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(start, start + DAY_SECONDS);
                    // Merges the window's rows through SleepDataViewNew.transSleepData; an empty
                    // window or a null result falls back to a new empty row.
                    SleepDataTb day = list.isEmpty() ? null : SleepDataViewNew.transSleepData(list);
                    if (day == null)
                        day = new SleepDataTb();
                    //行日期为睡眠日, 不取最后一段睡眠的结束时间
                    day.setSleepDay(start + DAY_SECONDS);
                    days.add(day);
                }
                emitter.onNext(days);
            }

            @Override
            public void onNext(List<SleepDataTb> days) {
                // The query runs off the main thread, so the view may be gone by the time the
                // result arrives.
                if (getView() != null)
                    showData(days);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private void showData(List<SleepDataTb> days) {
        View root = getView();
        SleepDataViewNew sleepDataView = root.findViewById(R.id.sleepDataView);
        TextView tvTouch = root.findViewById(R.id.tv_touch);
        LinearLayout llDays = root.findViewById(R.id.ll_days);
        // Single-day mode: a missing sleep detail clears the chart by passing null and shows the
        // no-record text instead of a total.
        if (getDays() == 1) {
            SleepDataTb day = days.get(0);
            boolean hasData = day.getSleepDetail() != null;
            sleepDataView.setData(hasData ? day : null);
            ((TextView) root.findViewById(R.id.tv_total)).setText(hasData ? totalText(day) : getString(com.nortaro.commonlib.R.string.no_record));
            sleepDataView.setListener((operate, status, duration, startTime) ->
                    tvTouch.setText(status + "  " + DateUtils.formatDataTime(startTime, "HH:mm") + "  " + duration + " " + getString(R.string.minute)));
            return;
        }
        sleepDataView.setVisibility(View.GONE);
        tvTouch.setVisibility(View.GONE);
        // sum and count give an integer average: days of 400 and 455 minutes give 855 / 2 = 427,
        // which hm shows as 7 hours 7 minutes.
        int sum = 0;
        int count = 0;
        for (SleepDataTb day : days) {
            TextView row = new TextView(mContext);
            row.setPadding(0, 12, 0, 12);
            // sleepDay is the window end in seconds; taking one second off yields the date of the
            // window's last second, not the next window's first.
            String date = DateUtils.formatDataTime(day.getSleepDay() * 1000L - 1000, "MM/dd");
            row.setText(date + "    " + (day.getSleepDetail() != null ? totalText(day) : "- -"));
            llDays.addView(row);
            // Only days with sleep detail enter the average, so blank days do not pull it down.
            if (day.getSleepDetail() != null) {
                sum += sleepMinutes(day);
                count++;
            }
        }
        ((TextView) root.findViewById(R.id.tv_total)).setText(count == 0 ? getString(com.nortaro.commonlib.R.string.no_record)
                : getString(R.string.sleep_average, hm(sum / count)));
    }

    //深睡 + 浅睡 + 清醒, 与睡眠页的总时长相同
    private int sleepMinutes(SleepDataTb day) {
        return day.getDeepTime() + day.getLightTime() + day.getMovementTimes();
    }

    private String totalText(SleepDataTb day) {
        return getString(com.nortaro.commonlib.R.string.sleep_total_all_time, hm(sleepMinutes(day)));
    }

    private String hm(int minutes) {
        // Integer split of minutes: 90 becomes 1 hour and 30 minutes.
        return minutes / 60 + " " + getString(R.string.hour) + " " + minutes % 60 + " " + getString(R.string.minute);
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
