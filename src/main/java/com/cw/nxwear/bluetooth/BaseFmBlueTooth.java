/*
 * Fragment counterpart of the activity presenter base, with its own static list. Construction
 * registers the presenter and calls K6BlueTools.init(), detachView() unregisters it, and
 * dispatch() forwards each message to OnDataReceived. Messages reach these presenters after the
 * activity presenters.
 */
package com.cw.nxwear.bluetooth;

import android.os.Message;

import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 需要接收手表数据的Fragment P层基类
 * 创建时登记, detachView() 时注销; 手表消息由 K6BlueTools 在主线程派发到 OnDataReceived
 */
public class BaseFmBlueTooth<T> extends BaseFmPresenter<T> {
    /**
     * Copy-on-write, so a presenter removing itself during dispatch does not disturb the loop.
     */
    private static final List<BaseFmBlueTooth<?>> presenters = new CopyOnWriteArrayList<>();

    public BaseFmBlueTooth(T view) {
        super(view);
        K6BlueTools.init();
        presenters.add(this);
    }

    /**
     * Override to handle watch data; the shared Message must be treated as read-only.
     */
    public void OnDataReceived(Message msg) {
    }

    @Override
    public void detachView() {
        super.detachView();
        presenters.remove(this);
    }

    static void dispatch(Message msg) {
        for (BaseFmBlueTooth<?> presenter : presenters) {
            presenter.OnDataReceived(msg);
        }
    }
}
