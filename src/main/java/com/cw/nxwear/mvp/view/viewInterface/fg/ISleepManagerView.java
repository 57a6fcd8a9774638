/*
 * The sleep page receives a single SleepDataTb and renders the day's sleep figures from it.
 */
package com.cw.nxwear.mvp.view.viewInterface.fg;

import com.cw.nxwear.mvp.view.viewInterface.IBaseView;
import com.cw.nxwear.room.table.SleepDataTb;

/**
 * 睡眠页: 显示一天的睡眠合计 (无数据时为 null)
 */
public interface ISleepManagerView extends IBaseView {
    void setSleepData(SleepDataTb sleepDataTb);
}
