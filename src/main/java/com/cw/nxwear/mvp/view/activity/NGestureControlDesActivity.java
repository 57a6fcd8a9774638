/*
 * Shows a title and a single TextView holding the gesture description text, added at runtime to
 * the ll_content container.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;

/**
 * 手势说明
 */
public class NGestureControlDesActivity extends SimpleActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.gesture_description));
        LinearLayout content = findViewById(R.id.ll_content);
        TextView tv = new TextView(this);
        tv.setText(R.string.gesture_description_content);
        content.addView(tv);
    }
}
