/*
 * Builds the temperature screen's three pages, a day page plus week and month summary pages, with
 * matching titles, and hands both lists to the view. The two lists line up by index, so the title
 * at position n labels the fragment at position n.
 */
package com.cw.nxwear.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.cw.nxwear.R;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.fragment.TemperatureDayFragment;
import com.cw.nxwear.mvp.view.fragment.TemperatureSummaryFragment;
import com.cw.nxwear.mvp.view.viewInterface.ITemperatureView;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 体温主界面: 日 / 周 / 月 页面
 */
public class TemperaturePresenter<T extends ITemperatureView> extends BasePresenter<T> {

    public TemperaturePresenter(T view) {
        super(view);
    }

    //sleepTimeView 不为 0 时日页面显示那一天
    public void initFragment(long sleepTimeView) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TemperatureDayFragment());
        fragments.add(TemperatureSummaryFragment.newInstance(TemperatureSummaryFragment.WEEK));
        fragments.add(TemperatureSummaryFragment.newInstance(TemperatureSummaryFragment.MONTH));
        List<String> titles = new ArrayList<>();
        titles.add(WordUtil.getString(R.string.temp_day));
        titles.add(WordUtil.getString(R.string.temp_week));
        titles.add(WordUtil.getString(R.string.temp_month));
        // A nonzero time is pushed to the shared day LiveData before the pages are handed over,
        // and setValue must run on the main thread. With 0, the LiveData keeps its current value.
        if (sleepTimeView != 0)
            MyLiveData.getInstance().tempDayLiveData.setValue(sleepTimeView);
        if (isBaseView())
            viewRef.get().loadFragment(fragments, titles);
    }
}
