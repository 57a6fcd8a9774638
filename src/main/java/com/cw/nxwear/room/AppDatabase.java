/*
 * Room database holding the health and sport records plus user rows in nine entity tables, reached
 * through eight DAOs; SleepDayDataTb has no DAO of its own and is written and read through
 * SleepDataDao. Room generates the implementation of each abstract DAO getter. With version 1 and
 * exportSchema off, any change to an entity needs a raised version and a migration, or Room fails
 * when it opens the existing file.
 */
package com.cw.nxwear.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.cw.nxwear.room.dao.BloodOxygenDao;
import com.cw.nxwear.room.dao.DevMixSportDao;
import com.cw.nxwear.room.dao.DevSportDao;
import com.cw.nxwear.room.dao.HeartDataDao;
import com.cw.nxwear.room.dao.HeartRVDataDao;
import com.cw.nxwear.room.dao.SleepDataDao;
import com.cw.nxwear.room.dao.TemperatureDao;
import com.cw.nxwear.room.dao.UserInfoDao;
import com.cw.nxwear.room.table.BloodOxygenTb;
import com.cw.nxwear.room.table.DevMixSportTb;
import com.cw.nxwear.room.table.DevSportTb;
import com.cw.nxwear.room.table.HeartDataTb;
import com.cw.nxwear.room.table.HeartRVDataTb;
import com.cw.nxwear.room.table.SleepDataTb;
import com.cw.nxwear.room.table.SleepDayDataTb;
import com.cw.nxwear.room.table.TemperatureDataTb;
import com.cw.nxwear.room.table.UserInfoTb;

/**
 * 本地数据库: 手表数据与登录用户
 */
@Database(entities = {HeartDataTb.class, HeartRVDataTb.class, BloodOxygenTb.class, TemperatureDataTb.class, SleepDataTb.class,
        SleepDayDataTb.class, DevSportTb.class, DevMixSportTb.class, UserInfoTb.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract HeartDataDao heartDataDao();

    public abstract HeartRVDataDao heartRVDataDao();

    public abstract BloodOxygenDao bloodOxygenDao();

    public abstract TemperatureDao temperatureDao();

    public abstract SleepDataDao sleepDataDao();

    public abstract DevSportDao devSportDao();

    public abstract DevMixSportDao devMixSportDao();

    public abstract UserInfoDao userInfoDao();
}
