/*
 * Shows the V2 temperature pages as tabbed fragments in a ViewPager, driven by
 * TemperaturePresenterV2. The SLEEP_TIME_VIEW extra is stored in readExtras and handed to
 * initFragment from initView. The fragment and title lists passed to loadFragment then fill the
 * adapter and the tab layout. The title bar's calendar icon opens NTempCalendarActivity through
 * onCalendarClick.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cw.nxwear.databinding.ActivityTemperatureV2Binding;
import com.cw.nxwear.mvp.presenter.TemperaturePresenterV2;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.BaseFragmentAdapter;
import com.cw.nxwear.mvp.view.viewInterface.ITemperatureView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class NTemperatureActivityV2 extends MultipleActivity implements ITemperatureView {
    private ActivityTemperatureV2Binding binding;
    /**
     * Holds the SLEEP_TIME_VIEW extra, or 0 when the key is missing from the bundle.
     */
    private long sleepTimeView;
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    public BasePresenter createPresenter() {
        return new TemperaturePresenterV2<>(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void readExtras(@NonNull Bundle extras) {
        sleepTimeView = extras.getLong("SLEEP_TIME_VIEW");
    }

    @Override
    public View getTitleView() {
        // Valid only once createContentView has filled binding.
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        binding = ActivityTemperatureV2Binding.inflate(getLayoutInflater());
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
        setTitle(WordUtil.getString(R.string.temperature_v2));
        // Shows just the calendar icon on the right, with no text.
        setRightButton("", R.mipmap.icon_canlendar, 0);

        ((TemperaturePresenterV2) presenter).initFragment(sleepTimeView);
    }

    @Override
    public void onCalendarClick(View view) {
        SystemUtils.hideKeyboardSafe(context);
        // The chosen day comes back through MyLiveData, not as an activity result.
        readyGo(NTempCalendarActivity.class);
    }

    @Override
    public void loadFragment(List<Fragment> fragments, List<String> titles) {
        // The field is assigned before the null and size checks, so rejected input still replaces
        // the stored list but leaves the pager untouched.
        fragmentList = fragments;

        if (fragmentList == null) {
            return;
        }

        if (fragmentList.size() <= 0) {
            return;
        }

        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        // The limit matches the page count, so no page is destroyed while swiping; with 2
        // fragments, both stay in memory.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager.setAdapter(fragmentAdapter);// 放入Fragment的adapter
        binding.viewPager.setCurrentItem(0);
        // Called after setAdapter so the tab layout takes its labels from the adapter's page
        // titles.
        binding.itemTitle.tbLayout.setupWithViewPager(binding.viewPager);
    }
}
