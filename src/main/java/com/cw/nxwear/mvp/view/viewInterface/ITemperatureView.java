/*
 * The temperature screen receives the page fragments to show together with their list of titles.
 */
package com.cw.nxwear.mvp.view.viewInterface;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * 体温主界面: 放入各页面及其标题
 */
public interface ITemperatureView extends IBaseView {
    void loadFragment(List<Fragment> fragmentList, List<String> titles);
}
