package com.cw.nxwear.mvp.view.viewInterface.fg;

import com.cw.nxwear.mvp.view.viewInterface.IBaseView;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;

/**
 * 我的(生活)页 V层
 */
public interface ILifeView extends IBaseView {
    //手表支持的功能
    void functionControl(K6_DATA_TYPE_FUNCTION_CONTROL control);

    //手表当前的手势模式 (0 关)
    void gestureOptions(int gestureOption);

    //刷新页面
    void fixView();
}
