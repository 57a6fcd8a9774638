/*
 * Binds a GPS sport detail map view to the Bluetooth fragment base presenter and adds no behaviour
 * of its own.
 */
package com.cw.nxwear.mvp.presenter.fgPresenter;

import com.cw.nxwear.bluetooth.BaseFmBlueTooth;
import com.cw.nxwear.mvp.view.viewInterface.fg.IGpsSportDetailMapView;

public class GpsSportDetailMapPresenter<T extends IGpsSportDetailMapView> extends BaseFmBlueTooth<T> {
    public GpsSportDetailMapPresenter(T view) {
        super(view);
    }
}
