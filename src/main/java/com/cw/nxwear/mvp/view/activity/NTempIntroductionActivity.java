/*
 * Shows a static temperature explanation screen, titled with the temperature_v2 string over a
 * transparent title bar. Its views come from inflating the binding in createContentView, not from
 * a layout id, which is why getLayoutId returns 0. getTitleView reads from that binding, so it
 * works only after createContentView has run. The screen holds a TemperaturePresenter, but its
 * loadFragment callback does nothing.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cw.nxwear.databinding.ActivityTempIntroductionBinding;
import com.cw.nxwear.mvp.presenter.TemperaturePresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.ITemperatureView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.List;

public class NTempIntroductionActivity extends MultipleActivity implements ITemperatureView {
    private ActivityTempIntroductionBinding tempIntroductionBinding;

    @Override
    public BasePresenter createPresenter() {
        return new TemperaturePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the view tree is supplied by createContentView instead.
        return 0;
    }

    @Override
    public View getTitleView() {
        // The binding is null until createContentView has run.
        return tempIntroductionBinding.llHeartRoot;
    }

    @Override
    public View createContentView() {
        // This is the only place tempIntroductionBinding is assigned.
        tempIntroductionBinding = ActivityTempIntroductionBinding.inflate(getLayoutInflater());
        return tempIntroductionBinding.getRoot();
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
        setTitle(WordUtil.getString(com.nortaro.commonlib.R.string.temperature_v2));
        setTitleBarColor(R.color.transparent);
    }

    @Override
    public void loadFragment(List<Fragment> fragmentList, List<String> titles) {

    }
}
