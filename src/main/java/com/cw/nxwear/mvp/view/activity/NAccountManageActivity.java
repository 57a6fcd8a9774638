/*
 * An account management screen that shows the user's email and an icon for the third-party login
 * type, both read from the user info cached in initViews. Taps are routed by tourist state and
 * user type. The email row opens the email account screen only for a non-tourist of type 1 and
 * otherwise opens the login screen. The third-party row opens the login screen for tourists and
 * type 1, and otherwise asks for confirmation before calling AppUtils.toLoginActivity.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.databinding.ActivityAccountManageBinding;
import com.cw.nxwear.mvp.presenter.AccountManagePresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IAccountManageView;
import com.cw.nxwear.utils.AppUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.xuexiang.xui.utils.DensityUtils;

public class NAccountManageActivity extends MultipleActivity implements IAccountManageView {
private ActivityAccountManageBinding binding;
/**
 * Filled once in initViews and read by onClick and getRes, so initViews must run before either is
 * used.
 */
private UserInfo userInfo;
@Override
public BasePresenter createPresenter() {
    return new AccountManagePresenter<>(this);
}

@Override
public View getTitleView() {
    return binding.llRoot;
}

@Override
public View createContentView() {
    binding = ActivityAccountManageBinding.inflate(getLayoutInflater());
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
    setTitleText(WordUtil.getString(R.string.account_management));
    userInfo = AppUtils.getUserInfo();
    binding.civEmailAccount.setDefaultContent(userInfo.getEmail());
    binding.civThirdPartyLogin.setRightIcon(getRes());
}

@OnClick({com.cw.nxwear.R.id.civ_email_account, com.cw.nxwear.R.id.civ_third_party_login})
@Override
public void onClick(View view) {
    switch (view.getId()) {
        case com.cw.nxwear.R.id.civ_email_account:
            // Example: a non-tourist of type 4 gives 1 != 4, which is true, so they are sent to
            // login instead of the email screen.
            if (AppUtils.isTourist() || 1 != userInfo.getUserType()) {
                Intent intent = new Intent();
                // The start goes through the application context rather than this activity, which
                // Android requires to carry FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(MyApplication.getInstance(), NLoginActivity.class);
                MyApplication.getInstance().startActivity(intent);
            } else {
                readyGo(NEmailAccountActivity.class);
            }
            break;
        // The branch mirrors the email row's condition, so for a non-tourist exactly one of the
        // two rows leads to the login screen.
        case com.cw.nxwear.R.id.civ_third_party_login:
            //取消绑定 进入登录页
            if (AppUtils.isTourist() || 1 == userInfo.getUserType()) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(MyApplication.getInstance(), NLoginActivity.class);
                MyApplication.getInstance().startActivity(intent);
            } else {
                showCancelledDialog();
            }
            break;
        case com.cw.nxwear.R.id.tv_left:
            onBackPressed();
            SystemUtils.hideKeyboardSafe(selfContext);
            break;
        default:
            break;
    }
}

// Icon for the third-party account type the user logged in with
private int getRes() {
    // Maps types 4, 3, 5, 2 and 8 to their mipmap icons; every other type, including 1, yields 0,
    // which is passed unchanged to setRightIcon.
    if (4 == userInfo.getUserType()) {
        return R.mipmap.ic_account_qq;
    } else if (3 == userInfo.getUserType()) {
        return R.mipmap.ic_account_wx;
    } else if (5 == userInfo.getUserType()) {
        return R.mipmap.ic_account_wb;
    } else if (2 == userInfo.getUserType()) {
        return R.mipmap.ic_account_fb;
    }else if (8 == userInfo.getUserType()) {
        return R.mipmap.ic_account_google;
    } else {
        return 0;
    }
}

/**
 * A two-button dialog: the left button only dismisses it; the right button calls
 * AppUtils.toLoginActivity and then dismisses it.
 */
private void showCancelledDialog() {
    final CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(selfContext, "", WordUtil.getString(R.string.cancel_login));
    dialog.getRightTv().setTextColor(selfContext.getResources().getColor(R.color.C111));
    dialog.getRightTv().setText(WordUtil.getString(com.cw.nxwear.R.string.sure));
    dialog.getLeftTv().setText(WordUtil.getString(com.cw.nxwear.R.string.cancel));
    dialog.getTvContent().setTextColor(selfContext.getResources().getColor(com.cw.nxwear.R.color.white));
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.getLl_content().getLayoutParams();
    // getDimension returns pixels as a float; the cast truncates it to whole pixels for the layout
    // height.
    layoutParams.height = (int) getSelfContext().getResources().getDimension(com.chad.library.R.dimen.dp_40);
    dialog.getLl_content().setLayoutParams(layoutParams);

    dialog.setOnLeftBtnListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();

        }
    });
    dialog.setOnRightBtnListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppUtils.toLoginActivity();
            dialog.dismiss();
        }
    });
    dialog.show();
}

@Override
public int getLayoutId() {
    // Returns 0; the content view comes from the binding inflated in createContentView.
    return 0;
}
}
