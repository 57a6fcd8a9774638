/*
 * Builds the heart rate screen's pages, a daily heart rate fragment followed by a daily HRV
 * fragment, and hands the list to the view.
 */
package com.cw.nxwear.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.fragment.HeartRateDayFragment;
import com.cw.nxwear.mvp.view.fragment.HeartRateVarDayFragment;
import com.cw.nxwear.mvp.view.viewInterface.IHeartRateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 心率主界面: 心率日页面, HRV 日页面
 */
public class HeartRatePresenter<T extends IHeartRateView> extends BasePresenter<T> {

    public HeartRatePresenter(T view) {
        super(view);
    }

    public void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HeartRateDayFragment());
        fragments.add(new HeartRateVarDayFragment());
        // The fragments are always created, but they are delivered only if the view is still
        // attached.
        if (isBaseView())
            viewRef.get().loadFragment(fragments);
    }
}
