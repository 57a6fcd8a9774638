/*
 * Stores sleep segments and per-day sleep totals through SleepDataDao; segment reads and day
 * replacements both work in seconds.
 */
package com.cw.nxwear.room.manager;

import com.cw.nxwear.room.dao.SleepDataDao;
import com.cw.nxwear.room.table.SleepDataTb;
import com.cw.nxwear.room.table.SleepDayDataTb;

import java.util.List;

public class SleepDataManager {
    private final SleepDataDao dao;

    SleepDataManager(SleepDataDao dao) {
        this.dao = dao;
    }

    public void saveSleepData(List<SleepDataTb> list) {
        dao.insert(list);
    }

    // 秒, 按 sleepDay 取 [start, end)
    public List<SleepDataTb> getSleepDayList(long start, long end) {
        return dao.getSleepDayList(start, end);
    }

    // 替换 [start, end) (秒) 这个睡眠日的合计
    public void saveSleepDayData(long start, long end, SleepDayDataTb day) {
        // Deleting the range first drops any total already stored for that day, so the insert that
        // follows leaves a single row for it.
        dao.deleteDay(start, end);
        dao.insertDay(day);
    }

    public List<SleepDayDataTb> getSleepDayDataAll() {
        return dao.getSleepDayDataAll();
    }
}
