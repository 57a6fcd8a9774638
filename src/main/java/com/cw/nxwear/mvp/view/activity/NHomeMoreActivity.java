package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;

/**
 * 更多: 关于, 语言, 账号
 */
public class NHomeMoreActivity extends MultipleActivity implements IBaseView {

    @Override
    public BasePresenter createPresenter() {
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

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.more));
        LinearLayout content = findViewById(R.id.ll_content);
        addRow(content, R.string.about, NAboutActivity.class);
        addRow(content, R.string.system_language, NLanguageSettingActivity.class);
        addRow(content, R.string.account_manage, NAccountManageActivity.class);
    }

    private void addRow(LinearLayout content, int title, Class<?> clazz) {
        TextView row = new TextView(this);
        row.setText(title);
        row.setPadding(0, 32, 0, 32);
        row.setOnClickListener(v -> readyGo(clazz));
        content.addView(row);
    }
}
