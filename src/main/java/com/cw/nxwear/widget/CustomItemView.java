package com.cw.nxwear.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cw.nxwear.R;

/**
 * 设置列表的一行: 左边标题(布局里的 android:text), 右边内容文字, 右侧图标, 更新红点
 */
public class CustomItemView extends LinearLayout {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final ImageView ivRight;
    private final TextView tvUpdateFlag;

    public CustomItemView(Context context) {
        this(context, null);
    }

    public CustomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();

        tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvUpdateFlag = new TextView(context);
        tvUpdateFlag.setText(R.string.civ_update);
        tvUpdateFlag.setTextColor(ContextCompat.getColor(context, R.color.login_error));
        tvUpdateFlag.setVisibility(GONE);
        addView(tvUpdateFlag);

        tvContent = new TextView(context);
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.login_hint));
        addView(tvContent);

        ivRight = new ImageView(context);
        ivRight.setVisibility(GONE);
        addView(ivRight);
    }

    //右边的内容文字
    public void setDefaultContent(String content) {
        tvContent.setText(content);
    }

    //右侧图标, 0 为不显示
    public void setRightIcon(int resId) {
        if (resId == 0) {
            ivRight.setVisibility(GONE);
        } else {
            ivRight.setImageResource(resId);
            ivRight.setVisibility(VISIBLE);
        }
    }

    //有新版本时显示的红点
    public void showUpdateFlag(boolean show) {
        tvUpdateFlag.setVisibility(show ? VISIBLE : GONE);
    }
}
