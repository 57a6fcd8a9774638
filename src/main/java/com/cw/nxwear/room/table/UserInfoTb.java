/*
 * Room entity for the user's profile, one row per user id; UserInfoDataManager fills it from the
 * server reply, or hands back a blank one when no row exists.
 */
package com.cw.nxwear.room.table;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 登录用户资料
 */
@Entity(tableName = "user_info")
public class UserInfoTb {
    @PrimaryKey
    @NonNull
    private String userId = "";
    /**
     * userType stays at the int default 0 when getUserInfo finds no row, and that is how a tourist
     * profile is recognised.
     */
    private int userType;
    private String headIcon;
    private int sex;
    private String nickName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
