/*
 * Handles the forgot-password flow against the server. getEmailVerify asks for a code and forwards
 * the outcome to the listener. checkRestPassword first validates the form locally and calls the
 * server only when every field passes, sending the md5 of the new password with the email and
 * code. On success it informs the listener, posts true to MyLiveData's pwdResetSuccessfulLiveData
 * so another screen can react, and finishes the current activity if the view is still attached.
 */
package com.cw.nxwear.mvp.presenter;

import android.text.TextUtils;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.view.viewInterface.IForgotPasswordView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.cw.nxwear.utils.AppUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.PasswordUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 忘记密码P层: 发送邮箱验证码, 校验后重置密码
 */
public class ForgotPasswordViewPresenter<T extends IForgotPasswordView> extends BaseBlueTooth<T> {

    public ForgotPasswordViewPresenter(T view) {
        super(view);
    }

    //发送邮箱验证码
    public void getEmailVerify(String email, OnLoadDataListener listener) {
        // None of the three callbacks null-checks the listener, so callers must pass one.
        RetrofitFactory.getInstence().API(HttpInterface.class).getEmailVerify(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onSuccess(Object data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        listener.onCodeError(baseEntity);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        listener.onFailure();
                    }
                });
    }

    /**
     * 本地校验邮箱, 密码, 验证码; 有错时返回 错误项 -> 提示文字id, 不请求服务器.
     * 校验通过后重置密码, 成功后通知登录页并关闭本页
     */
    public Map<String, Integer> checkRestPassword(String email, String pwd, String pwdAgain, String code, OnLoadDataListener listener) {
        // Keys used are "email_check", "passWord_check" and "vCode_check". Each holds at most one
        // message: the first rule in its chain that fails.
        Map<String, Integer> result = new HashMap<>();
        if (TextUtils.isEmpty(email)) {
            result.put("email_check", R.string.pro_login_email_tip);
        } else if (!AppUtils.checkEmail(email)) {
            result.put("email_check", R.string.CE_inputEmail_format_error);
        }
        if (TextUtils.isEmpty(pwd)) {
            result.put("passWord_check", R.string.CE_inputPassWord);
        } else if (pwd.length() < 8) {
            result.put("passWord_check", R.string.CE_input6_16PassWord);
        } else if (!pwd.equals(pwdAgain)) {
            result.put("passWord_check", R.string.pwd_not_same);
        }
        if (TextUtils.isEmpty(code)) {
            result.put("vCode_check", R.string.input_code_tip);
        }
        // Any error returns here before any request. For example, an empty code with valid other
        // fields gives a map holding only "vCode_check".
        if (!result.isEmpty()) {
            return result;
        }
        // The raw password is never sent; PasswordUtils.md5Hex(pwd) is sent instead.
        RetrofitFactory.getInstence().API(HttpInterface.class).resetPassword(email, PasswordUtils.md5Hex(pwd), code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(isBaseView() ? viewReference.get().getSelfContext() : null, true) {
                    @Override
                    public void onSuccess(Object data) {
                        listener.onSuccess(data);
                        // Posted before the activity finishes, so observers of the shared LiveData
                        // learn of the reset even though this screen closes.
                        MyLiveData.getInstance().pwdResetSuccessfulLiveData.postValue(true);
                        if (isBaseView()) {
                            viewReference.get().getSelfActivity().finish();
                        }
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        listener.onCodeError(baseEntity);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        listener.onFailure();
                    }
                });
        // An empty map here means validation passed and the request is in flight. The outcome
        // arrives later through the listener.
        return result;
    }
}
