/*
 * Passes watch step records straight to and from DevSportDao, so time units, range bounds and row
 * order come from the DAO queries rather than from this class.
 */
package com.cw.nxwear.room.manager;

import com.cw.nxwear.room.dao.DevSportDao;
import com.cw.nxwear.room.table.DevSportTb;

import java.util.List;

public class DevSportDataManager {
    private final DevSportDao dao;

    DevSportDataManager(DevSportDao dao) {
        this.dao = dao;
    }

    public void saveSportData(List<DevSportTb> list) {
        dao.insert(list);
    }

    // ms, [start, end); 最后一条为当天合计
    public List<DevSportTb> getSportDetailList(long start, long end) {
        return dao.getSportDetailList(start, end);
    }
}
