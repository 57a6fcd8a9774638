/*
 * Builds, at runtime inside the shared content container, a one-switch screen that turns
 * phone-message pushes to the device on or off. Each change is saved in two places, the app
 * preference and the SDK push flag. It is also posted to a shared LiveData, so observers elsewhere
 * can refresh their state.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;
import com.cw.nxwear.depository.MyLiveData;
import com.nortaro.commonlib.utils.SPUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

/**
 * 消息通知: 开关推送, 通知我的页更新状态
 */
public class NMessageNotificationActivity extends SimpleActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.message_notification));
        LinearLayout content = findViewById(R.id.ll_content);
        TextView label = new TextView(this);
        label.setText(R.string.message_notification);
        content.addView(label);
        com.cw.nxwear.widget.IosSwitchButton switchButton = new com.cw.nxwear.widget.IosSwitchButton(this, null);
        switchButton.setId(R.id.sw_setting);
        content.addView(switchButton);
        // The SDK push flag only supplies the default while the app preference has never been
        // written; once a value is saved, the preference wins.
        if (SPUtils.getBoolean("MESSAGE_NOTIFICATION_KEY", CEBlueSharedPreference.getAppDevicePushPhone() == 1))
            switchButton.open();
        switchButton.setOnSwitchButtonChangedListener(isChecked -> {
            SPUtils.putBoolean("MESSAGE_NOTIFICATION_KEY", isChecked);
            CEBlueSharedPreference.setAppDevicePushPhone(isChecked ? 1 : 0);
            MyLiveData.getInstance().messageNotificationLiveData.postValue(isChecked);
        });
    }
}
