/*
 * Shows one dot per page in a centered horizontal row and colors the dot for the current page.
 * createIndicators rebuilds the dots for a page count and then calls animatePageSelected, which
 * repaints every dot with a new oval drawable on each page change.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.cw.nxwear.R;

/**
 * 圆点指示器: 每页一个圆点, 当前页高亮
 */
public class CircleIndicator extends LinearLayout {

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void createIndicators(int count, int currentPosition) {
        removeAllViews();
        // 6 dp in pixels, truncated; each dot gets half of that as margin on both sides, so
        // neighboring dots sit 6 dp apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        animatePageSelected(currentPosition);
    }

    //无限循环时位置会超出页数, 取余
    public void animatePageSelected(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The modulo runs only inside the loop, so zero dots never divide by zero. With 4
            // dots, position 9 gives 9 % 4 = 1 and lights the second dot; a negative position
            // gives a negative remainder and lights none.
            dot.setColor(ContextCompat.getColor(getContext(), i == position % count ? R.color.indicator_selected : R.color.indicator_normal));
            getChildAt(i).setBackground(dot);
        }
    }
}
