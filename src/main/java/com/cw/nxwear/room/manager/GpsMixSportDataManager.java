/*
 * Thin layer over DevMixSportDao that saves one GPS or mixed workout at a time and reads them back
 * either by start-time range or all at once.
 */
package com.cw.nxwear.room.manager;

import com.cw.nxwear.room.dao.DevMixSportDao;
import com.cw.nxwear.room.table.DevMixSportTb;

import java.util.List;

public class GpsMixSportDataManager {
    private final DevMixSportDao dao;

    GpsMixSportDataManager(DevMixSportDao dao) {
        this.dao = dao;
    }

    // ms, [start, end)
    public List<DevMixSportTb> getMixSportList(long start, long end) {
        return dao.getMixSportList(start, end);
    }

    public void saveMixSport(DevMixSportTb tb) {
        dao.insert(tb);
    }

    // 新的在前
    public List<DevMixSportTb> getAllMixSport() {
        return dao.getAllMixSport();
    }
}
