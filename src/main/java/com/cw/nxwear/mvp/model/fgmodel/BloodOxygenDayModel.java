/*
 * Reads one day of blood oxygen rows from the local Room database through
 * RXJavaUtils.backProcessor and hands the list to the caller's listener. The query runs in the
 * subscribe callback and the result comes back through onNext, or through onError as a bare
 * failure.
 */
package com.cw.nxwear.mvp.model.fgmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.model.modelInterface.IBaseBloodOxygenDayModel;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.BloodOxygenTb;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.List;

import io.reactivex.ObservableEmitter;

/**
 * 血氧日数据: 后台读数据库, 主线程回调
 */
public class BloodOxygenDayModel extends AndroidViewModel implements IBaseBloodOxygenDayModel {

    public BloodOxygenDayModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getBloodOxygenData(long dayTime, OnLoadDataListener<List<BloodOxygenTb>> listener) {
        // Normalizes any moment within the day through long2NoHMS, so every timestamp of the same
        // day produces the same query key.
        long dayStart = DateUtils.long2NoHMS(dayTime);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodOxygenTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodOxygenTb>> emitter) {
                // Emits the whole day as one list, so onNext runs once per call.
                emitter.onNext(DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenDayList(dayStart));
            }

            @Override
            public void onNext(List<BloodOxygenTb> list) {
                // The listener is not null-checked here or in onError, so callers must pass one.
                listener.onSuccess(list);
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure();
            }
        });
    }
}
