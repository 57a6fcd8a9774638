/*
 * Lists the watches found by the presenter's scan and binds the one the user taps. The presenter
 * calls addDevice for each result and calls bindFinish when binding completes, which closes the
 * screen. Scanning starts when the view is built and stops on a tap or on destroy.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.ScanBluePresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IScanBlueView;

/**
 * 扫描手表, 点击绑定; 连接成功后关闭
 */
public class NScanBlueActivity extends MultipleActivity<IScanBlueView, ScanBluePresenter<IScanBlueView>> implements IScanBlueView {
    private TextView tvScanTip;
    private LinearLayout llDevices;

    @Override
    public BasePresenter createPresenter() {
        return new ScanBluePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_blue;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.watch_scan_title));
        tvScanTip = findViewById(R.id.tv_scan_tip);
        llDevices = findViewById(R.id.ll_devices);
        mPresenter.startScan();
    }

    @Override
    public void addDevice(String name, String mac) {
        TextView item = new TextView(this);
        // Each call appends a new row; repeated reports of the same address are not merged here.
        item.setPadding(48, 32, 48, 32);
        item.setText(name + "\n" + mac);
        item.setOnClickListener(v -> {
            tvScanTip.setText(R.string.watch_binding);
            // The scan is stopped first. bind then gets the mac and name captured when this row
            // was added.
            mPresenter.stopScan();
            mPresenter.bind(mac, name);
        });
        llDevices.addView(item);
    }

    @Override
    public void bindFinish() {
        finish();
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return this;
    }

    @Override
    public Context getSelfContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Stops a scan that is still running if the screen closes without binding.
        mPresenter.stopScan();
        super.onDestroy();
    }
}
