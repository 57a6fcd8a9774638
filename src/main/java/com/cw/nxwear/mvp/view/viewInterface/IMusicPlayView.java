/*
 * The presenter pushes the current track's favourite state here as an int.
 */
package com.cw.nxwear.mvp.view.viewInterface;

/**
 * 播放界面: 收藏状态 (0 未收藏)
 */
public interface IMusicPlayView extends IBaseView {
    void refreshCollectStatus(int state);
}
