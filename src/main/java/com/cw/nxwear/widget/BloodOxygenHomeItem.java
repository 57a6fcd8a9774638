/*
 * Home-screen card for blood oxygen that, on creation, queries the stored readings for the current
 * day through DataManagerFactory and shows the newest one only if it falls on today. Otherwise it
 * hides the value and shows today's date. The query goes through RXJavaUtils.backProcessor, whose
 * onNext hands the list to loadDayBoView. That method picks between a no-data panel and a data
 * panel, then calls setBoValue and setBoTime. Tapping the card opens NBloodOxygenActivity; tapping
 * the check button opens NDetectionNoteActivity only when a device is connected and its stored
 * battery level is above 10.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.cw.nxwear.R;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.mvp.view.activity.NBloodOxygenActivity;
import com.cw.nxwear.mvp.view.activity.NDetectionNoteActivity;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.BloodOxygenTb;
import com.cw.nxwear.utils.AppUtils;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.ToastUtil;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class BloodOxygenHomeItem extends LinearLayout implements View.OnClickListener {

    private View view;
    private TextView tv_avgHeart;
    private TextView tv_boTime;
    private RelativeLayout rlNoDataView;
    private LinearLayout llDataView;
    private TextView tv_boxyUnit;
    private TextView tv_check;
    private Context context;

    public BloodOxygenHomeItem(Context context) {
        this(context, null);
        this.context = context;
    }

    public BloodOxygenHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * All constructors funnel here, so inflation, the first load for the current time and the
     * card's click listener are set up once per instance.
     */
    public BloodOxygenHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated without a parent and then added below across the card's full width.
        view = View.inflate(getContext(), R.layout.view_home_bloodoxygen, null);
        findView();
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        loadDayBoDate(System.currentTimeMillis());
        setOnClickListener(this);
    }

    private void findView(){

        tv_avgHeart = view.findViewById(R.id.tv_avgHeart);
        tv_boTime = view.findViewById(R.id.tv_boTime);
        tv_check = view.findViewById(R.id.tv_check);
        tv_boxyUnit = view.findViewById(R.id.tv_boxy_unit);
        rlNoDataView = view.findViewById(R.id.rl_no_data_view);
        llDataView = view.findViewById(R.id.ll_data_view);

        tv_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connection is checked before the battery, so an unconnected device always gets
                // the dialog whatever its last stored battery value.
                if(K6BlueTools.isConnectOk()){
                    // The battery level is stored as a string and parsed here; a value of exactly
                    // 10 counts as low, and text that is not an integer makes parseInt throw.
                    if(Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) > 10){
                        Intent intent = new Intent(getContext(), NDetectionNoteActivity.class);
                        intent.putExtra("CHECKTYPE",1);
                        getContext().startActivity(intent);
                    }else{
                        ToastUtil.showToast(com.nortaro.commonlib.R.string.battery_low_tip);
                    }
                }else{
                    AppUtils.showUnconnectedDevDialog(context);
                }
            }
        });
    }

    /**
     * Chooses the panel from the list returned by getBoByHourCount, treating its last element as
     * the newest reading.
     */
    private void loadDayBoView(List<BloodOxygenTb> boDatas){

        if(boDatas != null && boDatas.size() > 0){
            rlNoDataView.setVisibility(GONE);
            llDataView.setVisibility(VISIBLE);
            // long2NoHMS reduces both times to their day start, so the reading counts only if it
            // is from today by the clock, not from the day that was queried. For example, a list
            // whose last entry is from yesterday shows no value and today's date.
            if(DateUtils.long2NoHMS(System.currentTimeMillis())
                    == DateUtils.long2NoHMS(boDatas.get(boDatas.size()-1).getTime())){
                setBoValue(boDatas.get(boDatas.size()-1).getBoValue());
                setBoTime(DateUtils.formatDataTime(boDatas.get(boDatas.size()-1)
                        .getTime(), "MM/dd"));
            }else{
                setBoValue(0);
                setBoTime(DateUtils.formatDataTime(System.currentTimeMillis(),
                        "MM/dd"));
            }

        }else{
            rlNoDataView.setVisibility(VISIBLE);
            llDataView.setVisibility(GONE);
            setBoValue(0);
            setBoTime(DateUtils.formatDataTime(System.currentTimeMillis(),
                    "MM/dd"));
        }
    }

    /**
     * time may be any time within the wanted day, since it is reduced to that day's start before the
     * query. Errors are dropped, so a failed load leaves the card unchanged.
     */
    public void loadDayBoDate(long time){

        final long dayStart = DateUtils.long2NoHMS(time);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodOxygenTb>>() {

            @Override
            public void subscribe(ObservableEmitter<List<BloodOxygenTb>> emitter) {

                List<BloodOxygenTb> boDatas = DataManagerFactory.getInstance()
                        .getBloodOxygenManager().getBoByHourCount(dayStart);
                // A null result becomes an empty list so onNext always receives a list, which
                // loadDayBoView then shows as the no-data panel.
                emitter.onNext(boDatas == null ? new ArrayList<>() : boDatas);
            }

            @Override
            public void onNext(List<BloodOxygenTb> boDatas) {
                loadDayBoView(boDatas);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Starts from the context passed to the constructor rather than one looked up at click
        // time.
        Intent intent = new Intent(context, NBloodOxygenActivity.class);
        context.startActivity(intent);
    }

    public void setBoTime(String time) {
        tv_boTime.setText(time);
    }

    /**
     * Values of zero or below hide both the number and its unit; the placeholder text is still set
     * but stays hidden until a positive value makes the views visible again.
     */
    public void setBoValue(int boValue) {
        if(boValue > 0){
            tv_avgHeart.setVisibility(VISIBLE);
            tv_boxyUnit.setVisibility(VISIBLE);
            tv_avgHeart.setText(boValue + "");
        }else{
            tv_avgHeart.setVisibility(GONE);
            tv_boxyUnit.setVisibility(GONE);
            tv_avgHeart.setText("--%");
        }

    }
}
