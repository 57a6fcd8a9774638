/*
 * Drives the login screen: an email-and-password form plus third-party sign-in, where
 * BleSystemUtils.isChinese() decides once at startup whether QQ, Weibo and WeChat or Google and
 * Facebook are set up and shown. Each third-party flow starts in onClick and comes back either
 * through its SDK listener or through onActivityResult, which routes by request code. Each
 * successful flow ends by handing the account id, name, avatar and token to the LoginPresenter.
 * The agreement checkbox gates every button except the two field-clear icons. Text watchers and a
 * focus listener keep the error markers and the login button's enabled state in step with the two
 * fields.
 */
package com.cw.nxwear.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.OnClick;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;
import ce.com.cenewbluesdk.uitl.Logger;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.databinding.ActivityLoginBinding;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.presenter.LoginPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.ILoginView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.utils.AppUtils;
import com.cw.nxwear.wxapi.WXEntryActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.UserPrivacyDialog;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Login screen view for LoginPresenter; it owns the binding, the SDK clients and the two dialogs,
 * and forwards every login attempt to the presenter.
 */
public class NLoginActivity extends MultipleActivity implements ILoginView {

    private ActivityLoginBinding loginBinding;

    /**
     * Request code that onActivityResult matches to hand the QQ result to
     * Tencent.onActivityResultData together with qqLoginCallBack.
     */
    private final int QQ_SIGN_IN = 11101;

    /**
     * Request code that onActivityResult matches to pass the Facebook result to callbackManager.
     */
    private final int FB_SIGN_IN = 64206;

    /**
     * Request code that onActivityResult matches to pass the Weibo result to
     * mWBAPI.authorizeCallback.
     */
    private final int WB_SIGN_IN = 32973;

    /**
     * Passed to startActivityForResult in googleLogin and matched in onActivityResult to read the
     * chosen Google account.
     */
    private final int RC_SIGN_IN = 11102;

    /**
     * Built only in the non-Chinese branch of showLoginMode; singOut and googleLogin call it.
     */
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Created and registered only in the Chinese branch of showLoginMode; startAuth uses it, and
     * the Weibo result path checks it for null first.
     */
    private IWBAPI mWBAPI;

    /**
     * Created only in the Chinese branch of showLoginMode and shared by mTencent.login and the QQ
     * result path in onActivityResult.
     */
    private QQLoginCallBack qqLoginCallBack;

    /**
     * Set by regQQ in the Chinese branch; it holds the open id and token that QQLoginCallBack
     * writes before it asks for user info.
     */
    private Tencent mTencent;

    /**
     * Created in initView before LoginManager.registerCallback uses it; onActivityResult feeds
     * Facebook results back into it.
     */
    private CallbackManager callbackManager;

    /**
     * Built on first use by showConfirmDialog and reused afterwards, so its text is set once and
     * its listeners are replaced on each show.
     */
    private UserPrivacyDialog appDialog;

    /**
     * Built on first use by showErrorTipDialog and reused in the same way as appDialog.
     */
    private CustomDialogV2 errorDialog;

    /**
     * Value of loginErrorCount at which showErrorTipDialog opens.
     */
    private final int MAX_ERROR_COUNT = 5;

    /**
     * Counts only server replies with code 1004; other error codes leave it unchanged.
     */
    private int loginErrorCount = 0;

    //回调地址
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";


    //微博授权范围
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";


    /**
     * Every later use casts mPresenter to LoginPresenter, so this must return that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getTitleView() {
        return loginBinding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        // This assigns loginBinding, which getTitleView and every other method read, so inflation
        // has to come before any of them.
        loginBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        return loginBinding.getRoot();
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
    public void initView(Bundle savedInstanceState) {
        // The base setup runs first, before the title and left action are set on the title view.
        super.initView(savedInstanceState);

        setTitleText(WordUtil.getString(R.string.email_login));
        showLeftAction("", R.mipmap.ic_buy_close, 2);

        // callbackManager must exist before registerCallback below receives it and before
        // onActivityResult forwards FB_SIGN_IN to it.
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        callbackManager = CallbackManager.Factory.create();
        // setRegisterBinding builds the clickable agreement text, and showLoginMode picks the
        // sign-in providers and creates the SDK objects that onClick relies on.
        setRegisterBinding();
        showLoginMode();

        loginBinding.etLoginEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Editing the email clears its error marker and tip, then re-evaluates whether the
                // login button may be enabled.
                loginBinding.viewErrorEmail.setVisibility(View.GONE);
                loginBinding.tvEmailErrorTip.setVisibility(View.GONE);
                setBtnStatus();
            }
        });
        loginBinding.etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Same reset for the password field; the two watchers share setBtnStatus, so the
                // button reflects both fields after any edit.
                loginBinding.viewPwdError.setVisibility(View.GONE);
                loginBinding.tvPwdErrorTip.setVisibility(View.GONE);
                setBtnStatus();
            }
        });
        loginBinding.etLoginPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus moving into the password field checks the trimmed email, so a bad address
                // is flagged before the user types a password.
                if (hasFocus) {
                    String userEmail = loginBinding.etLoginEmail.getText().toString().trim();
                    if (!AppUtils.checkEmail(userEmail)) {
                        loginBinding.viewErrorEmail.setVisibility(View.VISIBLE);
                        loginBinding.tvEmailErrorTip.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Facebook success is a two-step chain: the login result gives the access token, then a
        // Graph me-request fetches the profile, and only the profile callback calls fbLogin.
        LoginManager.getInstance().registerCallback(callbackManager
                , new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.d("onSuccess", "登录成功！");
                        Bundle params = new Bundle();
                        // Asks Graph for these profile fields; the picture field arrives as
                        // picture.data.url, which is why it is read through two nested objects
                        // below.
                        params.putString("fields", "id,email,gender,name,picture");
                        // The token is read here, outside the Graph callback, and the callback
                        // closes over it when it calls fbLogin.
                        String token = loginResult.getAccessToken().getToken();
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken()
                                , new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        // With a null profile object no presenter call is made, so
                                        // the flow ends silently.
                                        if (object != null) {
                                            String id = object.optString("id");
                                            String fullName = object.optString("name");
                                            String sex = object.optString("gender");
                                            String email = object.optString("email");
                                            String imgUrl = object.optJSONObject("picture")
                                                    .optJSONObject("data").optString("url");
                                            String language = object.optString("locale");
                                            ((LoginPresenter) mPresenter)
                                                    .fbLogin(mContext, id, imgUrl, fullName, token);
                                        }
                                    }
                                });
                        request.setParameters(params);
                        // Runs off the UI thread; the presenter is called from onCompleted once
                        // the response arrives.
                        request.executeAsync();
                    }


                    @Override
                    public void onCancel() {
                        // A cancelled Facebook login is shown with the same error loader as a
                        // failed Google or QQ login.
                        FitLoader.showErrorLoading(mContext, "", true);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.d("onError", error.toString());
                    }
                });

        // Shows the reset-succeeded loader when another screen posts true into the shared
        // LiveData.
        MyLiveData.getInstance().pwdResetSuccessfulLiveData
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if(aBoolean){
                            FitLoader.showPwdResetSuccLoading(mContext, "", true);
                            // Posting false afterwards means a later observer, such as this screen
                            // after recreation, gets false and does not show the loader again.
                            MyLiveData.getInstance().pwdResetSuccessfulLiveData.postValue(false);
                        }

                    }
                });

    }

    /**
     * Options ask for the user's id, email and profile, which onActivityResult reads from the
     * returned account.
     */
    private void initGoogleSignInClient() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestId().requestProfile().build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

    }


    private void initWbSdk() {
        //创建微博信息对象;
        AuthInfo authInfo = new AuthInfo(this, MyApplication.WB_KEY_ID, REDIRECT_URL, SCOPE);
        //创建微博API接口类对象
        mWBAPI = WBAPIFactory.createWBAPI(this);
        mWBAPI.registerApp(this, authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
                Logger.i("", "wb sdk初始化成功");
            }

            @Override
            public void onInitFailure(Exception e) {
            }
        });

    }

    /**
     * The third argument is the file provider authority, built as the package name plus
     * ".ydFileProvider".
     */
    private void regQQ() {
        mTencent = Tencent.createInstance(MyApplication.QQ_APP_ID
                , this, mContext.getPackageName() + ".ydFileProvider");
    }


    @Override
    public void jumpToMainActivity(View view) {
        // The keyboard is hidden before leaving so it does not stay open over the next screen.
        SystemUtils.hideKeyboardSafe(mContext);
        readyGo(NMainActivity.class);
    }

    /**
     * Only one request code matches per call; each provider's result goes back to the SDK object
     * set up for it in showLoginMode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == QQ_SIGN_IN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginCallBack);
        }
        if (requestCode == FB_SIGN_IN) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == WB_SIGN_IN) {
            // mWBAPI is null when the non-Chinese branch ran, so the check skips the Weibo call
            // there.
            if (mWBAPI != null) {
                mWBAPI.authorizeCallback(this, requestCode, resultCode, data);
            }
        }
        if (requestCode == RC_SIGN_IN) {
            // Reads the account chosen in the intent launched by googleLogin; getResult throws
            // ApiException on failure, which the catch below turns into the error loader.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // A null or expired account is reported the same way as an ApiException.
                if (account == null || account.isExpired()) {
                    FitLoader.showErrorLoading(mContext, "", true);
                } else {
                    String idToken = account.getIdToken();
                    String userId = account.getId();
                    String fullName = account.getDisplayName();
                    String photoUrl = "";
                    // The photo URL is optional, so it stays an empty string when the account has
                    // none.
                    if (account.getPhotoUrl() != null)
                        photoUrl = account.getPhotoUrl().toString();

                    ((LoginPresenter) mPresenter).googleLogin(userId, photoUrl, fullName);
                }


            } catch (ApiException e) {
                FitLoader.showErrorLoading(mContext, "", true);
                e.printStackTrace();
            }
        }


    }

    /**
     * Listener for QQ authorization; its private constructor means only this activity creates it,
     * in showLoginMode.
     */
    public class QQLoginCallBack implements IUiListener {

        private QQLoginCallBack() {
        }

        @Override
        public void onComplete(Object o) {
            // The loader shown here stays up through the second user-info request; only that
            // request's error path stops it in this class.
            FitLoader.showLoading(mContext);
            // The QQ reply is read as JSON for the access token, open id and expiry; token and
            // open id default to empty strings when absent.
            JSONObject response = (JSONObject) o;
            String token = response.optString("access_token", "");
            String openId = response.optString("openid", "");
            String expires = response.optString("expires_in");

            // Storing the open id and token on mTencent is required first, because getQQToken
            // below hands them to the user-info request.
            mTencent.setOpenId(openId);
            mTencent.setAccessToken(token, expires);
            UserInfo userInfo = new UserInfo(NLoginActivity.this, mTencent.getQQToken());
            // A second request fetches the nickname and avatar URL; qqLogin is called with those
            // plus the open id and token from the first reply.
            userInfo.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    JSONObject object = (JSONObject) o;
                    String nickname = object.optString("nickname");
                    String url = object.optString("figureurl_2");
                    ((LoginPresenter) mPresenter).qqLogin(mContext, openId, url, nickname, token);
                }

                @Override
                public void onError(com.tencent.tauth.UiError uiError) {
                    FitLoader.stopLoading(mContext);
                    FitLoader.showErrorLoading(mContext, "getUserInfo uiError", true);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onWarning(int i) {

                }
            });
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            // QQ authorization errors and cancellation both end in the error loader.
            FitLoader.showErrorLoading(mContext, "uiError", true);
        }

        @Override
        public void onCancel() {
            FitLoader.showErrorLoading(mContext, "", true);
        }


        @Override
        public void onWarning(int i) {

        }
    }

    /**
     * Starts Google sign-in; onClick calls singOut first, then this.
     */
    public void googleLogin() {
        // Check for existing Google Sign In account, if the user is already signed in
        // the GoogleSignInAccount will be non-null.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mContext);
        // With no cached account the sign-in UI opens under RC_SIGN_IN, and onActivityResult then
        // reads the account and calls googleLogin on the presenter.
        if (account == null) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            String idToken = account.getIdToken();
            String userId = account.getId();
            String fullName = account.getDisplayName();
            String photoUrl = "";
            if (account.getPhotoUrl() != null)
                photoUrl = account.getPhotoUrl().toString();
        }




    }

    private void startShakeByView(View view) {

        // Moves the view between -10 and +10 px horizontally; 50 ms per pass with REVERSE and
        // three repeats gives four passes, 200 ms in all.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                "translationX", -10, 10);
        animator.setDuration(50);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(3);
        animator.start();

    }


    @OnClick({com.cw.nxwear.R.id.bt_login, com.cw.nxwear.R.id.iv_fb_login, com.cw.nxwear.R.id.iv_google_login
            , com.cw.nxwear.R.id.iv_input_email_close, com.cw.nxwear.R.id.iv_input_pass_close
            , com.cw.nxwear.R.id.iv_qq_login, com.cw.nxwear.R.id.iv_wb_login
            , com.cw.nxwear.R.id.iv_wx_login, com.cw.nxwear.R.id.tv_forgotPassword, com.cw.nxwear.R.id.tv_new_user})
    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every tap, before the agreement check can return early.
        super.onClick(v);
        SystemUtils.hideKeyBoard(mActivity);

        // Unless the agreement box is ticked, every button other than the two clear icons only
        // shakes the checkbox row and opens the consent dialog.
        if (!loginBinding.cbAgree.isChecked() && v.getId() != com.cw.nxwear.R.id.iv_input_email_close
                && v.getId() != com.cw.nxwear.R.id.iv_input_pass_close) {
            startShakeByView(loginBinding.llCbAgree);
            showConfirmDialog();
            return;
        }

        switch (v.getId()) {
            case com.cw.nxwear.R.id.bt_login:
                // checkLogin gets type 1 and the trimmed email and password; it returns -1 when
                // the input passes, or a string resource id for the tip shown below.
                int tips = ((LoginPresenter) mPresenter).checkLogin(1
                        , loginBinding.etLoginEmail.getText().toString().trim()
                        , loginBinding.etLoginPwd.getText().toString().trim()
                        , new OnLoadDataListener() {
                            @Override
                            public void onSuccess(Object data) {

                            }

                            @Override
                            public void onFailure() {

                            }

                            @Override
                            public void onCodeError(BaseEntity baseEntity) {
                                // Code 1004 raises the failure count; code 1002 opens registration
                                // with the typed email and password carried in the bundle.
                                if (baseEntity.getCode() == 1004) {
                                    loginErrorCount++;
                                } else if (baseEntity.getCode() == 1002) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("EMAIL",
                                            loginBinding.etLoginEmail.getText().toString().trim());
                                    bundle.putString("PWS",
                                            loginBinding.etLoginPwd.getText().toString().trim());
                                    readyGo(NRegisterActivity.class, bundle);
                                }
                                // Every code error marks both fields and puts the server message
                                // in the password tip, even after switching to registration for
                                // 1002.
                                loginBinding.viewPwdError.setVisibility(View.VISIBLE);
                                loginBinding.tvPwdErrorTip.setVisibility(View.VISIBLE);
                                loginBinding.viewErrorEmail.setVisibility(View.VISIBLE);
                                loginBinding.tvPwdErrorTip.setText(baseEntity.getMsg());

                                // The check is for equality, so the dialog opens on the fifth 1004
                                // failure; loginErrorCount is not reset here, so later failures
                                // count 6, 7 and so on.
                                if (loginErrorCount == MAX_ERROR_COUNT) {
                                    showErrorTipDialog();
                                }
                            }
                        });
                // For example, a blank password makes checkLogin return a string resource id
                // instead of -1, and setText(int) shows that text without a server call.
                if (tips != -1) {
                    loginBinding.viewPwdError.setVisibility(View.VISIBLE);
                    loginBinding.tvPwdErrorTip.setVisibility(View.VISIBLE);
                    loginBinding.tvPwdErrorTip.setText(tips);
                }

                break;
            case com.cw.nxwear.R.id.iv_fb_login:
                // The result comes back through onActivityResult under FB_SIGN_IN and then reaches
                // the callback registered in initView.
                LoginManager.getInstance().logInWithReadPermissions(mActivity
                        , Arrays.asList("public_profile", "user_friends", "email"));
                break;
            case com.cw.nxwear.R.id.iv_google_login:
                // singOut runs asynchronously, so googleLogin reads the last signed-in account
                // without waiting for the sign-out to finish.
                singOut();
                googleLogin();
                break;
            case com.cw.nxwear.R.id.iv_input_email_close:
                loginBinding.etLoginEmail.setText("");
                break;
            case com.cw.nxwear.R.id.iv_input_pass_close:
                loginBinding.etLoginPwd.setText("");
                break;
            case com.cw.nxwear.R.id.iv_qq_login:
                // When QQ is installed, authorization reports to qqLoginCallBack, both directly
                // and through onActivityResult under QQ_SIGN_IN.
                if (mTencent.isQQInstalled(this)) {
                    mTencent.login(this, "get_simple_userinfo", qqLoginCallBack);
                } else {
                    ToastUtil.show(getResources().getString(R.string.not_installed_qq));
                }
                break;
            case com.cw.nxwear.R.id.iv_wb_login:
                startAuth();
                break;
            case com.cw.nxwear.R.id.iv_wx_login:
                // WeChat login is handed to WXEntryActivity with the shared MyApplication.mWxApi;
                // no callback here receives its result.
                WXEntryActivity.loginWeixin(this, MyApplication.mWxApi);
                break;
            case com.cw.nxwear.R.id.tv_forgotPassword:
                // The typed email is carried over and STEP 1 is passed, so the reset screen can
                // open with the email filled in.
                Bundle bundle = new Bundle();
                bundle.putString("EMAIL", loginBinding.etLoginEmail.getText().toString().trim());
                bundle.putInt("STEP", 1);
                readyGo(NForgotPasswordActivity.class, bundle);
                break;
            case com.cw.nxwear.R.id.tv_new_user:
                readyGo(NRegisterActivity.class);
                break;
            default:
        }

    }

    /**
     * Uses the raw field text, while the login tap sends trimmed text, so leading or trailing
     * spaces can affect the button state differently from the login check.
     */
    private void setBtnStatus() {
        boolean result = ((LoginPresenter) mPresenter).checkRules(loginBinding.etLoginEmail.getText().toString()
                , loginBinding.etLoginPwd.getText().toString());
        if (result) {
            loginBinding.btLogin.setEnabled(true);
        } else {
            loginBinding.btLogin.setEnabled(false);
        }
    }

    /**
     * Clears any cached Google account; the listener only logs when the sign-out completes.
     */
    public void singOut() {
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Log.d("TAG","==>singOut");
                    }
                });
    }

    /**
     * One region check picks the provider set; each branch creates only the SDK objects its
     * visible buttons need, and the other branch's objects stay null.
     */
    private void showLoginMode() {
        if (BleSystemUtils.isChinese()) {
            regQQ();
            initWbSdk();
            // Created after regQQ so it is ready before the first QQ tap and for onActivityResult.
            qqLoginCallBack = new NLoginActivity.QQLoginCallBack();
            loginBinding.ivGoogleLogin.setVisibility(View.GONE);
            loginBinding.ivFbLogin.setVisibility(View.GONE);
            loginBinding.ivWxLogin.setVisibility(View.VISIBLE);
            loginBinding.ivQqLogin.setVisibility(View.VISIBLE);
            loginBinding.ivWbLogin.setVisibility(View.VISIBLE);
        } else {
            initGoogleSignInClient();
            loginBinding.ivGoogleLogin.setVisibility(View.VISIBLE);
            loginBinding.ivFbLogin.setVisibility(View.VISIBLE);
            loginBinding.ivWxLogin.setVisibility(View.GONE);
            loginBinding.ivQqLogin.setVisibility(View.GONE);
            loginBinding.ivWbLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Weibo authorization; on success the user id and access token go to wbLogin, and the SDK
     * receives the activity result through onActivityResult under WB_SIGN_IN.
     */
    private void startAuth() {
        //微博授权登录
        mWBAPI.authorize(this, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                String accessToken = oauth2AccessToken.getAccessToken();
                String openID = oauth2AccessToken.getUid();
                ((LoginPresenter) mPresenter).wbLogin(mContext, openID, accessToken);

            }

            @Override
            public void onError(UiError uiError) {
                // A Weibo error shows a toast; cancellation does nothing.
                ToastUtil.showToast(mContext, "uiError");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The agreement string marks its two links with % and $; these are swapped for 《 and 》 so the
     * link ranges can be found by searching for those brackets.
     */
    private void setRegisterBinding() {
        String str = getString(R.string.read_and_agree);
        String registerStr = str.replace("%", "《")
                .replace("$", "》");

        SpannableString spannableString = new SpannableString(registerStr);

        // Example: for "Read and agree 《Terms》 and 《Privacy》", serviceStart is 15 and serviceEnd
        // is 22, so the span covers 《Terms》 with both brackets.
        int serviceStart = registerStr.indexOf("《", 0);
        int serviceEnd = registerStr.indexOf("》", serviceStart) + 1;

        // In the same example, privacyStart is 27 and privacyEnd is 36, the index just after the
        // second 》; the search starts at serviceEnd, so it skips the first pair.
        int privacyStart = registerStr.indexOf("《", serviceEnd);
        int privacyEnd = registerStr.indexOf("》", serviceEnd) + 1;

        // Links are added only when both opening brackets are found; otherwise the text is shown
        // plain, with no clickable parts.
        if (serviceStart != -1 && privacyStart != -1) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", WordUtil.getString(R.string.agreements_url));
                    bundle.putInt("URL_TYPE", 2);
                    readyGo(WebViewActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The clickable text takes the paint's link colour with no underline or
                    // shadow; the ForegroundColorSpan set on the same range also colours it.
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }


            }, serviceStart, serviceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8E15")),
                    serviceStart, serviceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle = new Bundle();
                    // The privacy link opens WebViewActivity with URL_TYPE 3; the terms link above
                    // uses URL_TYPE 2.
                    bundle.putString("URL", WordUtil.getString(2131886968));
                    bundle.putInt("URL_TYPE", 3);
                    readyGo(WebViewActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8E15")),
                    privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            loginBinding.tvAgreeTip.setText(spannableString);
            // LinkMovementMethod is what passes taps to the ClickableSpans; without it the links
            // would only be coloured.
            loginBinding.tvAgreeTip.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight stops the link from showing a coloured block while it is
            // pressed.
            loginBinding.tvAgreeTip.setHighlightColor(this.getResources().getColor(android.R.color.transparent));


        } else {
            loginBinding.tvAgreeTip.setText(spannableString);
        }


    }

    private void showConfirmDialog(){
        // The dialog is built only once, but its listeners are set again each time it is shown.
        if(appDialog==null){
            appDialog = DialogHelper.showUserPrivacyDialog(mContext
                    , WordUtil.getString(R.string.a_p_p)
                    , WordUtil.getString(R.string.agree_read_terms)
                    , WordUtil.getString(R.string.disagree)
                    , WordUtil.getString(R.string.pro_regwelcome_agree));
        }

        appDialog.setListener(new UserPrivacyDialog.ClickableSpanListener() {
            @Override
            public void clickAgreements() {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WordUtil.getString(R.string.agreements_url));
                bundle.putInt("URL_TYPE", 2);
                readyGo(WebViewActivity.class, bundle);

            }

            @Override
            public void clickPrivacy() {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WordUtil.getString(2131886968));
                bundle.putInt("URL_TYPE", 3);
                readyGo(WebViewActivity.class, bundle);
            }
        });

        appDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appDialog.dismiss();
                // Agreeing only ticks the checkbox and closes the dialog; the user has to tap the
                // wanted login button again.
                loginBinding.cbAgree.setChecked(true);
            }
        });
        appDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appDialog.dismiss();
            }
        });

        appDialog.show();
    }

    private void showErrorTipDialog() {
        // Built once with the failure title and the reset prompt; its listeners are set again on
        // each show.
        if (errorDialog == null) {
            errorDialog = DialogHelper.showDoubleDialog1(mContext
                    , WordUtil.getString(R.string.login_failed)
                    , WordUtil.getString(R.string.login_failed_reset_tip)
                    , WordUtil.getString(R.string.ignore)
                    , WordUtil.getString(R.string.reset));
        }

        errorDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Unlike the forgot-password link, this passes only STEP 1 and no EMAIL, and the
                // dialog closes after the new screen is started.
                bundle.putInt("STEP", 1);
                readyGo(NForgotPasswordActivity.class, bundle);
                errorDialog.dismiss();
            }
        });
        errorDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorDialog.dismiss();
            }
        });

        errorDialog.show();
    }


}
