/*
 * Shows one switch for automatic heart-rate detection and saves its state at once as 1 or 0 under
 * HEART_AUTO_SWITCH_KEY. LifePresenter.getHeart_auto_switch wraps the same value.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;
import com.nortaro.commonlib.utils.SPUtils;

/**
 * 自动心率检测开关 (HEART_AUTO_SWITCH_KEY, 1 开)
 */
public class NAutomaticHeartMonitoringActivity extends SimpleActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.auto_detection));
        LinearLayout content = findViewById(R.id.ll_content);
        TextView label = new TextView(this);
        label.setText(R.string.auto_heart_detection);
        content.addView(label);
        com.cw.nxwear.widget.IosSwitchButton switchButton = new com.cw.nxwear.widget.IosSwitchButton(this, null);
        switchButton.setId(R.id.sw_setting);
        content.addView(switchButton);
        // Set from the stored value before the listener is attached, so restoring the state does
        // not write it back.
        if (SPUtils.getInt("HEART_AUTO_SWITCH_KEY", 0) == 1)
            switchButton.open();
        switchButton.setOnSwitchButtonChangedListener(isChecked -> SPUtils.putInt("HEART_AUTO_SWITCH_KEY", isChecked ? 1 : 0));
    }
}
