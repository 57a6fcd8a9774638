/*
 * Draws one day of body temperature as a line chart with one point per hour and reports data and
 * selections to a listener. reloadData stores the requested day, runs hourEntries on a background
 * thread through RXJavaUtils, and on delivery builds one styled data set, puts it on the chart,
 * scrolls to the start and passes the list to setDataList. Tapping a point forwards that Entry to
 * onCharData.
 */
package com.cw.nxwear.utils;

import android.content.Context;
import android.widget.HorizontalScrollView;

import androidx.core.content.ContextCompat;

import com.cw.nxwear.R;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.manager.TemperatureManager;
import com.cw.nxwear.room.table.TemperatureDataTb;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.TimeEnum;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

/**
 * 体温日图: 每小时一个点 (x = 该小时结束的钟点 1-24, y = 平均体温), entry.getData() 为该小时的最高/最低
 */
public class TemperatureDayBarChart {
    /**
     * One hour in milliseconds, used to step from dayStart to the start of each hour.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private final Context context;
    private final LineChart chart;
    private final HorizontalScrollView rollView;
    private final TempDataListener<Entry> listener;
    /**
     * Day currently shown; starts at today and is replaced by each reloadData call.
     */
    private long dayStart;

    /**
     * Host callback: setDataList receives the full point list after each load, onCharData the
     * point the user selected.
     */
    public interface TempDataListener<T> {
        void setDataList(List<T> list);

        void onCharData(T entry);
    }

    public TemperatureDayBarChart(Context context, LineChart chart, HorizontalScrollView rollView, TempDataListener<Entry> listener) {
        this.context = context;
        this.chart = chart;
        this.rollView = rollView;
        this.listener = listener;
        dayStart = TimeEnum.DAY.long2longStart(System.currentTimeMillis());
        // With a single unlabeled data set, legend and description are turned off and the right
        // axis hidden, leaving only the left y axis.
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                listener.onCharData(e);
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    public long getDayStart() {
        return dayStart;
    }

    public void reloadData(long dayStart) {
        // Written before the background work starts so a result for an earlier day can be
        // recognized when it arrives.
        this.dayStart = dayStart;
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<Entry>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Entry>> emitter) {
                emitter.onNext(hourEntries(DataManagerFactory.getInstance().getTemperatureManager(), dayStart));
            }

            @Override
            public void onNext(List<Entry> entries) {
                // Here dayStart is the method parameter, not the field. If reloadData was called
                // again for another day while this query ran, the two differ and these results are
                // dropped, so a slow earlier query cannot overwrite the newer day.
                if (dayStart != TemperatureDayBarChart.this.dayStart)
                    return;
                LineDataSet dataSet = new LineDataSet(entries, "");
                dataSet.setColors(new int[]{ContextCompat.getColor(context, R.color.C23)});
                dataSet.setCircleColor(ContextCompat.getColor(context, R.color.C23));
                dataSet.setHighlightEnabled(true);
                List<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                LineData lineData = new LineData(dataSets);
                lineData.setDrawValues(false);
                chart.setData(lineData);
                // Returns the horizontally scrolled chart to its left edge, where hour 1 is drawn.
                rollView.scrollTo(0, 0);
                // The listener gets the list only after the chart holds the same points.
                listener.setDataList(entries);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    //有数据的小时一个点; 没有数据的小时不画
    static List<Entry> hourEntries(TemperatureManager manager, long dayStart) {
        List<Entry> entries = new ArrayList<>();
        // x runs 1–24 while each query uses the hour's start: hour 3 queries dayStart + 2 h
        // (02:00) and is drawn at x = 3.
        for (int hour = 1; hour <= 24; hour++) {
            TemperatureDataTb tb = manager.getHourTempByCount(dayStart + (hour - 1) * HOUR);
            // The list may have gaps or be empty; entries stay in ascending x order, which
            // MPAndroidChart line data expects.
            if (tb != null && tb.getTempAverage() > 0)
                entries.add(new Entry(hour, tb.getTempAverage(), tb));
        }
        return entries;
    }
}
