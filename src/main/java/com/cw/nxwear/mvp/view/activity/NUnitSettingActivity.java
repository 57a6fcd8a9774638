/*
 * Lets the user switch temperature display to Fahrenheit. The switch state is stored under
 * YDUnitTemperatureKey (1 when on, 0 when off), and each change is also posted to the shared
 * tempUnitLiveData so observers receive the new unit.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;
import com.cw.nxwear.depository.MyLiveData;
import com.nortaro.commonlib.utils.SPUtils;

/**
 * 测量单位: 温度 摄氏 / 华氏 (YDUnitTemperatureKey, 0 摄氏, 1 华氏)
 */
public class NUnitSettingActivity extends SimpleActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.unit_setting));
        LinearLayout content = findViewById(R.id.ll_content);
        TextView label = new TextView(this);
        label.setText(R.string.fahrenheit);
        content.addView(label);
        com.cw.nxwear.widget.IosSwitchButton switchButton = new com.cw.nxwear.widget.IosSwitchButton(this, null);
        switchButton.setId(R.id.sw_setting);
        content.addView(switchButton);
        // The stored state is restored before the listener is attached, so opening the switch here
        // cannot trigger the write below.
        if (SPUtils.getInt("YDUnitTemperatureKey", 0) == 1)
            switchButton.open();
        switchButton.setOnSwitchButtonChangedListener(isChecked -> {
            SPUtils.putInt("YDUnitTemperatureKey", isChecked ? 1 : 0);
            MyLiveData.getInstance().tempUnitLiveData.postValue(isChecked ? 1 : 0);
        });
    }
}
