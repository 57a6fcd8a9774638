/*
 * Presenter for the about screen. It adds nothing to BaseBlueTooth beyond binding the view.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.mvp.view.viewInterface.IAboutView;

public class AboutPresenter<T extends IAboutView> extends BaseBlueTooth<T> {
    public AboutPresenter(T view) {
        super(view);
    }
}
