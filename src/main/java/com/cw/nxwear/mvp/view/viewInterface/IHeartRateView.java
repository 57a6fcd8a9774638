/*
 * Hands the host a list of page fragments to display.
 */
package com.cw.nxwear.mvp.view.viewInterface;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * 心率 / 压力 主界面: 放入各页面
 */
public interface IHeartRateView extends IBaseView {
    void loadFragment(List<Fragment> fragmentList);
}
