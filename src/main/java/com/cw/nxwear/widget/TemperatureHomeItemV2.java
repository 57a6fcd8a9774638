/*
 * Home card for one day's average body temperature. The constructor wires a click that opens the
 * temperature screen, then loads today through the inherited loadLatest with a callback that reads
 * the day's record and formats it in the unit chosen in settings.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.content.Intent;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.NTemperatureActivityV2;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.TemperatureDataTb;
import com.nortaro.commonlib.utils.SPUtils;

import java.util.Locale;

/**
 * 首页体温卡片: 当天平均体温, 单位跟随设置 (YDUnitTemperatureKey 0 摄氏, 1 华氏)
 */
public class TemperatureHomeItemV2 extends HomeCardItem {

    public TemperatureHomeItemV2(Context context) {
        super(context, R.string.temperature, "");
        setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), NTemperatureActivityV2.class)));
        loadDayTempDate(System.currentTimeMillis());
    }

    public void loadDayTempDate(long time) {
        loadLatest(time, dayStart -> {
            TemperatureDataTb tb = DataManagerFactory.getInstance().getTemperatureManager().getTempByCount(dayStart);
            // Returns null when the day has no record or its average is zero or negative.
            if (tb == null || tb.getTempAverage() <= 0)
                return null;
            boolean fahrenheit = SPUtils.getInt("YDUnitTemperatureKey", 0) == 1;
            // Fahrenheit is derived from the stored value, e.g. 36.5 × 9 / 5 + 32 = 97.7.
            float value = fahrenheit ? tb.getTempAverage() * 9 / 5 + 32 : tb.getTempAverage();
            // Returns the day start as text plus the value with one decimal and the unit sign;
            // Locale.US keeps a dot as the separator, giving "97.7℉".
            return new String[]{"" + dayStart, String.format(Locale.US, "%.1f%s", value, fahrenheit ? "℉" : "℃")};
        });
    }
}
