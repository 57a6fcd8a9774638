/*
 * Contract for loading the watch's mixed sport records for one day or for one week, each returned
 * through a listener.
 */
package com.cw.nxwear.mvp.model.modelInterface;

import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.room.table.DevMixSportTb;

import java.util.List;

public interface IBaseFitnessModel {
    void loadDaySportData(long time, long dayStartTime, OnLoadDataListener<List<DevMixSportTb>> listener);

    void loadWeekSportData(long time, OnLoadDataListener<List<DevMixSportTb>> listener);
}
