/*
 * Builds a settings row in code: a title from android:text, a hidden red update dot, a grey status
 * text and a right icon, laid out left to right and vertically centered. The title is weighted to
 * take all spare width, which pushes the other three children to the right edge. After
 * construction the three setters change only the status text, the dot's visibility and the icon.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置行: 标题(android:text), 右侧的当前状态文字, 更新红点, 右侧图标
 */
public class CustomItemView extends LinearLayout {
    private final TextView tvContent;
    private final View updateFlag;
    private final ImageView ivRight;

    public CustomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(16);
        setPadding(pad, 0, pad, 0);
        // Minimum height 52 dp and horizontal padding 16 dp; setClickable lets the row take
        // presses even before a click listener is set.
        setMinimumHeight(dp(52));
        setClickable(true);

        // Only android:text is requested, so index 0 in the TypedArray is that attribute; recycle
        // must follow the read and the array must not be used afterwards.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView tvTitle = new TextView(context);
        tvTitle.setText(a.getText(0));
        a.recycle();
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 makes the title fill whatever the fixed-size children leave.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        updateFlag = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        updateFlag.setBackground(dot);
        // Starts GONE so it takes no space until showUpdateFlag(true).
        updateFlag.setVisibility(GONE);
        LayoutParams flagParams = new LayoutParams(dp(8), dp(8));
        flagParams.setMarginEnd(dp(8));
        addView(updateFlag, flagParams);

        tvContent = new TextView(context);
        tvContent.setTextColor(Color.GRAY);
        addView(tvContent);

        ivRight = new ImageView(context);
        addView(ivRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        // Truncates toward zero: at density 2.75, dp(16) is 44 and dp(8) is 22.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    //右侧的当前状态
    public void setDefaultContent(String content) {
        tvContent.setText(content);
    }

    //更新红点
    public void showUpdateFlag(boolean show) {
        updateFlag.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightIcon(int resId) {
        ivRight.setImageResource(resId);
    }
}
