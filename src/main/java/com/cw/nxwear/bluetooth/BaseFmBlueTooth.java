package com.cw.nxwear.bluetooth;

import android.os.Message;

import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;

/**
 * 需要接收手表数据的Fragment P层基类
 */
public class BaseFmBlueTooth<T> extends BaseFmPresenter<T> {

    public BaseFmBlueTooth(T view) {
        super(view);
    }

    public void OnDataReceived(Message msg) {
    }
}
