/*
 * Edits the per-session exercise target in minutes, stored in preferences under SPORT_TARGET. The
 * field opens with the saved value or 30. The save action checks the value and stores it before
 * closing.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;

/**
 * 运动目标: 每次运动的时长 (分钟), 运动中的计时页显示是否达到
 */
public class NSetTargetActivity extends MultipleActivity implements IBaseView {
    /**
     * The preference key and its default; any screen reading the target needs both to get the same
     * fallback.
     */
    public static final String SPORT_TARGET = "SPORT_TARGET";
    public static final int DEFAULT_TARGET = 30;
    private EditText etTarget;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_target;
    }

    @Override
    public View getTitleView() {
        // Root of the title bar in this layout, returned for the base class's title handling.
        return findViewById(R.id.ll_myTitle);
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
        setTitleText(getString(R.string.sport_target));
        setRightTitle(getString(R.string.sport_save), 0, 0);
        etTarget = findViewById(R.id.et_target);
        etTarget.setText(String.valueOf(SPUtils.getInt(SPORT_TARGET, DEFAULT_TARGET)));
    }

    //1 到 600 分钟
    @Override
    public void onSaveClick(View view) {
        String text = etTarget.getText().toString().trim();
        // An empty field counts as 0 and so fails the range check below.
        int minutes = text.isEmpty() ? 0 : Integer.parseInt(text);
        // Both ends are allowed: 0 and 601 are rejected with a toast and nothing stored, while 45
        // is saved.
        if (minutes < 1 || minutes > 600) {
            ToastUtil.show(R.string.sport_target_invalid);
            return;
        }
        SPUtils.putInt(SPORT_TARGET, minutes);
        finish();
    }
}
