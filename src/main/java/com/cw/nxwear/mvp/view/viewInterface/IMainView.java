/*
 * Callbacks a presenter drives on the main screen: install the tab fragments, offer a watch
 * upgrade, or offer an app update.
 */
package com.cw.nxwear.mvp.view.viewInterface;

import androidx.fragment.app.Fragment;

import com.cw.nxwear.bean.AppInfoBean;

import java.util.List;

/**
 * 首页(四个Tab)V层
 */
public interface IMainView extends IBaseView {
    void loadFragment(List<Fragment> fragmentList);

    void showEquipmentUpgradeDialog(String softwareVer);

    void updateApp(AppInfoBean appInfoBean);
}
