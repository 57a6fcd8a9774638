/*
 * Drives sign-in for email and several third-party accounts by passing credentials to a LoginModel
 * and handling its callbacks. checkLogin validates email input and, when the input passes, hashes
 * the password and starts emailLogin, while the social methods call the model directly. Every
 * success callback tags the UserInfo with a numeric user type and hands it to the user info data
 * manager. It then stores the user id, token and object in SPUtils, sets ISLOGIN, opens the next
 * screen and closes the login screen. Social logins pick the next screen from a per-provider,
 * per-user first-login flag that is read before it is cleared.
 */
package com.cw.nxwear.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.model.LoginModel;
import com.cw.nxwear.mvp.model.modelInterface.IBaseLoginModel;
import com.cw.nxwear.mvp.view.activity.NLoginActivity;
import com.cw.nxwear.mvp.view.activity.NMainActivity;
import com.cw.nxwear.mvp.view.activity.NPersonalInfoActivity;
import com.cw.nxwear.mvp.view.viewInterface.ILoginView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.utils.AppUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.widget.FitLoader;

/**
 * 登录P层
 */
public class LoginPresenter<T extends ILoginView> extends BaseBlueTooth<T> {
    /**
     * Obtained in the constructor from a ViewModelProvider owned by the view's activity.
     */
    private IBaseLoginModel loginModel;

    public LoginPresenter(T view) {
        super(view);
        ViewModelProvider.AndroidViewModelFactory viewModelFactory = new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance());
        // With the view's activity as the ViewModelStoreOwner, repeated lookups from that activity
        // return the same LoginModel instance.
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewReference.get().getSelfActivity(), viewModelFactory);
        loginModel = viewModelProvider.get(LoginModel.class);
    }

    //检查登录的相关参数
    public int checkLogin(int loginType, String userName, String password, OnLoadDataListener callback) {
        // Returns a string resource id for the first failed check, or -1 once the login request
        // has been sent. A -1 does not mean the login succeeded, because the outcome arrives
        // through the model callbacks. The checks run in order, so an empty name and an empty
        // password together yield the email tip.
        if (TextUtils.isEmpty(userName)) {
            return R.string.pro_login_email_tip;
        } else if (TextUtils.isEmpty(password)) {
            return R.string.CE_inputPassWord;
        } else if (!AppUtils.checkEmail(userName)) {
            return R.string.CE_inputEmail_format_error;
        } else if (password.length() < 8) {
            // Example: a valid email with the seven-character password "abcdefg" returns this
            // message, and no request is made.
            return R.string.CE_input6_16PassWord;
        } else {
            // Only the MD5 hex of the password is sent, and emailLogin stores that hashed form,
            // not the plain text.
            emailLogin(userName, PasswordUtils.md5Hex(password), callback);
        }
        return -1;
    }

    /**
     * 登录规则校验
     *
     * @param userName
     * @param password
     * @return
     */
    public boolean checkRules(String userName, String password) {
        // Uses the same checks and order as checkLogin but returns a boolean and sends nothing, so
        // it can be called repeatedly without side effects.
        if (TextUtils.isEmpty(userName)) {
            return false;
        } else if (TextUtils.isEmpty(password)) {
            return false;
        } else if (!AppUtils.checkEmail(userName)) {
            return false;
        } else if (password.length() < 8) {
            return false;
        } else
            return true;
    }

    //谷歌登录
    public void googleLogin(String googleId, String headIcon, String nickName) {
        // On failure or a server error code the loading indicator is stopped and a toast is shown;
        // only success changes stored state.
        loginModel.googleLogin(viewReference.get().getSelfContext(), googleId, headIcon, nickName, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // User type 8 marks this account source; the other login methods use 4, 2, 5 and
                // 1.
                data.setUserType(8);
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(data);

                AppUtils.isLogin();
                SPUtils.putString("userId", data.getUserId() + "");
                SPUtils.putString("token", data.getToken());//入库
                SPUtils.saveObject("USERINFO", data);//入库
                // The flag is read here and cleared after navigation. As a result, only the first
                // successful login for this user id opens the personal info screen with
                // IS_FORM_REGISTER, and later logins go to the main screen. This method reads and
                // writes the same first_login_qq_ key as qqLogin.
                boolean isFirstLogin = SPUtils.getBoolean("first_login_qq_" + data.getUserId(), true);
                Bundle bundle = new Bundle();
                if (isFirstLogin) {
                    bundle.putBoolean("IS_FORM_REGISTER", true);
                    readyGo(NPersonalInfoActivity.class, bundle);
                } else {
                    bundle.putBoolean("IS_WX_FB_LOGIN", true);
                    readyGo(NMainActivity.class, bundle);
                }
                SPUtils.putBoolean("first_login_qq_" + data.getUserId(), false);//入库
                SPUtils.putBoolean("ISLOGIN", true);//入库
                viewReference.get().getSelfActivity().finish();
            }

            @Override
            public void onFailure() {
                FitLoader.stopLoading(viewReference.get().getSelfContext());
                ToastUtil.show("qq login error");
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> entity) {
                FitLoader.stopLoading(viewReference.get().getSelfContext());
                ToastUtil.show(entity.getMsg());
            }
        });
    }

    public void qqLogin(Context context, String openId, String headIcon, String nickName, String accessToken) {
        // Success stores the same keys as the other social logins, with user type 4.
        loginModel.qqLogin(context, openId, headIcon, nickName, accessToken, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                data.setUserType(4);
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(data);
                AppUtils.isLogin();
                SPUtils.putString("userId", data.getUserId() + "");
                SPUtils.putString("token", data.getToken());//入库
                SPUtils.saveObject("USERINFO", data);//入库
                boolean isFirstLogin = SPUtils.getBoolean("first_login_qq_" + data.getUserId(), true);
                Bundle bundle = new Bundle();
                if (isFirstLogin) {
                    bundle.putBoolean("IS_FORM_REGISTER", true);
                    readyGo(NPersonalInfoActivity.class, bundle);
                } else {
                    bundle.putBoolean("IS_WX_FB_LOGIN", true);
                    readyGo(NMainActivity.class, bundle);
                }
                SPUtils.putBoolean("first_login_qq_" + data.getUserId(), false);//入库
                SPUtils.putBoolean("ISLOGIN", true);//入库
                // The activity is finished only when isBaseView() returns true; navigation and
                // stored state happen either way.
                if (isBaseView()) {
                    viewReference.get().getSelfActivity().finish();
                }
            }

            @Override
            public void onFailure() {
                // The guard covers only stopLoading; the toast is shown regardless.
                if (isBaseView())
                    FitLoader.stopLoading(viewReference.get().getSelfContext());
                ToastUtil.show("qq login error");
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> entity) {
                FitLoader.stopLoading(viewReference.get().getSelfContext());
                ToastUtil.show(entity.getMsg());
            }
        });
    }

    /**
     * Facebook登录
     *
     * @param fbId        fb id
     * @param headIcon    头像
     * @param nickName    昵称
     * @param accessToken 登录令牌
     */
    public void fbLogin(Context context, String fbId, String headIcon, String nickName, String accessToken) {
        // On failure or an error code this callback only shows a toast and does not stop a loading
        // indicator.
        loginModel.fbLogin(context, fbId, headIcon, nickName, accessToken, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // User type 2 marks this account source.
                data.setUserType(2);
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(data);
                AppUtils.isLogin();
                SPUtils.putString("userId", data.getUserId() + "");
                SPUtils.putString("token", data.getToken());//入库
                SPUtils.saveObject("USERINFO", data);//入库
                // Uses its own first_login_fb_ key, so first-login state is tracked separately
                // from the other providers for the same user id.
                boolean isFirstLogin = SPUtils.getBoolean("first_login_fb_" + data.getUserId(), true);
                Bundle bundle = new Bundle();
                if (isFirstLogin) {
                    bundle.putBoolean("IS_FORM_REGISTER", true);
                    readyGo(NPersonalInfoActivity.class, bundle);
                } else {
                    bundle.putBoolean("IS_WX_FB_LOGIN", true);
                    readyGo(NMainActivity.class, bundle);
                }
                SPUtils.putBoolean("first_login_fb_" + data.getUserId(), false);//入库
                SPUtils.putBoolean("ISLOGIN", true);//入库
                if (isBaseView()) {
                    viewReference.get().getSelfActivity().finish();
                }
            }

            @Override
            public void onFailure() {
                ToastUtil.show("fb login error");
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> entity) {
                ToastUtil.show(entity.getMsg());
            }
        });
    }

    /**
     * Unlike the view-based methods, this one finishes the activity and stops loading on the
     * passed context, which must be an Activity because success casts it to one.
     */
    public void wbLogin(Context context, String openid, String accessToken) {
        loginModel.wbLogin(context, openid, accessToken, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // User type 5, with its own first_login_wb_ first-login key.
                data.setUserType(5);
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(data);
                AppUtils.isLogin();
                SPUtils.putString("userId", data.getUserId() + "");
                SPUtils.putString("token", data.getToken());//入库
                SPUtils.saveObject("USERINFO", data);//入库
                boolean isFirstLogin = SPUtils.getBoolean("first_login_wb_" + data.getUserId(), true);
                Bundle bundle = new Bundle();
                if (isFirstLogin) {
                    bundle.putBoolean("IS_FORM_REGISTER", true);
                    readyGo(NPersonalInfoActivity.class, bundle);
                } else {
                    bundle.putBoolean("IS_WX_FB_LOGIN", true);
                    readyGo(NMainActivity.class, bundle);
                }
                SPUtils.putBoolean("first_login_wb_" + data.getUserId(), false);//入库
                SPUtils.putBoolean("ISLOGIN", true);//入库
                ((Activity) context).finish();
            }

            @Override
            public void onFailure() {
                FitLoader.stopLoading(context);
                ToastUtil.show("qq login error");
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> entity) {
                FitLoader.stopLoading(context);
                ToastUtil.show(entity.getMsg());
            }
        });
    }

    //邮箱登录
    private void emailLogin(String userName, String password, OnLoadDataListener callback) {
        // The caller's callback only sees server error codes, since success and network failure
        // are handled here; callback may be null.
        loginModel.login(viewReference.get().getSelfContext(), userName, password, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // User type 1 marks email accounts.
                data.setUserType(1);
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(data);

                AppUtils.isLogin();
                SPUtils.putString("userId", data.getUserId() + "");
                SPUtils.putString("token", data.getToken());//入库
                SPUtils.saveObject("USERINFO", data);//入库
                // Stores the entered email and the password value it was given, which checkLogin
                // has already hashed.
                SPUtils.putString("usercount", userName);//入库
                SPUtils.putString("password", password);//入库

                // Email login always goes to the main screen, with no first-login check and no
                // extras.
                readyGo(NMainActivity.class);
                SPUtils.putBoolean("ISLOGIN", true);//入库
                // Closes NLoginActivity by class through ActivityManager rather than finishing the
                // view's own activity.
                ActivityManager.getAppManager().finishActivity(NLoginActivity.class);
            }

            @Override
            public void onFailure() {
                ToastUtil.show("email login error");
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> entity) {
                if (callback != null) {
                    callback.onCodeError(entity);
                }
            }
        });
    }
}
