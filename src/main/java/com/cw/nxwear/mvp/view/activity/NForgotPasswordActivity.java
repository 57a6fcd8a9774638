/*
 * Runs a password-reset screen with fields for an email, an emailed verification code and a new
 * password entered twice. The step read from the launch arguments decides which fields must be
 * filled before the complete button turns on, and setBtnStatus re-checks this after every text
 * change. Tapping the code label asks the presenter to email a code, and only on success starts
 * the countdown that blocks new requests. Tapping complete passes all four trimmed fields to the
 * presenter, which returns local validation messages as string resource ids keyed by field and
 * reports server code errors through the listener. The countdown is cancelled in onDestroy so it
 * cannot keep running against the views.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import com.cw.nxwear.databinding.ActivityForgotPasswordBinding;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.presenter.ForgotPasswordViewPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IForgotPasswordView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.utils.AppUtils;
import com.nortaro.commonlib.BaseApplication;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.Map;

/**
 * 忘记密码页面
 */
public class NForgotPasswordActivity extends MultipleActivity implements IForgotPasswordView {
    /**
     * Stage of the flow. setBtnStatus checks only 1, 2 and 3, and any other value leaves the
     * complete button as it is.
     */
    private int step;
    /**
     * Prefills the email field in setupViews and may be null when the arguments have no "EMAIL"
     * entry.
     */
    private String email;
    private String vCode; //邮箱验证码
    /**
     * Keeps the running countdown so that a new send or onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set in inflateContentView. Every view access in this class goes through it, so getTitleView
     * and setupViews depend on that call having already run.
     */
    private ActivityForgotPasswordBinding forgotPasswordBinding;

    @Override
    public BasePresenter createPresenter() {
        return new ForgotPasswordViewPresenter<>(this);
    }

    @Override
    public void parseArguments(@NonNull Bundle argument) {
        // Bundle.getInt gives 0 for a missing "STEP" key, so no step branch matches and the
        // complete button never changes state.
        step = argument.getInt("STEP");
        email = argument.getString("EMAIL");
        vCode = argument.getString("VCODE");
    }

    @Override
    public View getTitleView() {
        return forgotPasswordBinding.includeTitle.llMyTitle;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View inflateContentView() {
        forgotPasswordBinding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        return forgotPasswordBinding.getRoot();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.reset_password));
        resetGravity();
        // A null email from the arguments leaves the field empty.
        forgotPasswordBinding.etLoginEmail.setText(email);
        forgotPasswordBinding.etLoginEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each field's watcher hides that field's error marks as soon as the user edits
                // it, then re-evaluates the button.
                forgotPasswordBinding.viewEmailError.setVisibility(View.GONE);
                forgotPasswordBinding.tvEmailErrorTip.setVisibility(View.GONE);
                setBtnStatus();
            }
        });
        forgotPasswordBinding.etSmsverify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                forgotPasswordBinding.viewCodeError.setVisibility(View.GONE);
                forgotPasswordBinding.tvVCodeErrorTip.setVisibility(View.GONE);
                setBtnStatus();
            }
        });
        forgotPasswordBinding.etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both password fields share one set of error views, so editing either field
                // clears the same three.
                forgotPasswordBinding.viewPwdError.setVisibility(View.GONE);
                forgotPasswordBinding.viewPwdError2.setVisibility(View.GONE);
                forgotPasswordBinding.tvPwdErrorTip.setVisibility(View.GONE);
                setBtnStatus();
            }
        });
        forgotPasswordBinding.etLoginPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                forgotPasswordBinding.viewPwdError.setVisibility(View.GONE);
                forgotPasswordBinding.viewPwdError2.setVisibility(View.GONE);
                forgotPasswordBinding.tvPwdErrorTip.setVisibility(View.GONE);
                setBtnStatus();
            }
        });
        forgotPasswordBinding.etLoginPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the email field for the password field checks the email with
                // AppUtils.checkEmail and shows the email error if it fails. Only the email
                // watcher hides it again.
                if (hasFocus && !AppUtils.checkEmail(forgotPasswordBinding.etLoginEmail.getText().toString().trim())) {
                    forgotPasswordBinding.viewEmailError.setVisibility(View.VISIBLE);
                    forgotPasswordBinding.tvEmailErrorTip.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void resetGravity() {
        // For system language status values 15, 11 or 22 both password fields align to the end
        // edge, and every other value aligns them to the start. The status is read again for each
        // comparison.
        if (BleSystemUtils.getSystemLanguageStatus() == 15 || BleSystemUtils.getSystemLanguageStatus() == 11
                || BleSystemUtils.getSystemLanguageStatus() == 22) {
            forgotPasswordBinding.etLoginPwd.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            forgotPasswordBinding.etLoginPwdAgain.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            forgotPasswordBinding.etLoginPwd.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            forgotPasswordBinding.etLoginPwdAgain.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * 设置完成按钮的状态
     */
    private void setBtnStatus() {
        // The button is enabled only when the current step's fields are non-empty after trimming.
        // For example, at step 3 the values "abc" and "   " trim to "abc" and "", so it stays
        // disabled.
        if (step == 1) {
            String email = forgotPasswordBinding.etLoginEmail.getText().toString().trim();
            if (!TextUtils.isEmpty(email)) {
                forgotPasswordBinding.btComplete.setEnabled(true);
            } else {
                forgotPasswordBinding.btComplete.setEnabled(false);
            }
        } else if (step == 2) {
            String vCode = forgotPasswordBinding.etSmsverify.getText().toString().trim();
            if (!TextUtils.isEmpty(vCode)) {
                forgotPasswordBinding.btComplete.setEnabled(true);
            } else {
                forgotPasswordBinding.btComplete.setEnabled(false);
            }
        } else if (step == 3) {
            String pwd = forgotPasswordBinding.etLoginPwd.getText().toString().trim();
            String pwd2 = forgotPasswordBinding.etLoginPwdAgain.getText().toString().trim();
            if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwd2)) {
                forgotPasswordBinding.btComplete.setEnabled(true);
            } else {
                forgotPasswordBinding.btComplete.setEnabled(false);
            }
        }
    }


    /**
     * 发送验证码后开始倒计时
     */
    private void setSMSTime() {
        // This is 180 s, ticking each second. The label shows whole seconds by integer division,
        // so 125400 ms shows as "(125s)". A timer from an earlier send is cancelled first.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(180000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Clickability is switched off on every tick, so taps are ignored until onFinish
                // turns it back on.
                forgotPasswordBinding.tvSmsverify.setClickable(false);
                forgotPasswordBinding.tvSmsverify.setText("(" + millisUntilFinished / 1000 + getResources().getString(R.string.CE_unit_s) + ")");
            }

            public void onFinish() {
                // The label's color is set here when the countdown ends, together with its
                // original text and clickability.
                forgotPasswordBinding.tvSmsverify.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.C06));
                forgotPasswordBinding.tvSmsverify.setText(getResources().getString(R.string.CE_Code));
                forgotPasswordBinding.tvSmsverify.setClickable(true);
            }

        }.start();
    }

    /**
     * 根据不同的步骤显示对应的视图
     */
    private void setStepUi() {
        if (step == 1) {
            forgotPasswordBinding.llVerify.setVisibility(View.GONE);
            forgotPasswordBinding.rlPassword.setVisibility(View.GONE);
            forgotPasswordBinding.rlPasswordAgain.setVisibility(View.GONE);
        } else if (step == 2) {
            forgotPasswordBinding.etLoginEmail.setVisibility(View.GONE);
            forgotPasswordBinding.rlPassword.setVisibility(View.GONE);
            forgotPasswordBinding.rlPasswordAgain.setVisibility(View.GONE);
        } else if (step == 3) {
            forgotPasswordBinding.etLoginEmail.setVisibility(View.GONE);
            forgotPasswordBinding.llVerify.setVisibility(View.GONE);
            forgotPasswordBinding.btComplete.setText(R.string.complete);
        }
    }

    @Override
    @OnClick({com.cw.nxwear.R.id.tv_smsverify, com.cw.nxwear.R.id.bt_complete})
    public void onClick(View view) {
        // The base class handles the click first, then the id decides between submitting and
        // requesting a code.
        super.onClick(view);
        int id = view.getId();
        if (id == com.cw.nxwear.R.id.bt_complete) {
            // The keyboard is hidden before validation so that the error tips shown below are not
            // covered.
            SystemUtils.hideKeyBoard(mActivity);
            // The presenter gets all four trimmed values whatever the current step is. It returns
            // a map of local errors whose Integer values are fed to setText(int) as string
            // resource ids. Server-side code errors come back later through onCodeError.
            Map<String, Integer> resetPwdMap = ((ForgotPasswordViewPresenter) mPresenter).checkRestPassword(forgotPasswordBinding.etLoginEmail.getText().toString().trim(),
                    forgotPasswordBinding.etLoginPwd.getText().toString().trim(), forgotPasswordBinding.etLoginPwdAgain.getText().toString().trim(),
                    forgotPasswordBinding.etSmsverify.getText().toString().trim(), new OnLoadDataListener() {
                        @Override
                        public void onCodeError(BaseEntity entity) {
                            forgotPasswordBinding.viewCodeError.setVisibility(View.VISIBLE);
                            forgotPasswordBinding.tvVCodeErrorTip.setVisibility(View.VISIBLE);
                            // Server code 1022 is shown with the app's own verification-code
                            // message, and any other code shows the message text sent by the
                            // server.
                            if(entity.getCode()==1022){
                                forgotPasswordBinding.tvVCodeErrorTip.setText(R.string.v_code_error);
                            }else {
                                forgotPasswordBinding.tvVCodeErrorTip.setText(entity.getMsg());
                            }
                        }

                        @Override
                        public void onSuccess(Object data) {

                        }

                        @Override
                        public void onFailure() {

                        }
                    });
            // A null or empty map means no local error is shown. Otherwise only one kind is shown,
            // in priority order: email, then password, then code.
            if (resetPwdMap != null && !resetPwdMap.isEmpty()) {
                if (resetPwdMap.containsKey("email_check")) {
                    // An email error also hides any password or code error, so at most one field
                    // is flagged.
                    forgotPasswordBinding.viewEmailError.setVisibility(View.VISIBLE);
                    forgotPasswordBinding.tvEmailErrorTip.setVisibility(View.VISIBLE);
                    forgotPasswordBinding.viewPwdError.setVisibility(View.GONE);
                    forgotPasswordBinding.viewPwdError2.setVisibility(View.GONE);
                    forgotPasswordBinding.tvPwdErrorTip.setVisibility(View.GONE);
                    forgotPasswordBinding.viewCodeError.setVisibility(View.GONE);
                    forgotPasswordBinding.tvVCodeErrorTip.setVisibility(View.GONE);
                    forgotPasswordBinding.tvEmailErrorTip.setText(resetPwdMap.get("email_check"));
                } else if (resetPwdMap.containsKey("passWord_check")) {
                    forgotPasswordBinding.viewPwdError.setVisibility(View.VISIBLE);
                    forgotPasswordBinding.viewPwdError2.setVisibility(View.VISIBLE);
                    forgotPasswordBinding.tvPwdErrorTip.setVisibility(View.VISIBLE);
                    forgotPasswordBinding.viewCodeError.setVisibility(View.GONE);
                    forgotPasswordBinding.tvVCodeErrorTip.setVisibility(View.GONE);
                    forgotPasswordBinding.tvPwdErrorTip.setText(resetPwdMap.get("passWord_check"));
                } else {
                    // A map holding neither the email key nor the password key shows its
                    // "vCode_check" value as the code error.
                    forgotPasswordBinding.viewCodeError.setVisibility(View.VISIBLE);
                    forgotPasswordBinding.tvVCodeErrorTip.setVisibility(View.VISIBLE);
                    forgotPasswordBinding.tvVCodeErrorTip.setText(resetPwdMap.get("vCode_check"));
                }
            }
        } else if (id == com.cw.nxwear.R.id.tv_smsverify) {
            String email = forgotPasswordBinding.etLoginEmail.getText().toString().trim();
            ((ForgotPasswordViewPresenter) mPresenter).getEmailVerify(email, new OnLoadDataListener() {
                @Override
                public void onCodeError(BaseEntity entity) {

                }

                @Override
                public void onSuccess(Object data) {
                    // The countdown starts only after a successful send, so after a failed request
                    // the label stays clickable and can be tapped again.
                    setSMSTime();
                    ToastUtil.show(R.string.codetoemail);
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops any further onTick or onFinish callbacks from writing to views
            // after the activity is destroyed.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
