/*
 * Common base for the home cards: inflates view_home_card into itself and shows a title, a value
 * with unit and a time, or a no-data state. Subclasses either push a value straight through
 * showValue or give loadLatest a Query, which runs in the background and feeds its result back to
 * showValue. Each card starts in the no-data state until one of these runs.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;

import io.reactivex.ObservableEmitter;

/**
 * 首页卡片的共用外观: 标题, 最新数值+单位, 时间; 没有数据时显示"暂无数据"
 */
abstract class HomeCardItem extends LinearLayout {
    private final TextView tvValue;
    private final TextView tvUnit;
    private final TextView tvTime;
    private final TextView tvNoData;

    HomeCardItem(Context context, int titleRes, String unit) {
        super(context);
        // Passing this as root attaches the layout to the card, so the returned view is the card
        // itself.
        View view = View.inflate(context, R.layout.view_home_card, this);
        ((TextView) view.findViewById(R.id.tv_card_title)).setText(titleRes);
        tvValue = view.findViewById(R.id.tv_card_value);
        tvUnit = view.findViewById(R.id.tv_card_unit);
        tvTime = view.findViewById(R.id.tv_card_time);
        tvNoData = view.findViewById(R.id.tv_card_no_data);
        tvUnit.setText(unit);
        // A card whose load fails or never runs therefore still shows the no-data state.
        showValue(null, 0);
    }

    //value 为 null 时显示没有数据; time 为毫秒
    void showValue(String value, long time) {
        boolean hasData = value != null;
        tvValue.setText(hasData ? value : "--");
        tvUnit.setVisibility(hasData ? VISIBLE : GONE);
        tvNoData.setVisibility(hasData ? GONE : VISIBLE);
        // Without data the time line shows only today's date; with data it shows the reading's
        // date and time, e.g. 03/14 08:30.
        tvTime.setText(DateUtils.formatDataTime(hasData ? time : System.currentTimeMillis(), hasData ? "MM/dd HH:mm" : "MM/dd"));
    }

    //后台查询那天的最新一条, 主线程显示
    void loadLatest(long dayStart, Query query) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) {
                // The argument passes through DateUtils.long2NoHMS first, so callers may pass any
                // time within the day.
                String[] latest = query.latest(DateUtils.long2NoHMS(dayStart));
                // RxJava 2 rejects null in onNext, so "no data" travels as an empty array and
                // becomes the empty state below.
                emitter.onNext(latest == null ? new String[0] : latest);
            }

            @Override
            public void onNext(String[] latest) {
                // Only a two-element {time, value} array counts as data, and latest[0] must parse
                // as a long.
                if (latest.length == 2)
                    showValue(latest[1], Long.parseLong(latest[0]));
                else
                    showValue(null, 0);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    interface Query {
        //{时间ms, 显示的数值}, 没有数据时 null
        String[] latest(long dayStart);
    }
}
