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

    // 没有这个用户时为 null
    public UserInfoTb getUserInfo(String userId) {
        return dao.getUserInfo(userId);
    }

    // 登录或修改资料后, 服务器返回的用户信息入库, 并通知页面刷新
    public void handleUserinfo(UserInfo userInfo) {
        UserInfoTb userInfoTb = new UserInfoTb();
        userInfoTb.setUserId(userInfo.getUserId() + "");
        userInfoTb.setUserType(userInfo.getUserType());
        userInfoTb.setHeadIcon(userInfo.getHeadIcon());
        userInfoTb.setSex(userInfo.getSex());
        userInfoTb.setNickName(userInfo.getNickName());
        dao.insert(userInfoTb);
        MyLiveData.getInstance().userInfo.postValue(userInfoTb);
    }
}
