/*
 * Builds the stress screen's single page, a daily HRV fragment, and passes it to the view through
 * the same IHeartRateView contract the heart rate screen uses.
 */
package com.cw.nxwear.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.fragment.HeartRateVarDayFragment;
import com.cw.nxwear.mvp.view.viewInterface.IHeartRateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 压力主界面: 压力由 HRV 得出, 页面为 HRV 日页面
 */
public class PressurePresenter<T extends IHeartRateView> extends BasePresenter<T> {

    public PressurePresenter(T view) {
        super(view);
    }

    public void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HeartRateVarDayFragment());
        // The fragment is delivered only if the view is still attached.
        if (isBaseView())
            viewRef.get().loadFragment(fragments);
    }
}
