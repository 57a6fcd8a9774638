/*
 * A screen for adding family or friends, either by manual entry in another screen or by scanning a
 * QR code. A scan first sets the camera permission on the presenter, then opens the scanner for a
 * result only if the permission request returns true. The scanner's text is parsed as JSON and its
 * Uid is looked up through the presenter. A found user is passed as a serialized UserInfo to the
 * apply screen. Empty, malformed or unrecognised codes show the identification failure toast. The
 * title view comes from a ButterKnife field and the layout from getLayoutId.
 */
package com.cw.nxwear.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.presenter.FamilyFriendsCarePresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.cw.nxwear.network.config.BaseEntity;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;

public class NAddFamilyFriendsActivity extends MultipleActivity implements IFamilyFriendsCareView {
    /**
     * The same code is passed to readyGoForResult and matched in onActivityResult, which ties the
     * scan launch to its result branch.
     */
    private static final int REQUEST_CODE_SCAN_QR_CODE = 100;

    /**
     * Filled by ButterKnife binding; getTitleView returns it, so it is null until binding has
     * happened.
     */
    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitleText(getString(com.nortaro.commonlib.R.string.add_family));
    }

    @Override
    public BasePresenter createPresenter() {
        return new FamilyFriendsCarePresenter<>(this);
    }

    @Override
    public View getTitleView() {
        return llTitle;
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the scan request is handled here; every other request code falls through to the
        // base implementation.
        switch (requestCode) {
            case REQUEST_CODE_SCAN_QR_CODE:
                // Cancelled or failed scans fall through with no message.
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra("SCAN_RESULT");
                    if (TextUtils.isEmpty(result)) {
                        ToastUtil.showToast(WordUtil.getString(com.nortaro.commonlib.R.string.identification_failure));
                        return;
                    }
                    try {
                        // Malformed text makes parseObject throw a JSONException, which the catch
                        // below turns into the failure toast.
                        JSONObject obj = JSON.parseObject(result);
                        // Any one of the four keys is enough to accept the code, but only Uid is
                        // used, so a code without it is unrecognised.
                        if (obj.containsKey("Com") || obj.containsKey("Mod")
                                || obj.containsKey("Ver") || obj.containsKey("Uid")) {
                            // Example: {"Com":"x"} passes the key check, getString("Uid") returns
                            // null, and the toast below is shown.
                            String uid = obj.getString("Uid");
                            if (TextUtils.isEmpty(uid)) {
                                ToastUtil.showToast(WordUtil.getString(com.nortaro.commonlib.R.string.identification_failure));
                                return;
                            }
                            ((FamilyFriendsCarePresenter) presenter).findUser(uid, new OnLoadDataListener<UserInfo>() {
                                @Override
                                public void onSuccess(UserInfo userInfo) {
                                    Bundle bundle = new Bundle();
                                    // The looked-up user goes to the apply screen under the key
                                    // "USERINFO".
                                    bundle.putSerializable("USERINFO", userInfo);
                                    readyGo(NAddFamilyFriendsApplyActivity.class, bundle);
                                }

                                @Override
                                public void onFailure() {

                                }

                                @Override
                                public void onCodeError(BaseEntity error) {

                                }
                            });
                        } else {
                            ToastUtil.showToast(WordUtil.getString(com.nortaro.commonlib.R.string.identification_failure));
                            return;
                        }
                    } catch (JSONException e) {
                        ToastUtil.showToast(WordUtil.getString(com.nortaro.commonlib.R.string.identification_failure));
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
    @OnClick({R.id.civ_user_add, R.id.civ_scan_add})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_user_add:
                readyGo(NAddUserActivity.class);
                break;
            case R.id.civ_scan_add:
                ((FamilyFriendsCarePresenter) presenter).permissions = new String[]{Manifest.permission.CAMERA};
                // The scanner opens only when this returns true; otherwise nothing more happens on
                // this tap.
                if (((FamilyFriendsCarePresenter) presenter).requestPermissionCamera()) {
                    readyGoForResult(NScanQRCodeActivity.class, REQUEST_CODE_SCAN_QR_CODE);
                }
                break;
            case R.id.tv_left:
                onBackPressed();
                SystemUtils.hideKeyboardSafe(selfContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public int getLayoutId() {
        // This screen supplies a real layout resource, unlike the binding-inflated screens that
        // return 0.
        return R.layout.activity_add_family_friends;
    }
}
