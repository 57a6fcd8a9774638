/*
 * Home card with the latest heart rate variability of a day; tapping opens NHeartRateActivity on
 * page 1, beside the heart rate card's page 0. The lookup sits in latestHrv so the pressure card
 * can reuse it.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.content.Intent;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.NHeartRateActivity;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.HeartRVDataTb;

import java.util.List;

/**
 * 首页HRV卡片: 当天最新一次心率变异性
 */
public class HeartRateVHomeItem extends HomeCardItem {

    public HeartRateVHomeItem(Context context) {
        super(context, R.string.hrv, context.getString(R.string.millis));
        setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), NHeartRateActivity.class).putExtra("PAGE", 1)));
        loadDayHeartRv(System.currentTimeMillis());
    }

    public void loadDayHeartRv(long time) {
        loadLatest(time, dayStart -> latestHrv(dayStart));
    }

    /**
     * Returns {start time, HRV value} from the last entry in the 24 hours after dayStart, or null
     * when there is none, as the Query contract requires; it reads the database, so callers run it
     * inside loadLatest's background work.
     */
    static String[] latestHrv(long dayStart) {
        List<HeartRVDataTb> list = DataManagerFactory.getInstance().getHeartRVDataManager().getHeartRVDataList(dayStart, dayStart + 24 * 60 * 60 * 1000L);
        if (list == null || list.isEmpty())
            return null;
        HeartRVDataTb last = list.get(list.size() - 1);
        return new String[]{"" + last.getStartTime(), "" + last.getHeartRvNumber()};
    }
}
