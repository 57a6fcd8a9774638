/*
 * Home card that turns the day's latest HRV into a pressure label, reusing
 * HeartRateVHomeItem.latestHrv inside loadLatest's background query and keeping that reading's
 * time. Tapping opens NPressureActivity.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.content.Intent;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.NPressureActivity;

/**
 * 首页压力卡片: 由当天最新一次HRV得出压力状态 (HRV 越低压力越大)
 */
public class PressureHomeItem extends HomeCardItem {

    public PressureHomeItem(Context context) {
        super(context, R.string.pressure, "");
        setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), NPressureActivity.class)));
        loadDayPressure(System.currentTimeMillis());
    }

    public void loadDayPressure(long time) {
        loadLatest(time, dayStart -> {
            String[] hrv = HeartRateVHomeItem.latestHrv(dayStart);
            if (hrv == null)
                return null;
            // The HRV text is parsed as an int and replaced by the label string.
            return new String[]{hrv[0], getContext().getString(pressureState(Integer.parseInt(hrv[1])))};
        });
    }

    //HRV 60 以上 放松, 40-59 正常, 20-39 中等, 20 以下 偏高
    static int pressureState(int hrv) {
        // Each band includes its lower bound: 60 is relaxed, 45 normal, 20 medium, 19 high.
        return hrv >= 60 ? R.string.pressure_relaxed : hrv >= 40 ? R.string.pressure_normal : hrv >= 20 ? R.string.pressure_medium : R.string.pressure_high;
    }
}
