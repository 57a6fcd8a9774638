/*
 * Sends each login variant to the server through the Retrofit HttpInterface and passes the
 * resulting Observable to one shared request method. That method runs the call on the RxJava io
 * scheduler and delivers the result on the Android main thread. GeneralObserver routes the
 * response to onSuccess, onCodeError or onFailure. Each of these forwards to the caller's
 * OnLoadDataListener as a UserInfo, the raw BaseEntity, or a bare failure. The class keeps no
 * state between calls.
 */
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
 */
public class LoginModel extends AndroidViewModel implements IBaseLoginModel {

    public LoginModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fetches the service from the RetrofitFactory singleton on every call rather than holding it
     * in a field.
     */
    private HttpInterface api() {
        return RetrofitFactory.getInstence().API(HttpInterface.class);
    }

    @Override
    public void login(Context context, String userName, String password, OnLoadDataListener<UserInfo> onLoadDataListener) {
        request(context, api().login(userName, password), onLoadDataListener);
    }

    @Override
    public void googleLogin(Context context, String googleId, String headIcon, String nickName, OnLoadDataListener<UserInfo> onLoadDataListener) {
        request(context, api().googleLogin(googleId, headIcon, nickName), onLoadDataListener);
    }

    @Override
    public void qqLogin(Context context, String openId, String headIcon, String nickName, String accessToken, OnLoadDataListener<UserInfo> onLoadDataListener) {
        request(context, api().qqLogin(openId, headIcon, nickName, accessToken), onLoadDataListener);
    }

    @Override
    public void fbLogin(Context context, String fbId, String headIcon, String nickName, String accessToken, OnLoadDataListener<UserInfo> onLoadDataListener) {
        request(context, api().fbLogin(fbId, headIcon, nickName, accessToken), onLoadDataListener);
    }

    @Override
    public void wbLogin(Context context, String openid, String accessToken, OnLoadDataListener<UserInfo> onLoadDataListener) {
        request(context, api().wbLogin(openid, accessToken), onLoadDataListener);
    }

    @Override
    public void wxLogin(Context context, String code, OnLoadDataListener<UserInfo> onLoadDataListener) {
        request(context, api().wxLogin(code), onLoadDataListener);
    }

    /**
     * All six login methods share this path. A null listener is accepted, and the outcome is then
     * dropped in every callback.
     */
    private void request(Context context, Observable<BaseEntity<UserInfo>> observable, OnLoadDataListener<UserInfo> onLoadDataListener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(context, false) {
                    @Override
                    public void onSuccess(Object data) {
                        // The cast assumes GeneralObserver hands over the data part of a
                        // BaseEntity<UserInfo>. Any other type would throw ClassCastException here
                        // on the main thread.
                        if (onLoadDataListener != null)
                            onLoadDataListener.onSuccess((UserInfo) data);
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        // The whole BaseEntity is passed on, so the listener can read the server's
                        // error code itself.
                        if (onLoadDataListener != null)
                            onLoadDataListener.onCodeError(baseEntity);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // Neither the Throwable nor the network-error flag is passed on, so the
                        // listener cannot tell a network failure from any other failure.
                        if (onLoadDataListener != null)
                            onLoadDataListener.onFailure();
                    }
                });
    }
}
