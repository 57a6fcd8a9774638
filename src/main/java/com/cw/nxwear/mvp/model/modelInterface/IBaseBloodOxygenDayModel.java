/*
 * Contract for loading a single day of blood oxygen records, delivered later through an
 * OnLoadDataListener.
 */
package com.cw.nxwear.mvp.model.modelInterface;

import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.room.table.BloodOxygenTb;

import java.util.List;

public interface IBaseBloodOxygenDayModel {
    //dayTime 当天内任一时刻 (ms)
    void getBloodOxygenData(long dayTime, OnLoadDataListener<List<BloodOxygenTb>> listener);
}
