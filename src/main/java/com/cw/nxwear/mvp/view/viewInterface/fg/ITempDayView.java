/*
 * Shared by the temperature day, week and month pages: they fill the summary row and swap in new
 * line chart data, with an index to select by default.
 */
package com.cw.nxwear.mvp.view.viewInterface.fg;

import com.cw.nxwear.mvp.view.viewInterface.IBaseView;
import com.cw.nxwear.room.table.TemperatureDataTb;
import com.github.mikephil.charting.data.LineData;

/**
 * 体温日 / 周 / 月页面
 */
public interface ITempDayView extends IBaseView {
    //最高 / 平均 / 最低
    void updateUi(TemperatureDataTb dataTb);

    void invalidateLineChart(LineData lineData, int defaultIndex);
}
