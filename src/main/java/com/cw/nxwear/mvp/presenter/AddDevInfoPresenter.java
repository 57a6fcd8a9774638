/*
 * Presenter for adding a device, built on BaseBlueTooth. Its one action uses the inherited readyGo
 * to open the scan screen.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.mvp.view.activity.NScanBlueActivity;
import com.cw.nxwear.mvp.view.viewInterface.IAddDevInfoView;

/**
 * 添加设备
 */
public class AddDevInfoPresenter<T extends IAddDevInfoView> extends BaseBlueTooth<T> {

    public AddDevInfoPresenter(T view) {
        super(view);
    }

    //打开搜索绑定手表的页面
    public void openScanBlueActivity() {
        readyGo(NScanBlueActivity.class);
    }
}
