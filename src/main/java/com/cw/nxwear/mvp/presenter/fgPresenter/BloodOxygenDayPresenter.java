/*
 * Builds a one-day blood-oxygen bar chart for its view. getBloodOxygenData asks the
 * BloodOxygenDayModel for the day's records. Success, error code and failure all end in
 * loadBloodOxygenData, and failures pass null. That method rebuilds the shared boEntrys list into
 * hourly bars, or into placeholder bars when there is no data, then hands the BarData and the raw
 * record list to the view.
 */
package com.cw.nxwear.mvp.presenter.fgPresenter;

import android.os.Build;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bean.BloodOxygenEntry;
import com.cw.nxwear.bluetooth.BaseFmBlueTooth;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.model.fgmodel.BloodOxygenDayModel;
import com.cw.nxwear.mvp.model.modelInterface.IBaseBloodOxygenDayModel;
import com.cw.nxwear.mvp.view.viewInterface.fg.IBloodOxygenDayView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.room.table.BloodOxygenTb;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class BloodOxygenDayPresenter<T extends IBloodOxygenDayView> extends BaseFmBlueTooth<T> {
    /**
     * Chart entries, cleared and refilled by each load and passed directly to the BarDataSet.
     */
    public List<BarEntry> boEntrys=new ArrayList<>();
    /**
     * Labels such as "00:00" and "06:00", filled only when a day has no records.
     */
    public List<String> timeStr=new ArrayList<>();
    public IBaseBloodOxygenDayModel bloodOxygenDayModel;
    private long dayStartTime;
    public BloodOxygenDayPresenter(T view) {
        super(view);
        // A ViewModelProvider scoped to the view's activity returns the same BloodOxygenDayModel
        // to every presenter that shares that activity.
        bloodOxygenDayModel = new ViewModelProvider(this.viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(BloodOxygenDayModel.class);
    }


    /**
     * On API 26 and above the label includes month and day; below that it carries only hours and
     * minutes.
     */
    private String getTime(long timeMillis){
        String time="00:00";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             time=DateUtils.getDataTimeFormatter(timeMillis, "MM月dd日 HH:mm");
        } else {
             time= DateUtils.formatDataTime(timeMillis, "HH:mm");
        }
        return  time;
    }

    private void loadBloodOxygenData(long zeroTime, List<BloodOxygenTb> bloodTb) {
        if (boEntrys == null) {
            boEntrys = new ArrayList<>();
        }
        boEntrys.clear();
        timeStr.clear();
        if (bloodTb!=null&&bloodTb.size()>0) {
            List<BloodOxygenTb> dayRecords=new ArrayList<>();
            dayRecords.addAll(bloodTb);
            // One zero-value record, stamped with today's start rather than zeroTime, backs every
            // placeholder bar in this call. Each placeholder resets its timeStr, so it ends up
            // holding the last placeholder's time.
            BloodOxygenTb invalidValue=new BloodOxygenTb();
            invalidValue.setTime(TimeUtil.getNowLongDayStart());
            invalidValue.setBoValue(0);

            // Slots 0 through 24 give 25 possible bars, and each slot is checked against every
            // record.
            int[] hours=new int[25];
            for (int i = 0; i <hours.length; i++) {
                hours[i]=i;
            }
            for (int i = 0; i < hours.length; i++) {
                for (int j = 0; j < dayRecords.size(); j++) {
                    if (dayRecords.get(j).getBoHour()==hours[i]){
                        BloodOxygenEntry bloodOxygenEntry= new BloodOxygenEntry(i, dayRecords.get(j).getBoValue(), getTime(dayRecords.get(j).getTime()),dayRecords .get(j).getBoHour(),dayRecords.get(j));
                        // Slot lookup relies on BloodOxygenEntry equality; a record with no
                        // matching bar opens its slot.
                        int indexOf = boEntrys.indexOf(bloodOxygenEntry);
                        if (indexOf==-1){
                            dayRecords.get(j).setTimeStr(getTime(dayRecords.get(j).getTime()));
                            boEntrys.add(new BloodOxygenEntry(i, dayRecords.get(j).getBoValue(),getTime(dayRecords.get(j).getTime()), dayRecords.get(j).getBoHour(), dayRecords.get(j)));
                        }else {
                            BloodOxygenEntry bloodOxygen = (BloodOxygenEntry) boEntrys.get(indexOf);
                            // Only a strictly higher reading replaces the bar, so each hour keeps
                            // its highest value. Readings of 95 then 97 in hour 8 leave 97, and a
                            // tie keeps the earlier record.
                            if (bloodOxygen.bloodOxygen.getBoValue()<dayRecords.get(j).getBoValue()){
                                dayRecords.get(j).setTimeStr(getTime(dayRecords.get(j).getTime()));
                                boEntrys.set(indexOf,new BloodOxygenEntry(i, dayRecords.get(j).getBoValue(), getTime(dayRecords.get(j).getTime()),dayRecords .get(j).getBoHour(),dayRecords.get(j)));
                            }
                        }
                    }else{
                        // A record from another hour still probes slot i. If no bar matches, slot
                        // i gets a zero-value placeholder, so hours without readings keep their x
                        // position.
                        BloodOxygenEntry bloodOxygenEntry= new BloodOxygenEntry(i, dayRecords.get(j).getBoValue(), getTime(dayRecords.get(j).getTime()),hours[i],dayRecords.get(j));
                        //无重复点数据 构造无数据的点
                        int index = boEntrys.indexOf(bloodOxygenEntry);
                        if (index==-1){
                            // Placeholder time is zeroTime plus i hours. For example, i = 3
                            // gives zeroTime + 10800000 ms.
                            long hourTime = zeroTime + i * 60 * 60 * 1000;
                            invalidValue.setTimeStr(getTime(hourTime));
                            boEntrys .add(new BloodOxygenEntry(i,0, getTime(hourTime),hours[i],invalidValue));
                        }
                    }
                }
            }
        } else {
            // With no records, 25 zero-height bars are drawn. Their backing records sit six hours
            // apart with value 90, and labels are zero-padded only below 10, so i = 1 gives
            // "06:00" and i = 2 gives "12:00".
            for (int i = 0; i < 25; i++) {
                BloodOxygenTb boTb=new BloodOxygenTb();
                long nowLongDayStart = TimeUtil.getNowLongDayStart();
                boTb.setTime(i*6*60*60*1000L+nowLongDayStart);
                boTb.setBoValue(90);
                if (i*6 >9) {
                    boTb.setTimeStr(i*6+":00");
                    timeStr.add(i*6 + ":00");
                }else {
                    boTb.setTimeStr("0"+i*6+":00");
                    timeStr.add("0"+i*6 + ":00");
                }
                // This entry's label is zeroTime plus i minutes, not the six-hour spacing of its
                // backing record.
                boEntrys.add(new BloodOxygenEntry(i, 0, DateUtils.formatDataTime(zeroTime+i*60*1000,"HH:mm"), boTb));
            }
        }
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        BarDataSet dataSet = new BarDataSet(boEntrys,"");
        dataSets.add(dataSet);
        BarData barData = new BarData(dataSets);
        dataSet.setColor(MyApplication.getInstance().getResources().getColor(R.color.C106));
        dataSet.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C106));
        barData.setValueTextSize(10f);
        barData.setDrawValues(false);
        barData.setBarWidth(0.25f);
        // The raw record list, which may be null, goes to the view together with the chart.
        if (viewRef!=null)
            viewRef.get().setBloodOxygenUi(barData,bloodTb);
    }


    public void getBloodOxygenData(long dateLong){
        dayStartTime=dateLong;
        bloodOxygenDayModel.getBloodOxygenData(dateLong, new OnLoadDataListener<List<BloodOxygenTb>>() {
            @Override
            public void onSuccess(List<BloodOxygenTb> dayRecords) {
                loadBloodOxygenData(dateLong,dayRecords);
            }

            @Override
            public void onCodeError(BaseEntity<List<BloodOxygenTb>> entity) {
                loadBloodOxygenData(dateLong,null);
            }

            @Override
            public void onFailure() {
                loadBloodOxygenData(dateLong,null);
            }
        });
    }
}
