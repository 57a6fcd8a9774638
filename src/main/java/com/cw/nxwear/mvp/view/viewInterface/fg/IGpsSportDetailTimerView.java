/*
 * View type for the GPS sport detail timer page, with no methods of its own.
 */
package com.cw.nxwear.mvp.view.viewInterface.fg;

import com.cw.nxwear.mvp.view.viewInterface.IBaseView;

public interface IGpsSportDetailTimerView extends IBaseView {
}
