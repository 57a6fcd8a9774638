/*
 * View type for the photo display screen; it declares no methods of its own.
 */
package com.cw.nxwear.mvp.view.viewInterface;

public interface IShowPhotoView extends IBaseView {
}
