/*
 * The fitness page receives one ScoreEntry and shows its score.
 */
package com.cw.nxwear.mvp.view.viewInterface.fg;

import com.cw.nxwear.bean.ScoreEntry;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;

public interface IFitnessView extends IBaseView {
    void showScore(ScoreEntry scoreEntry);
}
