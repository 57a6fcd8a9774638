/*
 * Home card with the latest heart rate recorded on a day; tapping opens NHeartRateActivity on page
 * 0. The constructor loads today, and loadDayHeart can be called again for another time. The query
 * handed to loadLatest runs off the main thread and returns the reading as {start time, value}
 * strings.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.content.Intent;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.NHeartRateActivity;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.HeartDataTb;

import java.util.List;

/**
 * 首页心率卡片: 当天最新一次心率
 */
public class HearRateView extends HomeCardItem {

    public HearRateView(Context context) {
        super(context, R.string.heart_rate, context.getString(R.string.bpm));
        setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), NHeartRateActivity.class).putExtra("PAGE", 0)));
        loadDayHeart(System.currentTimeMillis());
    }

    public void loadDayHeart(long time) {
        loadLatest(time, dayStart -> {
            // Reads the 24-hour window from the day start that loadLatest computed.
            List<HeartDataTb> list = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(dayStart, dayStart + 24 * 60 * 60 * 1000L);
            if (list == null || list.isEmpty())
                return null;
            // The last element of the list is taken as the latest reading.
            HeartDataTb last = list.get(list.size() - 1);
            return new String[]{"" + last.getStartTime(), "" + last.getHeartNumber()};
        });
    }
}
