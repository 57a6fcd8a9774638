/*
 * Loads one day's heart-rate-variability records from the Room data manager on a background thread
 * and turns them into summary values and a per-minute line chart for an IHeartRateDayView.
 * loadDayHeart(long) truncates the given time to the start of its day and queries one 24-hour
 * window. The private overload then computes maximum, minimum, average and latest value, pushes
 * them to the view, and only after that calls setLineChartData. OnDataReceived reruns the load for
 * the current day when a heart-type Bluetooth message arrives. heartEntrys and dataSets are fields
 * that are cleared and refilled on every chart pass.
 */
package com.cw.nxwear.mvp.presenter.fgPresenter;

import android.graphics.Color;
import android.os.Build;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bean.HeartEntry;
import com.cw.nxwear.bluetooth.BaseFmBlueTooth;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.mvp.view.viewInterface.fg.IHeartRateDayView;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.manager.HeartRVDataManager;
import com.cw.nxwear.room.table.HeartDataTb;
import com.cw.nxwear.room.table.HeartRVDataTb;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class HeartRateVarDayPresenter<T extends IHeartRateDayView>
        extends BaseFmBlueTooth<T> {

    //点数据表
    public List<Entry> heartEntrys = new ArrayList<>();
    private   List<ILineDataSet> dataSets = new ArrayList<>();
    /**
     * Added to each stored value before it is shown as a current value or a chart point; the
     * summary passed to updateUi uses the raw values without it.
     */
    public static final int DEFAULT_VALUE=40;

    public HeartRateVarDayPresenter(T view) {
        super(view);
    }

    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
        // Only heart-type messages trigger a reload, and the reload is always for today, whatever
        // day was last shown.
        if(msg.what== K6BlueTools.K6_DATA_TYPE_HEART){
            loadDayHeart(System.currentTimeMillis());
        }
    }
    /**
     * 设置每日图表数据
     */
    public void loadDayHeart(long time) {
        long dayTime = DateUtils.long2NoHMS(time);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartRVDataTb>>() {
            @Override public void subscribe(ObservableEmitter<List<HeartRVDataTb>> emitter) {
                HeartRVDataManager heartDataManager = DataManagerFactory.getInstance().getHeartRVDataManager();
                // The window spans 86,400,000 ms from the day start; a null result becomes an
                // empty list so the rest of the flow always gets a list.
                List<HeartRVDataTb> tbs = heartDataManager.getHeartRVDataList(dayTime,dayTime+1000*60*60*24);
                if (null == tbs) {
                    tbs = new ArrayList<>();
                }
                emitter.onNext(tbs);
            }

            @Override
            public void onNext(List<HeartRVDataTb> heartRates) {
                loadDayHeart(heartRates,dayTime);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    /**
     * 设置每日图表数据
     * @param lstTb
     */
    private void setLineChartData( long time,List<HeartRVDataTb> lstTb){
        if (heartEntrys == null) {
            heartEntrys = new ArrayList<>();
        }
        heartEntrys.clear();
        boolean isHas = false;

        // Builds 1441 points, one per minute from 0 through 1440 inclusive; for example, a record
        // starting exactly 90 minutes after day start gives point x=90 with y = its value + 40.
        for (int i = 0; i < 24*60+1; i++) {
            isHas = false;
            for (int j = 0; j < lstTb.size(); j++) {
                // The match needs the record's start time to equal the minute boundary exactly, so
                // records not aligned to a whole minute get no point of their own.
                if (lstTb.get(j).getStartTime() == time + i * 60 * 1000) {
                    // On API 26 and above the label carries month and day plus time; older
                    // versions get time only.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        heartEntrys.add(new HeartEntry(i, lstTb.get(j).getHeartRvNumber()+DEFAULT_VALUE, DateUtils.getDataTimeFormatter(lstTb.get(j).getStartTime(),"MM月dd日 HH:mm")));
                    }else {
                        heartEntrys.add(new HeartEntry(i, lstTb.get(j).getHeartRvNumber()+DEFAULT_VALUE, DateUtils.formatDataTime(lstTb.get(j).getStartTime(),"HH:mm")));
                    }
                    isHas = true;
                    break;
                }
            }
            // Minutes with no matching record still get a point at y=0 so the x axis keeps one
            // slot per minute.
            if (!isHas) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    heartEntrys.add(new HeartEntry(i, 0.0f, DateUtils.getDataTimeFormatter(time+i*60*1000,"MM月dd日 HH:mm")));
                }else {
                    heartEntrys.add(new HeartEntry(i, 0.0f, DateUtils.formatDataTime(time+i*60*1000,"HH:mm")));
                }
            }
        }
        if (dataSets == null) {
            dataSets = new ArrayList<>();
        }
        dataSets.clear();
        if (heartEntrys.size() > 0) {
            LineDataSet lineDataSet = new LineDataSet(heartEntrys, "");
            lineDataSet.setColors(new int[]{ContextCompat.getColor(MyApplication.getInstance(), R.color.CN_15)});

            int selectedColor = MyApplication.getInstance().getResources().getColor(R.color.C212);
            lineDataSet.setHighLightColor(selectedColor);

            //是否允许高亮
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setCircleColor(Color.parseColor("#FF3464"));
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setCircleRadius(3.2f);
            //线条的粗细
            lineDataSet.setLineWidth(2.6f);
            dataSets.add(lineDataSet);
        }
        LineData data = new LineData(dataSets);
        data.setValueTextSize(10f);
        data.setDrawValues(false);
        // The view is only touched when isBaseView passes, since the result arrives asynchronously
        // after the query.
        if (isBaseView()) {
            viewReference.get().invalidateLineChart(data,heartEntrys.size());
        }
    }

    private void loadDayHeart(List<HeartRVDataTb> lstTb,long time ){
        int dayCount = 0;
        int dayMax = 0;
        int dayMin = 0;
        int daySum = 0;
        for (HeartRVDataTb tb : lstTb) {
            tb.setStartTime(tb.getStartTime());
            if (dayMax < tb.getHeartRvNumber()) {
                dayMax = tb.getHeartRvNumber();
            }
            // dayMin starts at 0, so the first record seeds it; otherwise any positive value would
            // never replace the 0.
            if (dayCount == 0) {
                dayMin = tb.getHeartRvNumber();
            }
            if (dayMin > tb.getHeartRvNumber()) {
                dayMin = tb.getHeartRvNumber();
            }
            daySum += tb.getHeartRvNumber();
            dayCount++;
        }
        // The last record in list order is shown as the current value; dayCount equals the list
        // size here, so dayCount - 1 is the last index. If every value sums to 0, the current time
        // with value 0 is shown instead.
        if (daySum > 0 && lstTb.size() > 0) {
            if (isBaseView()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    viewReference.get().showCurrentValue(lstTb.get(dayCount - 1).getHeartRvNumber()+DEFAULT_VALUE, DateUtils.getDataTimeFormatter(lstTb.get(dayCount - 1).getStartTime(),"MM月dd日 HH:mm"));
                } else {
                    viewReference.get().showCurrentValue(lstTb.get(dayCount - 1).getHeartRvNumber()+DEFAULT_VALUE, DateUtils.formatDataTime(lstTb.get(dayCount - 1).getStartTime(),"HH:mm"));
                }
            }
        } else {
            if (isBaseView()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    viewReference.get().showCurrentValue(0, DateUtils.getDataTimeFormatter(System.currentTimeMillis(),"MM月dd日 HH:mm"));
                } else {
                    viewReference.get().showCurrentValue(0, DateUtils.formatDataTime(System.currentTimeMillis(),"HH:mm"));
                }
            }
        }
        HeartDataTb tb = new HeartDataTb();
        if (lstTb.size() == 0) {
            tb.setMaxHeart(0);
            tb.setAvgHeart(0);
            tb.setMinHeart(0);
        } else if (lstTb.size() == 1) {
            tb.setMaxHeart(dayMax);
            tb.setAvgHeart(dayMax);
            tb.setMinHeart(dayMax);
        } else {
            tb.setMaxHeart(dayMax);
            // Integer division truncates, for example 30, 35 and 41 sum to 106 and give an average
            // of 35.
            tb.setAvgHeart(daySum / lstTb.size());
            tb.setMinHeart(dayMin);
        }
        if (isBaseView()) {
            viewReference.get().updateUi(tb);
        }
        // The chart is rebuilt after the summary, using the same day start so the minute offsets
        // line up with the query window.
        setLineChartData(time,lstTb);
    }

}
