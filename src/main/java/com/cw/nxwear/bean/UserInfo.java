/*
 * Account data returned on login or lookup: user id, session token, account type code, email,
 * nickname, avatar and sex. It is Serializable with a fixed serialVersionUID of 1, so a stored
 * copy stays readable after compatible field changes. Setters store values as given with no
 * checks.
 */
package com.cw.nxwear.bean;

import java.io.Serializable;

/**
 * 用户信息 (服务器登录/查询用户返回), 本地用 SPUtils.saveObject("USERINFO") 保存
 * userType: 1 邮箱, 2 Facebook, 3 微信, 4 QQ, 5 微博, 8 Google, 0 游客
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long userId;
    /**
     * The session token lives in the same object as the profile, so anything that stores this bean
     * stores the token with it.
     */
    private String token;
    private int userType;
    private String email;
    private String nickName;
    private String headIcon;
    private int sex;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
