/*
 * Loads temperature summaries for a day, week or month on a background thread and passes the first
 * record of the result to the view's updateUi. It also builds a per-minute heart-rate line chart
 * for one day, and maps a signed reading to a colour and a status string. Each loader aligns the
 * given time to the start of its period before querying. Day loads record the latest requested day
 * so that an older query finishing late is dropped. Week and month loads have no such check and
 * are dispatched in arrival order. The chart lists heartEntrys and dataSets are reused, cleared
 * and refilled on each build.
 */
package com.cw.nxwear.mvp.presenter.fgPresenter;

import android.graphics.Color;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bean.HeartEntry;
import com.cw.nxwear.bluetooth.BaseFmBlueTooth;
import com.cw.nxwear.mvp.view.viewInterface.fg.ITempDayView;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.HeartDataTb;
import com.cw.nxwear.room.table.TemperatureDataTb;
import com.cw.nxwear.utils.ThemeStyleUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.TimeEnum;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class TempCardViewPresenterV2<T extends ITempDayView> extends BaseFmBlueTooth<T> {
public TempCardViewPresenterV2(T view) {
    super(view);
}

@Override
public void OnDataReceived(Message msg) {
    super.OnDataReceived(msg);
}

/**
 * Public and reused: each chart build clears and refills this same list, so any holder of the
 * reference sees the new points.
 */
public List<Entry> heartEntrys = new ArrayList<>();
private List<ILineDataSet> dataSets = new ArrayList<>();

// One entry per minute of the day (1441 points); minutes without a record get 0
private void setLineChartData(long time, List<HeartDataTb> temperatureDataTbs) {
    if (heartEntrys == null) {
        heartEntrys = new ArrayList<>();
    }
    heartEntrys.clear();
    boolean isMatched = false;
    // Every minute index m from 0 to 1440 adds exactly one entry, either a matched record or a
    // zero, so the list always ends with 1441 points. For example, m = 90 gives time + 5,400,000
    // ms, labelled 01:30 when time is a midnight.
    for (int m = 0; m < 24 * 60 + 1; m++) {
        for (int i = 0; i < temperatureDataTbs.size(); i++) {
            // Matching needs exact equality, so a record whose startTime is not a whole number of
            // minutes after time never matches and that minute shows 0. m * 60 * 1000 is int
            // arithmetic; at most 1440 * 60000 = 86,400,000, which fits. The first matching record
            // wins because of the break.
            if (temperatureDataTbs.get(i).getStartTime() == (time + (m * 60 * 1000))) {
                heartEntrys.add(new HeartEntry(m, temperatureDataTbs.get(i).getHeartNumber(),DateUtils.formatDataTime(temperatureDataTbs.get(i).getStartTime(),"HH:mm") ));
                isMatched = true;
                break;
            }
        }
        if (!isMatched){
            heartEntrys.add(new HeartEntry(m, 0,DateUtils.formatDataTime((time + (m * 60 * 1000)), "HH:mm")));
        }
        // Reset for the next minute; otherwise one match would stop every later minute from
        // getting its zero entry.
        isMatched = false;
    }
    if (dataSets == null) {
        dataSets = new ArrayList<>();
    }
    dataSets.clear();
    // Always true here because the loop above adds 1441 entries, so the single styled data set is
    // always built.
    if (heartEntrys.size() > 0) {
        LineDataSet dataSet = new LineDataSet(heartEntrys, "");
        dataSet.setColors(new int[]{ContextCompat.getColor(MyApplication.getInstance(), R.color.C23)});
        dataSet.setHighLightColor(MyApplication.getInstance().getResources().getColor(ThemeStyleUtils.getSureThemeStyle()));
        dataSet.setHighlightEnabled(true);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);//平滑曲线
        dataSet.setDrawFilled(true);
        dataSet.setCircleColor(Color.parseColor("#0A84FF"));//设置折点颜色
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleRadius(1.2f);//设置折点的大小
        dataSet.setLineWidth(1);
        dataSet.setFillDrawable(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.fade_red));
        dataSets.add(dataSet);
    }
    LineData lineData = new LineData(dataSets);
    lineData.setValueTextSize(10);
    lineData.setDrawValues(false);
    if (viewRef != null) {
        // The view gets the chart data and the point count, which is 1441.
        viewRef.get().invalidateLineChart(lineData, heartEntrys.size());
    }
}

//最近一次请求的日子: 先发出的查询后返回时不再覆盖
private long requestedDay;

/**
 * Normalises the time to the start of its day with long2NoHMS, then runs the day query off the
 * main thread.
 */
public void loadDayTemp(long time) {
    time = DateUtils.long2NoHMS(time);
    // The anonymous listener can only capture an effectively final local, so the reassigned
    // parameter is copied.
    long finalTime = time;
    // Set before the query starts, so the check in onNext compares each result against the most
    // recent call.
    requestedDay = time;
    RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<TemperatureDataTb>>() {
        @Override
        public void subscribe(ObservableEmitter<List<TemperatureDataTb>> emitter) {
            List<TemperatureDataTb> temperatureDataTbs = new ArrayList<>();
            // The single manager result is wrapped in a one-element list; the dispatch path reads
            // only index 0.
            temperatureDataTbs.add(DataManagerFactory.getInstance().getTemperatureManager().getTempByCount(finalTime));
            emitter.onNext(temperatureDataTbs);
        }

        @Override
        public void onNext(List<TemperatureDataTb> temperatureDataTbs) {
            // A result for a day that is no longer the latest request is dropped rather than
            // shown.
            if (finalTime == requestedDay)
                dispatchDayTemp(temperatureDataTbs, finalTime);
        }

        @Override
        public void onError(Throwable e) {

        }
    });
}

/**
 * Aligns to the start of the month. Unlike the day loader it records no requested period, so
 * overlapping calls update the view in the order their queries finish.
 */
public void loadMonthTemp(long time) {
    time = TimeEnum.MONTH.long2longStart(time);
    long finalTime = time;
    RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<TemperatureDataTb>>() {
        @Override
        public void subscribe(ObservableEmitter<List<TemperatureDataTb>> emitter) {
            List<TemperatureDataTb> temperatureDataTbs = new ArrayList<>();
            temperatureDataTbs.add(DataManagerFactory.getInstance().getTemperatureManager().getMonthTempByCount(finalTime));
            emitter.onNext(temperatureDataTbs);
        }

        @Override
        public void onNext(List<TemperatureDataTb> temperatureDataTbs) {
            dispatchDayTemp(temperatureDataTbs, finalTime);
        }

        @Override
        public void onError(Throwable e) {

        }
    });
}

/**
 * Aligns to the start of the week and otherwise follows the same path as the month loader, also
 * without a latest-request check.
 */
public void loadWeekTemp(long time) {
    time = TimeEnum.WEEK.long2longStart(time);
    long finalTime = time;
    RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<TemperatureDataTb>>() {
        @Override
        public void subscribe(ObservableEmitter<List<TemperatureDataTb>> emitter) {
            List<TemperatureDataTb> temperatureDataTbs = new ArrayList<>();
            temperatureDataTbs.add(DataManagerFactory.getInstance().getTemperatureManager().getWeekTempByCount(finalTime));
            emitter.onNext(temperatureDataTbs);
        }

        @Override
        public void onNext(List<TemperatureDataTb> temperatureDataTbs) {
            dispatchDayTemp(temperatureDataTbs, finalTime);
        }

        @Override
        public void onError(Throwable e) {

        }
    });
}

/**
 * Shared by the day, week and month loaders; it forwards to the private list overload of
 * loadDayTemp.
 */
private void dispatchDayTemp(List<TemperatureDataTb> temperatureDataTbs, long time) {
    loadDayTemp(temperatureDataTbs, time);
}

private void loadDayTemp(List<TemperatureDataTb> temperatureDataTbs, long time) {
    // Only the first element reaches the view, which matches the one-element lists the loaders
    // build.
    viewRef.get().updateUi(temperatureDataTbs.get(0));
}

/**
 * Three bands on the absolute value: up to 0.5 gives C189, above 0.5 up to 1 gives C198, anything
 * else gives C199. 0.5 lands in the first band because it is tested first. Examples: 0.8 and -0.7
 * give C198, and -1.2 gives C199.
 */
public int getColorByValue(float value) {//体温状况范围
    if (-0.5 <= value && value <= 0.5) {
        return R.color.C189;
    }
    if (-1 <= value && value < -0.5 || 0.5 <= value && value <= 1) {
        return R.color.C198;
    }
    return R.color.C199;
}

/**
 * Uses the same band limits as getColorByValue, giving fine, normal and take_care, so colour and
 * label stay in step for a given value.
 */
public int getStateByValue(float value) {
    if (-0.5 <= value && value <= 0.5) {
        return R.string.fine;
    }
    if (-1 <= value && value < -0.5 || 0.5 <= value && value <= 1) {
        return R.string.normal;
    }
    return R.string.take_care;
}
}
