/*
 * Shows the bound ring's stored name and connection state and offers an unbind button. Both texts
 * are read once when the view is built, so the state label does not change while the screen is
 * open.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;
import com.cw.nxwear.bluetooth.K6BlueTools;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;

/**
 * 我的戒指: 名称, 连接状态, 解除绑定
 */
public class NMyRingActivity extends SimpleActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.my_ring));
        LinearLayout content = findViewById(R.id.ll_content);
        TextView tvName = new TextView(this);
        tvName.setText(CEBlueSharedPreference.getDeviceName());
        content.addView(tvName);
        TextView tvState = new TextView(this);
        tvState.setText(K6BlueTools.isConnectOk() ? R.string.CE_Connected : R.string.CE_Disconnected);
        content.addView(tvState);
        Button btUnbind = new Button(this);
        btUnbind.setId(R.id.bt_unbind);
        btUnbind.setText(R.string.unbind);
        // removeBond reads the stored address before it is cleared; swapping those steps would
        // pass the cleared value instead. After disconnecting, the name and address are blanked,
        // so no saved device remains for other screens.
        btUnbind.setOnClickListener(v -> {
            K6BlueTools.removeBond(CEBlueSharedPreference.getDevAddress());
            BluetoothHelper.getInstance().disconnect();
            CEBlueSharedPreference.setDevAddress("");
            CEBlueSharedPreference.setDeviceName("");
            finish();
        });
        content.addView(btUnbind);
    }
}
