/*
 * The blood oxygen day page receives a bar chart dataset that is already built, plus a list of
 * blood oxygen rows, so the page only has to render them.
 */
package com.cw.nxwear.mvp.view.viewInterface.fg;

import com.cw.nxwear.mvp.view.viewInterface.IBaseView;
import com.cw.nxwear.room.table.BloodOxygenTb;
import com.github.mikephil.charting.data.BarData;

import java.util.List;

/**
 * 血氧日页面
 */
public interface IBloodOxygenDayView extends IBaseView {
    void setBloodOxygenUi(BarData barData, List<BloodOxygenTb> list);
}
