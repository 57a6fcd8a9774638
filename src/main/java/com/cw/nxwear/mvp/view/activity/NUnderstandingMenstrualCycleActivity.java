/*
 * Shows a static menstrual-cycle explanation screen, titled with the menstrual_cycle string over a
 * transparent title bar. Its layout is inflated through view binding in createContentView, so
 * getLayoutId returns 0. getTitleView reads llHeartRoot from that binding, which means
 * createContentView must run first. The screen is built on HeartRatePresenter and IHeartRateView,
 * and its loadFragment callback ignores the fragments it is given.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cw.nxwear.databinding.ActivityUnderstandingMcycleBinding;
import com.cw.nxwear.mvp.presenter.HeartRatePresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IHeartRateView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.List;

public class NUnderstandingMenstrualCycleActivity extends MultipleActivity implements IHeartRateView {
    private ActivityUnderstandingMcycleBinding binding;

    @Override
    public BasePresenter createPresenter() {
        // The presenter receives this activity as its IHeartRateView.
        return new HeartRatePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because createContentView supplies the views.
        return 0;
    }

    @Override
    public View getTitleView() {
        // The binding is null until createContentView has run.
        return binding.llHeartRoot;
    }

    @Override
    public View createContentView() {
        binding = ActivityUnderstandingMcycleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(WordUtil.getString(R.string.menstrual_cycle));
        setTitleBarColor(R.color.transparent);
    }

    @Override
    public void loadFragment(List<Fragment> fragments) {

    }
}
