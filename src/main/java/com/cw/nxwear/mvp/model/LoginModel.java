package com.cw.nxwear.mvp.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.model.modelInterface.IBaseLoginModel;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录 M层: 各种登录方式请求服务器, 返回 UserInfo
 * 参数名沿用 LoginPresenter 的写法, 值按调用方传入的顺序发给服务器
 */
public class LoginModel extends AndroidViewModel implements IBaseLoginModel {

    public LoginModel(@NonNull Application application) {
        super(application);
    }

    private HttpInterface api() {
        return RetrofitFactory.getInstence().API(HttpInterface.class);
    }

    @Override
    public void login(Context context, String userName, String password, OnLoadDataListener<UserInfo> onLoadDataListener) {
        request(context, api().login(userName, password), onLoadDataListener);
    }

    //调用方传入: 谷歌账号id, 头像, 昵称
    @Override
    public void googleLogin(Context context, String userName, String password, String idToken, OnLoadDataListener<UserInfo> onLoadDataListener) {
        request(context, api().googleLogin(userName, password, idToken), onLoadDataListener);
    }

    //调用方传入: openid, 头像, 昵称, accessToken
    @Override
    public void qqLogin(Context context, String userName, String password, String openid, String accessToken, OnLoadDataListener<UserInfo> onLoadDataListener) {
        request(context, api().qqLogin(userName, password, openid, accessToken), onLoadDataListener);
    }

    //调用方传入: facebook id, 头像, 昵称, accessToken
    @Override
    public void fbLogin(Context context, String userName, String password, String fbId, String gender, OnLoadDataListener<UserInfo> onLoadDataListener) {
        request(context, api().fbLogin(userName, password, fbId, gender), onLoadDataListener);
    }

    @Override
    public void wbLogin(Context context, String openid, String accessToken, OnLoadDataListener<UserInfo> onLoadDataListener) {
        request(context, api().wbLogin(openid, accessToken), onLoadDataListener);
    }

    @Override
    public void wxLogin(Context context, String code, OnLoadDataListener<UserInfo> onLoadDataListener) {
        request(context, api().wxLogin(code), onLoadDataListener);
    }

    private void request(Context context, Observable<BaseEntity<UserInfo>> observable, OnLoadDataListener<UserInfo> onLoadDataListener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(context, false) {
                    @Override
                    public void onSuccess(Object data) {
                        if (onLoadDataListener != null)
                            onLoadDataListener.onSuccess((UserInfo) data);
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        if (onLoadDataListener != null)
                            onLoadDataListener.onCodeError(baseEntity);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        if (onLoadDataListener != null)
                            onLoadDataListener.onFailure();
                    }
                });
    }
}
