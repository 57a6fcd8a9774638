/*
 * Hosts the temperature pages as tabbed fragments in a ViewPager. readExtras stores the
 * SLEEP_TIME_VIEW value, and initView passes it to TemperaturePresenter.initFragment. The
 * fragments and titles given to loadFragment build the adapter and the tabs. The calendar icon in
 * the title bar leads to onCalendarClick, which opens NTempCalendarActivity.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cw.nxwear.databinding.ActivityTemperatureBinding;
import com.cw.nxwear.mvp.presenter.TemperaturePresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.BaseFragmentAdapter;
import com.cw.nxwear.mvp.view.viewInterface.ITemperatureView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class NTemperatureActivity extends MultipleActivity implements ITemperatureView {
    private ActivityTemperatureBinding binding;
    /**
     * Holds the SLEEP_TIME_VIEW extra; Bundle.getLong gives 0 when the key is missing.
     */
    private long sleepTimeView;
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    public BasePresenter createPresenter() {
        return new TemperaturePresenter<>(this);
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
        // This reads from binding, so it depends on createContentView having run first.
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        binding = ActivityTemperatureBinding.inflate(getLayoutInflater());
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
        setTitle(WordUtil.getString(R.string.temperature));
        // The right button shows only the calendar icon, with empty text.
        setRightButton("", R.mipmap.icon_canlendar, 0);

        ((TemperaturePresenter) presenter).initFragment(sleepTimeView);
    }

    @Override
    public void onCalendarClick(View view) {
        SystemUtils.hideKeyboardSafe(context);
        // The picked day does not come back here as a result; NTempCalendarActivity posts it to
        // MyLiveData instead.
        readyGo(NTempCalendarActivity.class);
    }

    @Override
    public void loadFragment(List<Fragment> fragments, List<String> titles) {
        // The field is replaced before the checks, so a null or empty list also drops the previous
        // list, while the pager keeps whatever it showed before.
        fragmentList = fragments;

        if (fragmentList == null) {
            return;
        }

        if (fragmentList.size() <= 0) {
            return;
        }

        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        // The offscreen limit equals the page count, so every page stays alive: with 3 fragments,
        // all 3 are kept instead of being rebuilt on swipe.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager.setAdapter(fragmentAdapter);// 放入Fragment的adapter
        binding.viewPager.setCurrentItem(0);
        // The tabs are linked after the adapter is set, so TabLayout builds them from the
        // adapter's page titles.
        binding.itemTitle.tbLayout.setupWithViewPager(binding.viewPager);
    }
}
