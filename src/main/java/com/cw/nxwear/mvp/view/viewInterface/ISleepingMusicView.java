package com.cw.nxwear.mvp.view.viewInterface;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * 助眠音乐: 每个标签一页音乐列表 (失败时 fragments 为 null)
 */
public interface ISleepingMusicView extends IBaseView {
    void loadFragment(List<Fragment> fragments, List<String> titles, boolean isNetErr);
}
