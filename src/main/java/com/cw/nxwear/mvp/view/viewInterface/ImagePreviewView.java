/*
 * View type for the image preview screen; it declares no methods of its own.
 */
package com.cw.nxwear.mvp.view.viewInterface;

public interface ImagePreviewView extends IBaseView {
}
