/*
 * Hosts the heart-rate and HRV day pages in a ViewPager. The "PAGE" extra chooses the starting
 * page and its title. The presenter builds the fragment list and hands it back through
 * loadFragment, and swiping keeps the title in step with the page. Only index PAGE_HRV shows the
 * HRV title; every other index shows the heart-rate title.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.HeartRatePresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.BaseFragmentAdapter;
import com.cw.nxwear.mvp.view.viewInterface.IHeartRateView;

import java.util.List;

/**
 * 心率详情: 第 0 页心率日页面, 第 1 页 HRV 日页面 (PAGE 指定打开哪一页)
 */
public class NHeartRateActivity extends MultipleActivity implements IHeartRateView {
    public static final int PAGE_HRV = 1;
    /**
     * Bundle.getInt gives 0 when the extra is absent, which opens the heart-rate page.
     */
    private int page;

    @Override
    public BasePresenter createPresenter() {
        return new HeartRatePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_rate;
    }

    @Override
    public void readExtras(@NonNull Bundle extras) {
        page = extras.getInt("PAGE");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title is set before the fragments exist; the presenter then calls back into
        // loadFragment.
        setTitleText(getString(page == PAGE_HRV ? R.string.hrv : R.string.heart_rate));
        ((HeartRatePresenter) presenter).initFragment();
    }

    @Override
    public void loadFragment(List<Fragment> fragmentList) {
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Keeps every page alive, so switching pages does not recreate the fragments.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // The listener is added after this call, so the initial selection does not fire
        // onPageSelected; the title set in initView already matches.
        viewPager.setCurrentItem(page);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTitleText(getString(position == PAGE_HRV ? R.string.hrv : R.string.heart_rate));
            }
        });
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this;
    }

    @Override
    public Context getSelfContext() {
        return this;
    }
}
