/*
 * Owns the app's single Room database and hands out per-table manager objects that wrap its DAOs.
 * getInstance builds the database lazily on the current BaseApplication and reuses it. Each getter
 * returns a new, lightweight manager over the shared database. allowMainThreadQueries lets those
 * managers be called on the UI thread without Room throwing.
 */
package com.cw.nxwear.room.manager;

import androidx.room.Room;

import com.cw.nxwear.room.AppDatabase;
import com.nortaro.commonlib.BaseApplication;

/**
 * 各表的数据管理类入口; 数据库建在 Application 上 (部分查询在主线程调用)
 */
public class DataManagerFactory {
    private static DataManagerFactory instance;
    /**
     * Kept so that getInstance can tell whether the Application has changed since this instance
     * was made.
     */
    private final BaseApplication application;
    private final AppDatabase db;

    private DataManagerFactory() {
        application = BaseApplication.getInstance();
        db = Room.databaseBuilder(application, AppDatabase.class, "nxwear.db")
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized DataManagerFactory getInstance() {
        //数据库跟随 Application: 新的 Application 重新打开自己的数据库
        if (instance == null || instance.application != BaseApplication.getInstance())
            instance = new DataManagerFactory();
        return instance;
    }

    /**
     * Every getter here creates a new manager, but all of them share db and its file, nxwear.db.
     */
    public HeartDataManager getHeartDataManager() {
        return new HeartDataManager(db.heartDataDao());
    }

    public HeartRVDataManager getHeartRVDataManager() {
        return new HeartRVDataManager(db.heartRVDataDao());
    }

    public BloodOxygenManager getBloodOxygenManager() {
        return new BloodOxygenManager(db.bloodOxygenDao());
    }

    public TemperatureManager getTemperatureManager() {
        return new TemperatureManager(db.temperatureDao());
    }

    public SleepDataManager getSleepDataManager() {
        return new SleepDataManager(db.sleepDataDao());
    }

    public DevSportDataManager getDevSportDataManager() {
        return new DevSportDataManager(db.devSportDao());
    }

    public GpsMixSportDataManager getGpsMixSportDataManager() {
        return new GpsMixSportDataManager(db.devMixSportDao());
    }

    public UserInfoDataManager getUserInfoDataManager() {
        return new UserInfoDataManager(db.userInfoDao());
    }
}
