/*
 * Reuses TemperaturePresenter unchanged, adding only a constructor, so it builds the same day,
 * week and month pages.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.mvp.view.viewInterface.ITemperatureView;

/**
 * 第二版体温主界面, 页面同 TemperaturePresenter
 */
public class TemperaturePresenterV2<T extends ITemperatureView> extends TemperaturePresenter<T> {

    public TemperaturePresenterV2(T view) {
        super(view);
    }
}
