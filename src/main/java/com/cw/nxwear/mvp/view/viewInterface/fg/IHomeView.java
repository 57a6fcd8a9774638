/*
 * Home tab callbacks from its presenter: apply the watch's function-control flags, refresh the
 * mental health and menstrual cycle cards from their beans, and react once data syncing has
 * finished.
 */
package com.cw.nxwear.mvp.view.viewInterface.fg;

import com.cw.nxwear.bean.MenstrualCycleBean;
import com.cw.nxwear.bean.MentalHealthBean;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;

/**
 * 首页Tab V层
 */
public interface IHomeView extends IBaseView {
    void functionControl(K6_DATA_TYPE_FUNCTION_CONTROL bean);

    void refreshData(MentalHealthBean bean);

    void refreshMcState(MenstrualCycleBean bean);

    void syncDataFinish();
}
