/*
 * Saves temperature readings and asks TemperatureDao for max, min and average over an hour, day,
 * week or calendar-month window starting at a given millisecond time; each window method only
 * works out the end bound and reuses one DAO query.
 */
package com.cw.nxwear.room.manager;

import com.cw.nxwear.room.dao.TemperatureDao;
import com.cw.nxwear.room.table.TemperatureDataTb;

import java.util.Calendar;
import java.util.List;

public class TemperatureManager {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final TemperatureDao dao;

    TemperatureManager(TemperatureDao dao) {
        this.dao = dao;
    }

    public void saveTemperature(List<TemperatureDataTb> list) {
        dao.insert(list);
    }

    // 以下统计均不为 null, 无数据时各值为 0
    public TemperatureDataTb getTempByCount(long dayStart) {
        return dao.getTempByCount(dayStart, dayStart + DAY);
    }

    public TemperatureDataTb getHourTempByCount(long hourStart) {
        return dao.getTempByCount(hourStart, hourStart + 60 * 60 * 1000L);
    }

    public TemperatureDataTb getWeekTempByCount(long weekStart) {
        return dao.getTempByCount(weekStart, weekStart + 7 * DAY);
    }

    public TemperatureDataTb getMonthTempByCount(long monthStart) {
        // Months vary in length, so Calendar adds one month in the default time zone; a start on 1
        // March ends at 1 April, 31 days later.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(monthStart);
        calendar.add(Calendar.MONTH, 1);
        return dao.getTempByCount(monthStart, calendar.getTimeInMillis());
    }
}
