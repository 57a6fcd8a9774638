/*
 * Shows a screen with only its title; it has no other views or logic of its own.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;

/**
 * 设置目标 (目标设置在运动页)
 */
public class NSetTargetActivityV2 extends SimpleActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.set_target));
    }
}
