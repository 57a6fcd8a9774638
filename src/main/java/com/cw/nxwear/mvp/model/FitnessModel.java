/*
 * Loads DevMixSportTb sport records for one day or for the seven days ending on a given day. Both
 * public loads reduce to a millisecond range [start, end) and pass it to load, which runs the
 * query through RXJavaUtils.backProcessor and forwards the list to onSuccess or any error to
 * onFailure. This model calls only onSuccess and onFailure on the listener, never onCodeError.
 */
package com.cw.nxwear.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.model.modelInterface.IBaseFitnessModel;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.DevMixSportTb;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;

import java.util.List;

import ce.com.cenewbluesdk.uitl.TimeUtil;
import io.reactivex.ObservableEmitter;

/**
 * 运动记录 (DevMixSportTb) 的查询: 某一天的, 和截至某天的近7天的; 后台查询, 主线程回调
 */
public class FitnessModel extends AndroidViewModel implements IBaseFitnessModel {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    public FitnessModel(@NonNull Application application) {
        super(application);
    }

    //time 未使用: 当天由 dayStartTime 给出
    @Override
    public void loadDaySportData(long time, long dayStartTime, OnLoadDataListener<List<DevMixSportTb>> listener) {
        load(dayStartTime, dayStartTime + DAY, listener);
    }

    @Override
    public void loadWeekSportData(long time, OnLoadDataListener<List<DevMixSportTb>> listener) {
        long dayStart = TimeUtil.long2longDayStart(time);
        // Spans the six days before the day containing time plus that day: for day D starting at
        // S, the range runs from S − 6 × 86,400,000 to S + 86,400,000, which is seven whole days.
        load(dayStart - 6 * DAY, dayStart + DAY, listener);
    }

    private void load(long start, long end, OnLoadDataListener<List<DevMixSportTb>> listener) {
        // The query runs in subscribe; its single result goes to onNext, which passes it to the
        // listener unchanged.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<DevMixSportTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DevMixSportTb>> emitter) {
                emitter.onNext(DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(start, end));
            }

            @Override
            public void onNext(List<DevMixSportTb> list) {
                listener.onSuccess(list);
            }

            // Any error from the query is reduced to onFailure; the Throwable is not passed on.
            @Override
            public void onError(Throwable e) {
                listener.onFailure();
            }
        });
    }
}
