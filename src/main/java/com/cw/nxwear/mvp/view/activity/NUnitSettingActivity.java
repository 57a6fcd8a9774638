package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;
import com.cw.nxwear.depository.MyLiveData;
import com.nortaro.commonlib.utils.SPUtils;

/**
 * 测量单位: 温度 摄氏 / 华氏 (YDUnitTemperatureKey, 0 摄氏, 1 华氏)
 */
public class NUnitSettingActivity extends MultipleActivity implements IBaseView {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.ll_root);
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this;
    }

    @Override
    public Context getSelfContext() {
        return this;
    }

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
        if (SPUtils.getInt("YDUnitTemperatureKey", 0) == 1)
            switchButton.open();
        switchButton.setOnSwitchButtonChangedListener(isChecked -> {
            SPUtils.putInt("YDUnitTemperatureKey", isChecked ? 1 : 0);
            MyLiveData.getInstance().tempUnitLiveData.postValue(isChecked ? 1 : 0);
        });
    }
}
