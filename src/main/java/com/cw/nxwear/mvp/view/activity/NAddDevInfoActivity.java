/*
 * A screen offering a device-add button, with its layout inflated through view binding. Tapping
 * the button runs the base click handling first, then asks the presenter to open the Bluetooth
 * scan screen.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.cw.nxwear.R;
import com.cw.nxwear.databinding.ActivityAddDevInfoBinding;
import com.cw.nxwear.mvp.presenter.AddDevInfoPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IAddDevInfoView;

public class NAddDevInfoActivity extends MultipleActivity implements IAddDevInfoView {
    private ActivityAddDevInfoBinding activityAddDevInfoBinding;
    @Override
    public BasePresenter createPresenter() {
        return new AddDevInfoPresenter<>(this);
    }

    @Override
    public View getTitleView() {
        // The title comes from the included title layout inside the binding, so createContentView
        // must already have run.
        return activityAddDevInfoBinding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        activityAddDevInfoBinding = ActivityAddDevInfoBinding.inflate(getLayoutInflater());
        return activityAddDevInfoBinding.getRoot();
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
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @OnClick({R.id.bt_addDev})
    @Override
    public void onClick(View view) {
        // The base handler sees every click before the switch here.
        super.onClick(view);
        switch (view.getId()){
            case R.id.bt_addDev:
                ((AddDevInfoPresenter)presenter).openScanBlueActivity();
                break;
            default:break;
        }

    }

    @Override
    public int getLayoutId() {
        // Returns 0; the content view comes from the binding inflated in createContentView.
        return 0;
    }
}
