/*
 * Loads one sleep day's records in the background. The view gets a merged SleepDataTb, or null
 * when there are no records or the query fails. The last requested day start is remembered, so
 * when the watch syncs new sleep data the same day is queried again.
 */
package com.cw.nxwear.mvp.presenter.fgPresenter;

import android.os.Message;

import com.cw.nxwear.bluetooth.BaseFmBlueTooth;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.mvp.view.viewInterface.fg.ISleepManagerView;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.SleepDataTb;
import com.cw.nxwear.widget.SleepDataViewNew;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

/**
 * 睡眠页P层: 取一个睡眠日的各段睡眠, 合并成一条给V层
 */
public class SleepManagerPresenter<T extends ISleepManagerView> extends BaseFmBlueTooth<T> {
    //上次查询的睡眠日起点(秒), 手表同步来新的睡眠数据时重查这一天
    private long dayStart = -1;

    public SleepManagerPresenter(T view) {
        super(view);
    }

    /**
     * @param dayStart 睡眠日起点 (秒), 取 [dayStart, dayStart + 1天)
     */
    public void getSleepData(long dayStart) {
        // Stored before the query starts, so a sync that arrives mid-query still refreshes this
        // day.
        this.dayStart = dayStart;
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<SleepDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SleepDataTb>> emitter) {
                // Uses the parameter, not the field, so the query stays on the day it was started
                // for. For dayStart S the window is S to S + 86400 seconds, and a null result
                // becomes an empty list.
                List<SleepDataTb> list = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(dayStart, dayStart + 24 * 60 * 60);
                emitter.onNext(list == null ? new ArrayList<>() : list);
            }

            @Override
            public void onNext(List<SleepDataTb> list) {
                if (isBaseView())
                    viewRef.get().setSleepData(list.isEmpty() ? null : SleepDataViewNew.transSleepData(list));
            }

            @Override
            public void onError(Throwable e) {
                if (isBaseView())
                    viewRef.get().setSleepData(null);
            }
        });
    }

    @Override
    public void OnDataReceived(Message msg) {
        // Ignored until getSleepData has been called at least once, because dayStart stays -1
        // until then.
        if (msg.what == K6BlueTools.K6_DATA_TYPE_SLEEP && dayStart >= 0)
            getSleepData(dayStart);
    }
}
