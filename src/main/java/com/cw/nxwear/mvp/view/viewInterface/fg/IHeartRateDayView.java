/*
 * Heart rate day page callbacks: set the day's summary row, replace the line chart data and move
 * to a given index, and show one value with its time label.
 */
package com.cw.nxwear.mvp.view.viewInterface.fg;

import com.cw.nxwear.mvp.view.viewInterface.IBaseView;
import com.cw.nxwear.room.table.HeartDataTb;
import com.github.mikephil.charting.data.LineData;

/**
 * 心率 / HRV 日页面
 */
public interface IHeartRateDayView extends IBaseView {
    //最高 / 平均 / 最低
    void updateUi(HeartDataTb heartDataTb);

    void invalidateLineChart(LineData lineData, int moveToIndex);

    void showCurrentValue(int value, String time);
}
