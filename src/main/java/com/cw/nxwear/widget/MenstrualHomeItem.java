/*
 * Home card that shows either today's day of the period or the days left until the next one, from
 * the cycle start, cycle length and period length. Data arrives through setStateValue rather than
 * a background query; tapping opens the cycle calendar.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.content.Intent;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.MenstrualCycleBean;
import com.cw.nxwear.mvp.view.activity.NMenstrualCycleCalendarActivity;
import com.nortaro.commonlib.utils.DateUtils;

/**
 * 首页经期卡片: 经期第几天, 或距下次经期还有几天
 */
public class MenstrualHomeItem extends HomeCardItem {

    public MenstrualHomeItem(Context context) {
        super(context, R.string.menstrual_cycle, "");
        setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), NMenstrualCycleCalendarActivity.class)));
    }

    //null 为没有记录
    public void setStateValue(MenstrualCycleBean bean) {
        // The cycle-length check also keeps the modulo below from dividing by zero.
        if (bean == null || bean.getStartTime() == 0 || bean.getCycleDays() <= 0) {
            showValue(null, 0);
            return;
        }
        long today = DateUtils.long2NoHMS(System.currentTimeMillis());
        int days = (int) ((today - DateUtils.long2NoHMS(bean.getStartTime())) / (24 * 60 * 60 * 1000L));
        // Keeps the result in 0..cycle−1 even when the start is after today. With a 28-day cycle
        // and 5-day period: 30 days gives 2 (period day 3), 10 gives next in 18, −3 gives 25 (next
        // in 3).
        int dayOfCycle = ((days % bean.getCycleDays()) + bean.getCycleDays()) % bean.getCycleDays();
        String state = dayOfCycle < bean.getPeriodDays()
                ? getContext().getString(R.string.period_day, dayOfCycle + 1)
                : getContext().getString(R.string.next_period_in, bean.getCycleDays() - dayOfCycle);
        showValue(state, today);
    }
}
