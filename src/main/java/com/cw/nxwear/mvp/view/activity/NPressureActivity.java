/*
 * Shows the pressure screen as a set of fragments in a ViewPager. The layout is inflated through
 * view binding, and the toolbar gets the pressure title and a transparent background. initView
 * then asks the PressurePresenter to build the fragments. Any list delivered to loadFragment is
 * then paged, starting on the first page.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cw.nxwear.databinding.ActivityPressureBinding;
import com.cw.nxwear.mvp.presenter.PressurePresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.BaseFragmentAdapter;
import com.cw.nxwear.mvp.view.viewInterface.IHeartRateView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class NPressureActivity extends MultipleActivity implements IHeartRateView {

    private ActivityPressureBinding pressureBinding;
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * This starts empty and is replaced by whatever list loadFragment receives, which can be null.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Returns 0 because the layout comes from inflateContentView.
        return 0;
    }

    @Override
    public View inflateContentView() {
        // This must run before getTitleView, which reads pressureBinding.
        pressureBinding = ActivityPressureBinding.inflate(getLayoutInflater());
        return pressureBinding.getRoot();
    }

    @Override
    public View getTitleView() {
        return pressureBinding.llHeartRoot;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return selfActivity;
    }

    @Override
    public Context getSelfContext() {
        return selfContext;
    }

    @Override
    public BasePresenter createPresenter() {
        return new PressurePresenter<>(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolbarTitle(WordUtil.getString(R.string.pressure));
        setToolbarBackground(R.color.transparent);
        ((PressurePresenter<IHeartRateView>)presenter).initFragment();
    }

    @Override
    public void loadFragment(List<Fragment> fragmentList) {
        // The list is stored before the checks, so a null or empty list still replaces the field.
        this.fragmentList = fragmentList;
        // A null or empty list returns early and leaves the ViewPager without an adapter.
        if (fragmentList == null) return;
        if (fragmentList.size() <= 0) return;
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this.fragmentList);
        // Setting the offscreen limit to the page count keeps every page alive. For example, with
        // 3 fragments the limit is 3, so no page is destroyed while swiping.
        pressureBinding.viewPager.setOffscreenPageLimit(this.fragmentList.size());
        pressureBinding.viewPager.setAdapter(fragmentAdapter);
        pressureBinding.viewPager.setCurrentItem(0);
    }
}
