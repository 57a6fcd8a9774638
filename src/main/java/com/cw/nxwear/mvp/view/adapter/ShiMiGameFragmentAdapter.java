/*
 * Pager adapter that shows one page per Fragment in a list held by reference. setFragments swaps
 * in a new list and calls notifyDataSetChanged so the pager recounts its pages.
 */
package com.cw.nxwear.mvp.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 游戏Fragment
 */

public class ShiMiGameFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;

    public ShiMiGameFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // i must be a valid index into the current list.
        return mFragments.get(i);
    }

    public void setFragments(List<Fragment> fragments){
        this.mFragments=fragments;
        notifyDataSetChanged();
    }
}
