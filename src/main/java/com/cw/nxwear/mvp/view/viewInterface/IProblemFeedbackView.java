/*
 * View type for the feedback screen; it declares no methods of its own.
 */
package com.cw.nxwear.mvp.view.viewInterface;

public interface IProblemFeedbackView extends IBaseView {
}
