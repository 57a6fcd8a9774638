/*
 * Callbacks for one measurement: start, result with its time, a heart-rate row, and a status where
 * 0 signals failure.
 */
package com.cw.nxwear.mvp.view.viewInterface;

import com.cw.nxwear.room.table.HeartDataTb;

/**
 * 单次测量界面
 */
public interface ICheckDataView extends IBaseView {
    //手表开始测量
    void checkingUi();

    //测量结果
    void setCheckData(float value, long time);

    void updateHeartRateUi(HeartDataTb heartDataTb);

    //0 = 测量失败 / 未佩戴
    void setSwitchStatus(int status);
}
