/*
 * Sets up the sleep detail pager with day, week and month pages. initFragment fills titleList and
 * asks getFragment for the matching fragments, each given the same day value. It then passes both
 * lists to the view's loadFragment.
 */
package com.cw.nxwear.mvp.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.mvp.view.fragment.SleepDetailFragment;
import com.cw.nxwear.mvp.view.fragment.SleepMonthDetailFragment;
import com.cw.nxwear.mvp.view.fragment.SleepWeekDetailFragment;
import com.cw.nxwear.mvp.view.viewInterface.ISleepDetailView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class SleepDetailPresenter<T extends ISleepDetailView> extends BaseBlueTooth<T> {
    private long sleepTimeView;
    /**
     * Public and reused across calls; initFragment clears it before refilling, so after each call
     * it holds exactly three titles.
     */
    public List<String> titleList = new ArrayList<>();

    public SleepDetailPresenter(T view) {
        super(view);
    }

    public void initFragment(long sleepTimeView){
        // Titles are added in the same order as the fragments built in getFragment, afresh on each
        // call.
        titleList.clear();
        titleList.add(WordUtil.getString(R.string.day));
        titleList.add(WordUtil.getString(R.string.Week));
        titleList.add(WordUtil.getString(R.string.Month));
        viewRef.get().loadFragment(getFragment(sleepTimeView),titleList);
    }

    /**
     *
     * @param sleepTimeView 传当前天
     */
    private List<Fragment> getFragment(long sleepTimeView){
        // Builds the fragments in the same order as the titles: index 0 is day, 1 is week and 2 is
        // month.
        List<Fragment> fragmentList = new ArrayList<>();
        // All three fragments share one Bundle and read the day from its "SLEEP_TIME_VIEW" key.
        // Because setArguments keeps this same Bundle, changing it afterwards would affect all
        // three fragments.
        Bundle bundle = new Bundle();
        bundle.putLong("SLEEP_TIME_VIEW",sleepTimeView);
        Fragment dayDetail = new SleepDetailFragment();
        Fragment weekDetail = new SleepWeekDetailFragment();
        Fragment monthDetail = new SleepMonthDetailFragment();
        dayDetail.setArguments(bundle);
        weekDetail.setArguments(bundle);
        monthDetail.setArguments(bundle);
        fragmentList.add(dayDetail);
        fragmentList.add(weekDetail);
        fragmentList.add(monthDetail);

        return fragmentList;
    }
}
