/*
 * Handles the WeChat login round trip. The static loginWeixin sends an authorization request
 * through the given API, and WeChat later opens this activity with the result. initData or
 * onNewIntent passes that intent to the shared application API, which calls back onResp. When the
 * result succeeds, the authorization code goes to LoginModel.wxLogin. On success, the user is
 * stored in the data manager and preferences, and the screen then routes either to the
 * personal-info page or to the main screen.
 */
package com.cw.nxwear.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.databinding.ActivityWxEntryBinding;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.model.LoginModel;
import com.cw.nxwear.mvp.model.modelInterface.IBaseLoginModel;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.NMainActivity;
import com.cw.nxwear.mvp.view.activity.NPersonalInfoActivity;
import com.cw.nxwear.mvp.view.activity.NRegisterLoginActivity;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.utils.AppUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends MultipleActivity implements IWXAPIEventHandler {
    /**
     * Taken from MyApplication.mWxApi in initData, so onNewIntent depends on initData having run
     * first.
     */
    private IWXAPI api;
    private ActivityWxEntryBinding wxEntryBinding;

    @Override
    public View createView() {
        wxEntryBinding = ActivityWxEntryBinding.inflate(getLayoutInflater());
        return wxEntryBinding.getRoot();
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // The view comes from the binding in createView, so no layout id is given here.
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        api = MyApplication.mWxApi;
        // handleIntent parses the intent sent by WeChat and calls onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent current when WeChat reopens an existing instance,
        // and the new result is then parsed again.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The cast assumes the response answers the SendAuth request from loginWeixin. The
                // one-time code is passed on to the server login.
                String code = ((SendAuth.Resp) resp).code;
                login(code);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消拉起微信或取消了授权登录
            default:
                // On denial, cancel or any other error, the error loader stays up for 3000 ms
                // before the activity closes.
                FitLoader.showErrorLoading(context, "", true);
                MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WXEntryActivity.this.finish();
                    }
                }, 3000);
                break;
        }
    }

    private void login(String code) {
        // The model is scoped to this activity and built with the application-backed factory.
        IBaseLoginModel loginModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance()))
                .get(LoginModel.class);
        loginModel.wxLogin(WXEntryActivity.this, code, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo entity) {
                // The user type is set to 3 before the user is saved by the data manager and to
                // preferences.
                entity.setUserType(3);
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(entity);
                AppUtils.isLogin();
                SPUtils.putString("userId", entity.getUserId() + "");
                SPUtils.putString("token", entity.getToken());
                SPUtils.saveObject("USERINFO", entity);
                // The flag is kept per user id and defaults to true. For example, user 42 with no
                // "first_login_wx_42" entry goes to the personal-info page with IS_FORM_REGISTER.
                // Once the flag is written false below, later logins go to the main screen.
                if (SPUtils.getBoolean("first_login_wx_"+entity.getUserId(), true)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_FORM_REGISTER", true);
                    readyGo(NPersonalInfoActivity.class, bundle);
                } else {
                    Intent intent = new Intent(WXEntryActivity.this, NMainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_WX_FB_LOGIN", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // This is written after the branch above, so the check still sees the value from
                // the earlier login.
                SPUtils.putBoolean("first_login_wx_"+entity.getUserId(),false);

                SPUtils.putBoolean("ISLOGIN", true);
                // The login screen is closed so it no longer sits under the newly started screen.
                ActivityManager.getAppManager().finishActivity(NRegisterLoginActivity.class);

                WXEntryActivity.this.finish();
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> entity) {
                ToastUtil.show(entity.getMsg());
                // On a server error code, the server message is shown and the activity closes
                // without storing anything.
                finish();
            }

            @Override
            public void onFailure() {
                finish();
                ToastUtil.show("wx login error");
            }
        });
    }

    /**
     * Entry point for starting login. It returns early with a toast when WeChat is not installed.
     * The result never comes back here; it arrives later through onResp on this activity.
     */
    public static void loginWeixin(Context context, IWXAPI api) {
        //判断是否安装了微信客户端，否则弹出对应提示
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(context.getResources().getString(R.string.not_installed_wx));
            return;
        }
        //调用微信SDK
        SendAuth.Req req = new SendAuth.Req();
        // Requests authorization to read the user's info.
        req.scope = "snsapi_userinfo";
        req.state = "app_wechat";//用于保持请求和回调的状态，授权请求或原样带回。
        api.sendReq(req);//该调用将会根据请求内容的scope，去跳转到“微信登录”或“微信授权”的授权界面，
        // 授权完成后, 微信将会通过通过第三方APP配置的WXEntryActivity， 并传递一个code，
        // 第三方APP可以获取到这个code去获取access_token等相关参数。在此过程中，微信的OpenSDK会将Req与Resp通过指定字符串解析
    }
}
