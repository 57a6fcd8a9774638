/*
 * An about screen whose layout is inflated through view binding in createContentView; initViews
 * then sets the title and fills in the version line.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cw.nxwear.databinding.ActivityAboutBinding;
import com.cw.nxwear.mvp.presenter.AboutPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IAboutView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

public class NAboutActivity extends MultipleActivity implements IAboutView{
private ActivityAboutBinding binding;
@Override
public BasePresenter createPresenter() {
    return new AboutPresenter<>(this);
}

@Override
public View getTitleView() {
    // Reads from the binding, so createContentView must already have run, or the binding is still
    // null.
    return binding.llRoot;
}

@Override
public View createContentView() {
    binding = ActivityAboutBinding.inflate(getLayoutInflater());
    return binding.getRoot();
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
    setTitleText(WordUtil.getString(R.string.about));
    // The version text is the fixed string "1.1.0" formatted into the app_new_version_code
    // resource.
    binding.tvVersion.setText(String.format(WordUtil.getString(R.string.app_new_version_code),"1.1.0"));
}

@Override
public int getLayoutId() {
    // Returns 0; the content view comes from the binding inflated in createContentView.
    return 0;
}
}
