/*
 * Saves and reads heart-rate rows through HeartDataDao, and turns a day start into the one-day
 * window that the DAO's statistics query needs.
 */
package com.cw.nxwear.room.manager;

import com.cw.nxwear.room.dao.HeartDataDao;
import com.cw.nxwear.room.table.HeartDataTb;

import java.util.List;

public class HeartDataManager {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final HeartDataDao dao;

    HeartDataManager(HeartDataDao dao) {
        this.dao = dao;
    }

    public void saveHeartData(List<HeartDataTb> list) {
        dao.insert(list);
    }

    // ms, [start, end)
    public List<HeartDataTb> getHeartDataList(long start, long end) {
        return dao.getHeartDataList(start, end);
    }

    // dayStart 那天的 maxHeart/minHeart/avgHeart
    public HeartDataTb getHeartByCount(long dayStart) {
        // The end bound is dayStart plus 86,400,000 ms; for example, dayStart 0 gives the window 0
        // to 86,400,000.
        return dao.getHeartByCount(dayStart, dayStart + DAY);
    }
}
