/*
 * Shows the usage help: sets the screen title, then adds one TextView holding the help text to the
 * ll_content container.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;

/**
 * 使用帮助
 */
public class NUsingHelpActivity extends SimpleActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.using_help));
        // If the activity's layout has no ll_content view, findViewById returns null and the
        // addView call below throws.
        LinearLayout content = findViewById(R.id.ll_content);
        TextView tv = new TextView(this);
        tv.setText(R.string.using_help_content);
        content.addView(tv);
    }
}
