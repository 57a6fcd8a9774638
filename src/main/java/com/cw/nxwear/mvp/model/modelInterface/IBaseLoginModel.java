/*
 * Contract for the login paths: email login plus five third-party logins. Each takes the
 * provider's identifiers and returns the server's UserInfo through the listener.
 */
package com.cw.nxwear.mvp.model.modelInterface;

import android.content.Context;

import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.interfaces.OnLoadDataListener;

/**
 * 登录 M层接口
 */
public interface IBaseLoginModel {

    //邮箱登录, password 为 md5
    void login(Context context, String userName, String password, OnLoadDataListener<UserInfo> onLoadDataListener);

    /**
     * Third-party logins pass the provider's user id, avatar and nickname. The qq and fb variants
     * also pass an access token.
     */
    void googleLogin(Context context, String googleId, String headIcon, String nickName, OnLoadDataListener<UserInfo> onLoadDataListener);

    void qqLogin(Context context, String openId, String headIcon, String nickName, String accessToken, OnLoadDataListener<UserInfo> onLoadDataListener);

    void fbLogin(Context context, String fbId, String headIcon, String nickName, String accessToken, OnLoadDataListener<UserInfo> onLoadDataListener);

    void wbLogin(Context context, String openid, String accessToken, OnLoadDataListener<UserInfo> onLoadDataListener);

    /**
     * Takes only a code, with no user id or profile fields.
     */
    void wxLogin(Context context, String code, OnLoadDataListener<UserInfo> onLoadDataListener);
}
