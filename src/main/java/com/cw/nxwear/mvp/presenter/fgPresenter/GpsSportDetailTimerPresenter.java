/*
 * Binds a GPS sport detail timer view to the Bluetooth fragment base presenter and adds no
 * behaviour of its own.
 */
package com.cw.nxwear.mvp.presenter.fgPresenter;

import com.cw.nxwear.bluetooth.BaseFmBlueTooth;
import com.cw.nxwear.mvp.view.viewInterface.fg.IGpsSportDetailTimerView;

public class GpsSportDetailTimerPresenter<T extends IGpsSportDetailTimerView> extends BaseFmBlueTooth<T> {
    public GpsSportDetailTimerPresenter(T view) {
        super(view);
    }
}
