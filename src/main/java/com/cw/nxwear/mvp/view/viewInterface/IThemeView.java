/*
 * View type for the theme screen; it declares no methods of its own.
 */
package com.cw.nxwear.mvp.view.viewInterface;

public interface IThemeView extends IBaseView {
}
