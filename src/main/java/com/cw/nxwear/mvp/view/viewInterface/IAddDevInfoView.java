/*
 * Adds no methods; presenters use only IBaseView's two getters.
 */
package com.cw.nxwear.mvp.view.viewInterface;

public interface IAddDevInfoView extends IBaseView {
}
