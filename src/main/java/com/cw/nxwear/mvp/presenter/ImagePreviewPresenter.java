/*
 * Presenter for the image preview view; it adds nothing beyond the inherited BaseBlueTooth
 * behaviour.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.mvp.view.viewInterface.ImagePreviewView;

public class ImagePreviewPresenter<T extends ImagePreviewView> extends BaseBlueTooth<T> {
    public ImagePreviewPresenter(T view) {
        super(view);
    }
}
