/*
 * Declares nothing beyond IBaseView's activity and context getters.
 */
package com.cw.nxwear.mvp.view.viewInterface;

public interface IGestureConfigView extends IBaseView {
}
