/*
 * Remote camera screen built on SimpleActivity. It sets the title and adds one TextView with the
 * tip text to the ll_content container at runtime; no capture logic is present here.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;

/**
 * 遥控拍照: 手表按下拍照键时拍照 (相机是设备, 这里只显示提示)
 */
public class NTakePhotoActivity extends SimpleActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.remote_camera));
        LinearLayout content = findViewById(R.id.ll_content);
        TextView tv = new TextView(this);
        tv.setText(R.string.remote_camera_tip);
        content.addView(tv);
    }
}
