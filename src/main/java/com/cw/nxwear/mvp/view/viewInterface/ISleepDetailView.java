/*
 * The sleep detail screen receives its page fragments together with the list of their tab titles.
 */
package com.cw.nxwear.mvp.view.viewInterface;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * 睡眠详情: 日/周/月三页
 */
public interface ISleepDetailView extends IBaseView {
    void loadFragment(List<Fragment> fragments, List<String> titles);
}
