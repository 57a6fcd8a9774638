package com.cw.nxwear.bluetooth;

import android.os.Message;

import com.cw.nxwear.mvp.presenter.base.BasePresenter;

/**
 * 需要接收手表数据的Activity P层基类
 */
public class BaseBlueTooth<T> extends BasePresenter<T> {

    public BaseBlueTooth(T view) {
        super(view);
    }

    public void OnDataReceived(Message msg) {
    }
}
