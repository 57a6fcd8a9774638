/*
 * Presenter for gesture settings. Besides binding the view, it holds a public LiveData of the
 * watch's heart auto-switch struct, which no code in this class writes to.
 */
package com.cw.nxwear.mvp.presenter;

import androidx.lifecycle.MutableLiveData;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.mvp.view.viewInterface.IGestureConfigView;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;

public class GestureConfigPresenter<T extends IGestureConfigView> extends BaseBlueTooth<T> {
    public MutableLiveData<K6_DATA_TYPE_HEART_AUTO_SWITCH> mMutableLiveData = new MutableLiveData<>();

    public GestureConfigPresenter(T view) {
        super(view);
    }
}
