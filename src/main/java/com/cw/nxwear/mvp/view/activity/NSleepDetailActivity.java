/*
 * Shows sleep details around one day in tabs. The day comes from the SLEEP_TIME_VIEW argument, or
 * from the time the screen object was created if the argument is absent. The presenter builds the
 * pages for that day and calls loadFragment, which fills the pager and links the tab strip.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.SleepDetailPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.BaseFragmentAdapter;
import com.cw.nxwear.mvp.view.viewInterface.ISleepDetailView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 睡眠详情: 日/周/月, "SLEEP_TIME_VIEW" 为查看的日期 (毫秒)
 */
public class NSleepDetailActivity extends MultipleActivity<ISleepDetailView, SleepDetailPresenter<ISleepDetailView>> implements ISleepDetailView {
    private long sleepTimeView = System.currentTimeMillis();

    @Override
    public BasePresenter createPresenter() {
        return new SleepDetailPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_detail;
    }

    @Override
    public void readArguments(@NonNull Bundle bundle) {
        // The field's current value is passed as the default, so a bundle without the key keeps
        // the creation time.
        sleepTimeView = bundle.getLong("SLEEP_TIME_VIEW", sleepTimeView);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.sleep_detail);
        mPresenter.initFragment(sleepTimeView);
    }

    @Override
    public void loadFragment(List<Fragment> fragments, List<String> titles) {
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The offscreen limit equals the page count, so every tab's fragment stays alive while the
        // user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Titles travel with the pages, and setupWithViewPager reads them for the tab labels, so
        // the two lists must line up index for index.
        viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }
}
