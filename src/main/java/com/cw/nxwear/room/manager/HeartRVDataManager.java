/*
 * Forwards heart-rate-variability rows to HeartRVDataDao for batch insert and for reads over a
 * millisecond start-time range, adding no logic of its own.
 */
package com.cw.nxwear.room.manager;

import com.cw.nxwear.room.dao.HeartRVDataDao;
import com.cw.nxwear.room.table.HeartRVDataTb;

import java.util.List;

public class HeartRVDataManager {
    private final HeartRVDataDao dao;

    HeartRVDataManager(HeartRVDataDao dao) {
        this.dao = dao;
    }

    public void saveHeartRVData(List<HeartRVDataTb> list) {
        dao.insert(list);
    }

    // ms, [start, end)
    public List<HeartRVDataTb> getHeartRVDataList(long start, long end) {
        return dao.getHeartRVDataList(start, end);
    }
}
