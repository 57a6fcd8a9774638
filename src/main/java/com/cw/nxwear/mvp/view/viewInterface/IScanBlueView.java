package com.cw.nxwear.mvp.view.viewInterface;

/**
 * 扫描并绑定手表
 */
public interface IScanBlueView extends IBaseView {
    //扫描到一个手表
    void addDevice(String name, String mac);

    //绑定并连接成功
    void bindFinish();
}
