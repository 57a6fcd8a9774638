/*
 * Day-level wrapper over BloodOxygenDao: each read takes a day start in milliseconds and queries
 * the window from it up to 24 hours later.
 */
package com.cw.nxwear.room.manager;

import com.cw.nxwear.room.dao.BloodOxygenDao;
import com.cw.nxwear.room.table.BloodOxygenTb;

import java.util.List;

public class BloodOxygenManager {
    /**
     * 86,400,000 ms; for example, a dayStart of 1,000 queries times from 1,000 up to, but not
     * including, 86,401,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final BloodOxygenDao dao;

    /**
     * Package-private, so it is built from within this package, as DataManagerFactory does.
     */
    BloodOxygenManager(BloodOxygenDao dao) {
        this.dao = dao;
    }

    public void saveBloodOxygen(List<BloodOxygenTb> list) {
        dao.insert(list);
    }

    // 当天每小时最高的一次, 按小时排序
    public List<BloodOxygenTb> getBoByHourCount(long dayStart) {
        return dao.getBoByHourCount(dayStart, dayStart + DAY);
    }

    // 当天全部记录
    public List<BloodOxygenTb> getBloodOxygenDayList(long dayStart) {
        return dao.getBloodOxygenList(dayStart, dayStart + DAY);
    }

    // 当天的最大/最小/平均; 没有记录时为 null
    public BloodOxygenTb getBloodOxygenByCount(long dayStart) {
        return dao.getBloodOxygenByCount(dayStart, dayStart + DAY);
    }

    // 当天的有效记录 (值大于 0)
    public List<BloodOxygenTb> getBloodOxygenDayNList(long dayStart) {
        return dao.getValidBloodOxygenList(dayStart, dayStart + DAY);
    }
}
