package com.cw.nxwear.room.manager;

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
}
