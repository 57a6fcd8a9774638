/*
 * Stores user_info rows, replacing any row with the same key, and reads one back by userId; Room
 * returns null when no row matches.
 */
package com.cw.nxwear.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cw.nxwear.room.table.UserInfoTb;

@Dao
public interface UserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserInfoTb userInfo);

    @Query("SELECT * FROM user_info WHERE userId = :userId")
    UserInfoTb getUserInfo(String userId);
}
