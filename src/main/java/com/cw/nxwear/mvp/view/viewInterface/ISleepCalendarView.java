/*
 * The sleep calendar receives Calendar marks keyed by string for the days it highlights.
 */
package com.cw.nxwear.mvp.view.viewInterface;

import com.haibin.calendarview.Calendar;

import java.util.Map;

/**
 * 睡眠日历: 标记有睡眠数据的日期
 */
public interface ISleepCalendarView extends IBaseView {
    void showSchemeDate(Map<String, Calendar> map);
}
