/*
 * Base for presenter-less screens that share the activity_simple layout; subclasses implement
 * initView and fill the ll_content container. It hands ll_root to MultipleActivity as the view
 * that gets status-bar padding.
 */
package com.cw.nxwear.mvp.view.activity.base;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;

/**
 * 简单页面基类: 布局 activity_simple (标题栏 + ll_content), 状态栏边距加在 ll_root 上, 默认没有P层
 */
public abstract class SimpleActivity extends MultipleActivity implements IBaseView {

    @Override
    public BasePresenter createPresenter() {
        // A null presenter means nothing is registered on the lifecycle or detached.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.ll_root);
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
