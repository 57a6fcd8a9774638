/*
 * Lets the user type an ID and look it up through FamilyFriendsCarePresenter. A found user is
 * passed as a Serializable "USERINFO" extra to NAddFamilyFriendsApplyActivity, where the
 * application is sent. A network failure or server error code shows a toast and leaves the screen
 * as it is.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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
 * 按用户ID查找并添加亲友
 */
public class NAddUserActivity extends SimpleActivity implements IFamilyFriendsCareView {

    @Override
    public BasePresenter createPresenter() {
        return new FamilyFriendsCarePresenter<>(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.search_user_add));
        LinearLayout content = findViewById(R.id.ll_content);
        EditText etUid = new EditText(this);
        etUid.setId(R.id.et_user_id);
        etUid.setHint(R.string.input_user_id);
        content.addView(etUid);
        Button btSearch = new Button(this);
        btSearch.setId(R.id.bt_search);
        btSearch.setText(R.string.search);
        // Whitespace is trimmed, so "  42 " searches for "42"; an empty field is still sent.
        btSearch.setOnClickListener(v -> ((FamilyFriendsCarePresenter) presenter).findUser(etUid.getText().toString().trim(), new OnLoadDataListener() {
                    @Override
                    public void onSuccess(Object data) {
                        Bundle bundle = new Bundle();
                        // The success data must be a UserInfo, and the key matches the one
                        // NAddFamilyFriendsApplyActivity reads.
                        bundle.putSerializable("USERINFO", (UserInfo) data);
                        readyGo(NAddFamilyFriendsApplyActivity.class, bundle);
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
        content.addView(btSearch);
    }
}
