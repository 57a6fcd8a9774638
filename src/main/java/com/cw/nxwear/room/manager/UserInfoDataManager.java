/*
 * Reads and writes the user's profile row through UserInfoDao; a save also posts the new row to
 * the shared MyLiveData userInfo so observers redraw.
 */
package com.cw.nxwear.room.manager;

import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.room.dao.UserInfoDao;
import com.cw.nxwear.room.table.UserInfoTb;

public class UserInfoDataManager {
    private final UserInfoDao dao;

    UserInfoDataManager(UserInfoDao dao) {
        this.dao = dao;
    }

    // 没有这个用户(游客)时返回 userType 为 0 的空资料
    public UserInfoTb getUserInfo(String userId) {
        UserInfoTb userInfoTb = dao.getUserInfo(userId);
        if (userInfoTb == null) {
            // A fresh UserInfoTb keeps default field values, so callers always get a non-null
            // object carrying the requested id.
            userInfoTb = new UserInfoTb();
            userInfoTb.setUserId(userId);
        }
        return userInfoTb;
    }

    // 登录或修改资料后, 服务器返回的用户信息入库, 并通知页面刷新
    public void handleUserinfo(UserInfo userInfo) {
        UserInfoTb userInfoTb = new UserInfoTb();
        // Appending "" turns the server id into the String key the table uses.
        userInfoTb.setUserId(userInfo.getUserId() + "");
        userInfoTb.setUserType(userInfo.getUserType());
        userInfoTb.setHeadIcon(userInfo.getHeadIcon());
        userInfoTb.setSex(userInfo.getSex());
        userInfoTb.setNickName(userInfo.getNickName());
        dao.insert(userInfoTb);
        // Posted only after insert returns, so observers see a row that is already stored.
        MyLiveData.getInstance().userInfo.postValue(userInfoTb);
    }
}
