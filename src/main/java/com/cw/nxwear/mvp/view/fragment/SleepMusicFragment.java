/*
 * Loads music tags through its own SleepingMusicPresenter and turns the result into one tab per
 * tag, each backed by a fragment in a ViewPager. The base class gets no presenter here, so this
 * class creates the presenter in initData and detaches it in onDestroy itself. A tap on the empty
 * view asks for the tag list again.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.SleepingMusicPresenter;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.view.adapter.BaseFragmentAdapter;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.ISleepingMusicView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 睡眠页的"助眠音乐": 服务器的音乐标签做标签页, 每页一个音乐列表
 */
public class SleepMusicFragment extends MultipleFragment implements ISleepingMusicView {
    private SleepingMusicPresenter<ISleepingMusicView> musicPresenter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View tvEmpty;

    @Override
    public BaseFmPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_music;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = getView().findViewById(R.id.tabLayout);
        viewPager = getView().findViewById(R.id.viewPager);
        tvEmpty = getView().findViewById(R.id.tv_empty);
        // Retries the tag request; musicPresenter is set in initData, which the base calls right
        // after initView.
        tvEmpty.setOnClickListener(v -> musicPresenter.getMusicTagTypeList());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //音乐标签的P层走手表P层基类(BaseBlueTooth), 不挂在Fragment P层上
        musicPresenter = new SleepingMusicPresenter<>(this);
        musicPresenter.getMusicTagTypeList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (musicPresenter != null)
            musicPresenter.detachView();
    }

    @Override
    public void loadFragment(List<Fragment> fragments, List<String> titles, boolean isNetErr) {
        // Drops results that arrive when the fragment no longer has a view.
        if (getView() == null)
            return;
        // Null and empty lists both show the empty view; an empty list still installs an adapter
        // with no pages.
        tvEmpty.setVisibility(fragments == null || fragments.isEmpty() ? View.VISIBLE : View.GONE);
        if (fragments == null)
            return;
        viewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragments, titles));
        // setupWithViewPager builds one tab for each adapter page.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }
}
