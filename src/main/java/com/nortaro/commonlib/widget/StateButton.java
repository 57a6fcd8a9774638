/*
 * Rounded button whose colours change with state, built in code. init installs a StateListDrawable
 * background and a ColorStateList text colour, but skips each one when the layout tag sets the
 * matching android attribute, so explicit XML values win. Every constructor calls init after
 * super, so the checks see the same AttributeSet the button was inflated with.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.nortaro.commonlib.R;

/**
 * 按状态变色的圆角按钮: 可用 / 按下 / 不可用 三种底色和文字色.
 * 布局里写了 android:background 或 android:textColor 时用布局的
 */
public class StateButton extends AppCompatButton {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public StateButton(Context context) {
        super(context);
        init(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Only attributes written on the tag itself are seen here, so a background that comes from
        // a style or theme is replaced.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null) {
            StateListDrawable background = new StateListDrawable();
            // Order matters: StateListDrawable uses the first matching state, so disabled wins
            // over pressed, and the empty state set is the fallback.
            background.addState(new int[]{-android.R.attr.state_enabled}, shape(R.color.state_btn_disabled));
            background.addState(new int[]{android.R.attr.state_pressed}, shape(R.color.state_btn_pressed));
            background.addState(new int[]{}, shape(R.color.state_btn_normal));
            setBackground(background);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            // Disabled text colour first, then the default colour for every other state.
            setTextColor(new ColorStateList(
                    new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                    new int[]{ContextCompat.getColor(context, R.color.state_btn_text_disabled),
                            ContextCompat.getColor(context, R.color.state_btn_text)}));
        }
    }

    private GradientDrawable shape(int colorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getContext(), colorRes));
        // The 22dp corner radius is scaled by density.
        drawable.setCornerRadius(getResources().getDisplayMetrics().density * 22);
        return drawable;
    }
}
