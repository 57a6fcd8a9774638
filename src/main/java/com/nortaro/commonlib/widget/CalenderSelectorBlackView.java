/*
 * Horizontal period stepper for dark backgrounds. The constructor builds two white arrow
 * TextViews, and onFinishInflate adds them around the children inflated from the layout. Each
 * arrow click moves monthStart by one unit of type (day, week or month) and reports the new
 * period's start and its last millisecond to the listener. setType switches the unit and resets
 * the period to the one containing the current time.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.TimeEnum;

import java.util.Calendar;

/**
 * 深色背景用的按月切换: 两边白色箭头 "‹ ... ›", 中间放布局里写在本控件里面的子控件 (如月份文字, 由页面自己设置).
 * 点箭头换到上个月/下个月并回调 onChange(-1 或 1, 该月1号零点, 该月最后一毫秒). 开始时是本月
 */
public class CalenderSelectorBlackView extends LinearLayout {

    public interface OnValueChangeListener {
        void onChange(int isNext, long changeTime, long dateTime);
    }

    private TextView tvPre, tvNext;
    /**
     * Start of the current period; it holds a day or week start once setType changes type.
     */
    private long monthStart;
    //翻页单位: TimeEnum 的序号, 0 日 1 周 2 月
    private TimeEnum type = TimeEnum.MONTH;
    private OnValueChangeListener listener;

    public CalenderSelectorBlackView(Context context) {
        this(context, null);
    }

    public CalenderSelectorBlackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalenderSelectorBlackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Set for the default MONTH type; setType recomputes it for other types.
        monthStart = TimeEnum.MONTH.long2longStart(System.currentTimeMillis());
        tvPre = arrow("‹");
        tvNext = arrow("›");
        tvPre.setOnClickListener(v -> change(-1));
        tvNext.setOnClickListener(v -> change(1));
    }

    private TextView arrow(String text) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        arrow.setGravity(Gravity.CENTER);
        // 16dp of horizontal padding on each side, computed from density.
        int padding = (int) (getResources().getDisplayMetrics().density * 16);
        arrow.setPadding(padding, 0, padding, 0);
        return arrow;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs after the XML children exist, so index 0 puts the left arrow before them and
        // the plain addView puts the right arrow after them.
        addView(tvPre, 0);
        addView(tvNext);
    }

    private void change(int step) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(monthStart);
        int field = type == TimeEnum.DAY ? Calendar.DAY_OF_MONTH : type == TimeEnum.WEEK ? Calendar.WEEK_OF_YEAR : Calendar.MONTH;
        calendar.add(field, step);
        monthStart = calendar.getTimeInMillis();
        // Moving one more unit gives the next period's start, and minus 1 gives the inclusive end.
        // For example, step -1 from 1 March sets monthStart to 1 February and reports the last
        // millisecond of February.
        calendar.add(field, 1);
        if (listener != null) {
            listener.onChange(step, monthStart, calendar.getTimeInMillis() - 1);
        }
    }

    public void setType(int type) {
        // type must be 0, 1 or 2; any other value throws from the values() array index.
        this.type = TimeEnum.values()[type];
        monthStart = this.type.long2longStart(System.currentTimeMillis());
    }

    public void setNextVisibility(int visibility) {
        tvNext.setVisibility(visibility);
    }

    public void setListener(OnValueChangeListener listener) {
        this.listener = listener;
    }
}
