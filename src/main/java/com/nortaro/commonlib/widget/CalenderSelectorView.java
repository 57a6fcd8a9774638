/*
 * Day stepper that shows a date between two arrows. dayStart holds the start of the shown day. The
 * arrows shift it by one day and notify the OnValueChangeListener, while tapping the date notifies
 * the OnSelectDateListener. setTime moves to another day without notifying. The date view is found
 * or created in onFinishInflate, so showDate does nothing before inflation.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;

/**
 * 按天切换日期: "‹ 日期 ›". 点箭头换到前一天/后一天并回调 onChange(-1 或 1, 当天零点, 当天最后一毫秒);
 * 点日期回调 OnSelectDateListener. 布局里可以把日期控件 (id tv_date) 写在本控件里面, 箭头加在两边;
 * 没有 tv_date 时自己加一个. 开始时是今天
 */
public class CalenderSelectorView extends LinearLayout {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    public interface OnValueChangeListener {
        void onChange(int checkPosition, long startTime, long endTime);
    }

    public interface OnSelectDateListener {
        void onSelectDate();
    }

    private TextView tvPre, tvNext, tvDate;
    private long dayStart;
    private OnValueChangeListener listener;
    private OnSelectDateListener onSelectDateListener;

    public CalenderSelectorView(Context context) {
        this(context, null);
    }

    public CalenderSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalenderSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dayStart = DateUtils.long2NoHMS(System.currentTimeMillis());
        tvPre = arrow("‹");
        tvNext = arrow("›");
        tvPre.setOnClickListener(v -> change(-1));
        tvNext.setOnClickListener(v -> change(1));
    }

    private TextView arrow(String text) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        arrow.setGravity(Gravity.CENTER);
        int padding = (int) (getResources().getDisplayMetrics().density * 16);
        arrow.setPadding(padding, 0, padding, 0);
        return arrow;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvDate = findViewById(R.id.tv_date);
        // Without a tv_date child, a 16sp TextView is appended; the arrows added next end up on
        // either side of it.
        if (tvDate == null) {
            tvDate = new TextView(getContext());
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            addView(tvDate);
        }
        // Index 0 puts the previous arrow before the date and any other existing children.
        addView(tvPre, 0);
        addView(tvNext);
        tvDate.setOnClickListener(v -> {
            if (onSelectDateListener != null) {
                onSelectDateListener.onSelectDate();
            }
        });
        // First display of the date, now that tvDate exists.
        showDate();
    }

    private void change(int step) {
        // Adding half a day before flooring through long2NoHMS keeps the result on the intended
        // day even when a day is 23 or 25 hours long. For example, from the start of a 25-hour
        // day, adding 24h alone would still land on the same day, while adding 36h lands at 11:00
        // the next day.
        dayStart = DateUtils.long2NoHMS(dayStart + step * DAY + DAY / 2);
        showDate();
        if (listener != null) {
            // endTime is the last millisecond of a 24-hour day counted from dayStart.
            listener.onChange(step, dayStart, dayStart + DAY - 1);
        }
    }

    private void showDate() {
        // tvDate is null until onFinishInflate runs, which a view created in code never does; in
        // that case only dayStart changes.
        if (tvDate != null) {
            tvDate.setText(DateUtils.areaDateFormat(dayStart));
        }
    }

    /**
     * 显示 time 所在的那天, 不回调
     */
    public void setTime(long time) {
        dayStart = DateUtils.long2NoHMS(time);
        showDate();
    }

    public void setNextVisibility(int visibility) {
        tvNext.setVisibility(visibility);
    }

    public void setListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
        this.onSelectDateListener = onSelectDateListener;
    }
}
