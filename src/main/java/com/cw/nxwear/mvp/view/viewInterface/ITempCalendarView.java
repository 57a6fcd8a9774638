/*
 * The temperature calendar receives Calendar marks keyed by string for the days it highlights.
 */
package com.cw.nxwear.mvp.view.viewInterface;

import com.haibin.calendarview.Calendar;

import java.util.Map;

/**
 * 体温日历: 标出有数据的日子
 */
public interface ITempCalendarView extends IBaseView {
    void showSchemeDate(Map<String, Calendar> map);
}
