/*
 * Carries only the Bluetooth base behaviour for the theme view and adds nothing of its own.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.mvp.view.viewInterface.IThemeView;

public class ThemePresenter<T extends IThemeView> extends BaseBlueTooth<T> {
    public ThemePresenter(T view) {
        super(view);
    }
}
