/*
 * Presenter for the player screen. It adds nothing to BaseBlueTooth beyond binding the view.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.mvp.view.viewInterface.IExoplayerView;

public class ExoplayerPresenter<T extends IExoplayerView> extends BaseBlueTooth<T> {
    public ExoplayerPresenter(T view) {
        super(view);
    }
}
