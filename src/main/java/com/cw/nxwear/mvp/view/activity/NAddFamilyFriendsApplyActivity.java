/*
 * Shows a found user's name and ID, with a button that sends that user a family-and-friends
 * application. The user comes from the "USERINFO" intent extra written by NAddUserActivity. A
 * successful application shows a toast and closes the screen; a failure keeps the screen open and
 * shows a network or server message.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.cw.nxwear.mvp.presenter.FamilyFriendsCarePresenter;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.network.config.BaseEntity;
import com.nortaro.commonlib.utils.ToastUtil;

/**
 * 向找到的用户("USERINFO")发送亲友申请
 */
public class NAddFamilyFriendsApplyActivity extends SimpleActivity implements IFamilyFriendsCareView {

    @Override
    public BasePresenter createPresenter() {
        return new FamilyFriendsCarePresenter<>(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.add_family));
        LinearLayout content = findViewById(R.id.ll_content);
        // The extra must be present; without it, the next line fails on null.
        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("USERINFO");
        TextView tvName = new TextView(this);
        tvName.setText(userInfo.getNickName() + "  ID: " + userInfo.getUserId());
        content.addView(tvName);
        Button btApply = new Button(this);
        btApply.setId(R.id.bt_apply);
        btApply.setText(R.string.send_apply);
        // The ID is sent in its string form, and every tap sends another application.
        btApply.setOnClickListener(v -> ((FamilyFriendsCarePresenter) presenter).applyAssociatedUser(userInfo.getUserId() + "", new OnLoadDataListener() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showToast(R.string.apply_sent);
                        // Returns to the previous screen only on success.
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        ToastUtil.showToast(R.string.network_error);
                    }

                    @Override
                    public void onCodeError(BaseEntity entity) {
                        ToastUtil.showToast(entity.getMsg());
                    }
                }));
        content.addView(btApply);
    }
}
