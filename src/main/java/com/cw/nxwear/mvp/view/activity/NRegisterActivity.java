/*
 * Registers an e-mail account. Values passed from the login screen prefill the two fields. The
 * register button checks the input locally and writes any problem into the error label; if the
 * input passes, it posts the e-mail and an MD5 hex of the password. Success shows a toast and
 * closes the screen; server rejections and failures are written into the same label.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.cw.nxwear.utils.AppUtils;
import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 邮箱注册: 登录页带入 EMAIL, PWS; 注册成功后回到登录页登录
 */
public class NRegisterActivity extends MultipleActivity {
    /**
     * Prefill values from the EMAIL and PWS arguments; a missing argument leaves its field empty.
     */
    private String email;
    private String pws;
    private EditText etEmail;
    private EditText etPwd;
    private TextView tvError;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void parseArguments(@NonNull Bundle argument) {
        email = argument.getString("EMAIL");
        pws = argument.getString("PWS");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.register));
        etEmail = findViewById(R.id.et_register_email);
        etPwd = findViewById(R.id.et_register_pwd);
        tvError = findViewById(R.id.tv_register_error);
        etEmail.setText(email);
        etPwd.setText(pws);
        // The button is wired in code here, and onClick below filters clicks by id.
        findViewById(R.id.bt_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.bt_register) {
            SystemUtils.hideKeyBoard(mActivity);
            // Both inputs are trimmed, so surrounding spaces are neither checked nor sent.
            register(etEmail.getText().toString().trim(), etPwd.getText().toString().trim());
        }
    }

    private void register(String email, String pwd) {
        // Checks run in order and stop at the first failure: first the e-mail format, then a
        // password of at least 8 characters. For example, "abc1234" is rejected and "abc12345"
        // passes.
        if (!AppUtils.checkEmail(email)) {
            tvError.setText(com.nortaro.commonlib.R.string.CE_inputEmail_format_error);
            return;
        }
        if (TextUtils.isEmpty(pwd) || pwd.length() < 8) {
            tvError.setText(com.nortaro.commonlib.R.string.CE_input6_16PassWord);
            return;
        }
        // Clears any earlier message before the request starts.
        tvError.setText("");
        // Only the MD5 hex of the password goes into the request, never the typed text.
        RetrofitFactory.getInstence().API(HttpInterface.class).register(email, PasswordUtils.md5Hex(pwd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(mContext, true) {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.show(R.string.register_success);
                        finish();
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        tvError.setText(baseEntity.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // Transport failures show the exception's own message.
                        tvError.setText(e.getMessage());
                    }
                });
    }
}
