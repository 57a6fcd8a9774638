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

/**
 * 遥控拍照: 手表按下拍照键时拍照 (相机是设备, 这里只显示提示)
 */
public class NTakePhotoActivity extends MultipleActivity implements IBaseView {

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
        setTitleText(getString(R.string.remote_camera));
        LinearLayout content = findViewById(R.id.ll_content);
        TextView tv = new TextView(this);
        tv.setText(R.string.remote_camera_tip);
        content.addView(tv);
    }
}
