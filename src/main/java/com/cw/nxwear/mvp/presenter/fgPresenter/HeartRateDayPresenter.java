/*
 * Loads one day's heart-rate records for its view and turns them into a latest value, a daily max,
 * average and minimum, and a minute-by-minute line chart. The public loadDayHeart queries the day
 * through RXJavaUtils and hands the list to the private loadDayHeart. That method reports the
 * current value and the summary, then calls setLineChartData, which refills the shared heartEntrys
 * and dataSets lists. OnDataReceived reruns the load whenever a heart-rate data message arrives.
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
import com.cw.nxwear.room.table.HeartDataTb;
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

public class HeartRateDayPresenter<T extends IHeartRateDayView> extends BaseFmBlueTooth<T> {
    //心率数据点集合
    public List<Entry> heartEntrys=new ArrayList<>();
    /**
     * Reused holder for the line data sets, cleared on each chart build.
     */
    private List<ILineDataSet> dataSets=new ArrayList<>();

    public  HeartRateDayPresenter(T view) {
        super(view);
    }

    /**
     * Lays out 1441 points, one per minute from zeroTime through the start of the next day, with i
     * = 1440 as that end point. A record lands on a point only when its start time equals zeroTime
     * plus exactly i minutes. A record at 08:30 maps to i = 510, while one that is off by a second
     * is dropped.
     */
    private void setLineChartData(long zeroTime, List<HeartDataTb> dayHeart) {
        if (heartEntrys == null) {
            heartEntrys = new ArrayList<>();
        }
        heartEntrys.clear();
        for (int i = 0; i < 24 * 60 + 1; i++) {
            boolean isExist = false;
            // Linear scan per minute, so the build costs about 1441 times the record count. The
            // first matching record wins, and later records at the same minute are ignored.
            for (int j = 0; j < dayHeart.size(); j++) {
                if (dayHeart.get(j).getStartTime() == i * 60 * 1000 + zeroTime) {
                    isExist = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String time = DateUtils.getDataTimeFormatter(dayHeart.get(j).getStartTime(), "MM月dd日 HH:mm");
                        heartEntrys.add(new HeartEntry( i,dayHeart.get(j).getHeartNumber(), time));
                    } else {
                        String time = DateUtils.formatDataTime(dayHeart.get(j).getStartTime(), "MM月dd日 HH:mm");
                        heartEntrys.add(new HeartEntry( i, dayHeart.get(j).getHeartNumber(), time));
                    }
                    break;
                }
            }
            // Minutes without a reading become zero points, so the line falls to the axis between
            // readings instead of joining them.
            if (!isExist) {
                String time = DateUtils.formatDataTime(i * 60 * 1000 + zeroTime, "MM月dd日 HH:mm");
                heartEntrys.add(new HeartEntry(i,0, time));
            }
        }

        if (dataSets == null) {
            dataSets = new ArrayList<>();
        }
        dataSets.clear();

        if (heartEntrys.size() > 0) {
            // Smoothed cubic line with a faded fill, small solid circles and colour C212 for the
            // line and highlight.
            LineDataSet lineDataSet = new LineDataSet(heartEntrys, "");
            lineDataSet.setColors(new int[]{ContextCompat.getColor(MyApplication.getInstance(), R.color.C212)});
            lineDataSet.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C212));
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setCircleColor(Color.parseColor("#3278E3"));
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setCircleRadius(2f);
            lineDataSet.setLineWidth(2.6f);
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.fade_red));
            dataSets.add(lineDataSet);
        }
        LineData lineData = new LineData(dataSets);
        lineData.setValueTextSize(10f);
        lineData.setDrawValues(false);
        // The view receives the point count, 1441, together with the line data.
        if(isBaseView())
            viewRef.get().invalidateLineChart(lineData,heartEntrys.size());
    }

    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
        // Any heart-rate message reloads the day of the current clock time, whichever day was
        // loaded last.
        if (msg.what == K6BlueTools.K6_DATA_TYPE_HEART)
            loadDayHeart(System.currentTimeMillis());
    }

    /**
     * The day start bounds a 24-hour query and is reused as zeroTime for the chart. A null result
     * becomes an empty list, and query errors are swallowed with no view update.
     */
    public void loadDayHeart(long dataTimeMills){
        long dayStart = DateUtils.long2NoHMS(dataTimeMills);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartDataTb>> emitter) {
                List<HeartDataTb> heartDataTbs = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(dayStart, dayStart + 24 * 60 * 60 * 1000);
                heartDataTbs = heartDataTbs == null ? new ArrayList<>() : heartDataTbs;
                emitter.onNext(heartDataTbs);
            }
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<HeartDataTb> heartDataTbs) {
                loadDayHeart(heartDataTbs, dayStart);
            }

        });
    }

    /**
     * Computes the summary in one pass: max starts at 0, min is seeded from the first record and
     * sum is an int total.
     */
    private void loadDayHeart(List<HeartDataTb> dayHeart,long zeroTime) {
        int sum = 0;
        int max=0,min=0;
        HeartDataTb heartTb = null;
        for (int i=0;i<dayHeart.size();i++) {
            dayHeart.get(i).setStartTime(dayHeart.get(i).getStartTime());
            if (max<dayHeart.get(i).getHeartNumber()){
                max=dayHeart.get(i).getHeartNumber();
            }
            if (i==0){
                min = dayHeart.get(i).getHeartNumber();
            }
            if (min>dayHeart.get(i).getHeartNumber()){
                min=dayHeart.get(i).getHeartNumber();
            }
            sum = sum + dayHeart.get(i).getHeartNumber();
        }
        //设置当前值
        if (sum>0&&dayHeart.size()>0&&viewRef!=null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                viewRef.get().showCurrentValue(dayHeart.get(dayHeart.size()-1).getHeartNumber(),DateUtils.getDataTimeFormatter(dayHeart.get(dayHeart.size()-1).getStartTime(), "MM月dd日 HH:mm"));
            } else {
                viewRef.get().showCurrentValue( dayHeart.get(dayHeart.size()-1).getHeartNumber(),DateUtils.formatDataTime(dayHeart.get(dayHeart.size()-1).getStartTime(), "MM月dd日 HH:mm"));
            }
        }else{
            if(viewRef!=null){
                viewRef.get().showCurrentValue( 0,DateUtils.formatDataTime(System.currentTimeMillis(), "MM月dd日 HH:mm"));
            }
        }
        heartTb = new HeartDataTb();
        // The average uses integer division, so 60, 70 and 81 give 211 / 3 = 70. A single record
        // reports its value for all three fields, and an empty day reports zeros.
        if (dayHeart.size()==0){
            heartTb.setMaxHeart( 0);
            heartTb.setAvgHeart(0);
            heartTb.setMinHeart( 0);
        }else if (dayHeart.size()==1){
            heartTb.setMaxHeart( max);
            heartTb.setAvgHeart(max);
            heartTb.setMinHeart( max);
        }else {
            heartTb.setMaxHeart( max);
            heartTb.setAvgHeart(sum/ dayHeart.size());
            heartTb.setMinHeart( min);
        }

        if (isBaseView())
            viewRef.get().updateUi(heartTb);
        // The chart is built last, after the summary and the current value have reached the view.
        setLineChartData(zeroTime, dayHeart);

    }
}
