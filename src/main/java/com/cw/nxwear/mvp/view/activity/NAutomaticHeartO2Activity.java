/*
 * Shows one switch for automatic blood-oxygen detection and saves it at once under
 * AUTOMATIC_DETECTION_KEY. Unlike the heart-rate screen, this key holds a boolean rather than 1 or
 * 0.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;
import com.nortaro.commonlib.utils.SPUtils;

/**
 * 血氧自动检测开关 (AUTOMATIC_DETECTION_KEY)
 */
public class NAutomaticHeartO2Activity extends SimpleActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.auto_detection));
        LinearLayout content = findViewById(R.id.ll_content);
        TextView label = new TextView(this);
        label.setText(R.string.auto_o2_detection);
        content.addView(label);
        com.cw.nxwear.widget.IosSwitchButton switchButton = new com.cw.nxwear.widget.IosSwitchButton(this, null);
        switchButton.setId(R.id.sw_setting);
        content.addView(switchButton);
        // Restored before the listener is attached, so opening the switch here does not write
        // back.
        if (SPUtils.getBoolean("AUTOMATIC_DETECTION_KEY", false))
            switchButton.open();
        switchButton.setOnSwitchButtonChangedListener(isChecked -> SPUtils.putBoolean("AUTOMATIC_DETECTION_KEY", isChecked));
    }
}
