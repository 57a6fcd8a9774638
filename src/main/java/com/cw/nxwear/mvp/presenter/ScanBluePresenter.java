/*
 * Drives device discovery and binding. Scan results go to the view as name and MAC pairs, and
 * binding is reported as finished once a connect-state message says the device is connected.
 */
package com.cw.nxwear.mvp.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.mvp.view.viewInterface.IScanBlueView;

import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;

public class ScanBluePresenter<T extends IScanBlueView> extends BaseBlueTooth<T> {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ScanBluePresenter(T view) {
        super(view);
    }

    public void startScan() {
        // Results are posted to a main-looper handler so that addDevice runs on the UI thread. A
        // result that arrives after the view is released is dropped.
        BluetoothHelper.getInstance().startScan((name, mac, rssi) -> handler.post(() -> {
            if (isBaseView())
                viewRef.get().addDevice(name, mac);
        }));
    }

    public void stopScan() {
        BluetoothHelper.getInstance().stopScan();
    }

    public void bind(String mac, String name) {
        BluetoothHelper.getInstance().bindDevice(mac, name);
    }

    @Override
    public void OnDataReceived(Message msg) {
        // The base handling runs first. Only connect-state messages with arg1 equal to 1 finish
        // binding.
        super.OnDataReceived(msg);
        //连接状态: 1 已连接
        if (msg.what == K6BlueTools.K6_DATA_TYPE_CONNECT_STATE && msg.arg1 == 1 && isBaseView())
            viewRef.get().bindFinish();
    }
}
