/*
 * Hosts the blood-oxygen day page in its layout container without a presenter. It returns itself
 * as both the activity and the context for the view interface.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.fragment.BloodOxygenDayFragment;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;

/**
 * 血氧详情: 血氧日页面
 */
public class NBloodOxygenActivity extends MultipleActivity implements IBaseView {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_oxygen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.blood_oxygen));
        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would stack a second copy. commitNow adds it synchronously.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new BloodOxygenDayFragment()).commitNow();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this;
    }

    @Override
    public Context getSelfContext() {
        return this;
    }
}
