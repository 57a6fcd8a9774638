package com.cw.nxwear.mvp.view.viewInterface;

/**
 * 我的订单
 */
public interface IMyOrderView extends IBaseView {
}
