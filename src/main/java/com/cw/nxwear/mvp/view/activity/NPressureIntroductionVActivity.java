/*
 * Shows the pressure introduction layout under a transparent toolbar titled with the pressure
 * string. It uses view binding for its content and a HeartRatePresenter. initView makes no
 * presenter call, and loadFragment ignores any fragment list it receives.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cw.nxwear.databinding.ActivityPressureIntroductionBinding;
import com.cw.nxwear.mvp.presenter.HeartRatePresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IHeartRateView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.List;

public class NPressureIntroductionVActivity extends MultipleActivity implements IHeartRateView {
    private ActivityPressureIntroductionBinding binding;

    @Override
    public int getLayoutId() {
        // Returns 0 because the content view is supplied by inflateContentView.
        return 0;
    }

    @Override
    public View inflateContentView() {
        // This must be assigned before getTitleView, which reads binding.llHeartRoot.
        binding = ActivityPressureIntroductionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public View getTitleView() {
        return binding.llHeartRoot;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return selfActivity;
    }

    @Override
    public Context getSelfContext() {
        return selfContext;
    }

    @Override
    public BasePresenter createPresenter() {
        return new HeartRatePresenter<>(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolbarTitle(WordUtil.getString(R.string.pressure));
        setToolbarBackground(R.color.transparent);
    }

    @Override
    public void loadFragment(List<Fragment> fragmentList) {

    }
}
