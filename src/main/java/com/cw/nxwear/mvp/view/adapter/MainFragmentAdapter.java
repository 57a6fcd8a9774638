/*
 * Feeds a ViewPager2 from a list of prebuilt fragments. addFragment appends to the list, and
 * createFragment returns the stored instance at the given position.
 */
package com.cw.nxwear.mvp.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页四个Tab的ViewPager2适配器, createFragment 返回列表里的同一个实例
 */
public class MainFragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList = new ArrayList<>();

    public MainFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void addFragment(List<Fragment> fragments) {
        // Appends instead of replacing and sends no change notification, so it needs to be called
        // before the adapter is attached.
        fragmentList.addAll(fragments);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
