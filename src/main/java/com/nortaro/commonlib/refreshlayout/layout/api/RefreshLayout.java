package com.nortaro.commonlib.refreshlayout.layout.api;

/**
 * 下拉刷新布局
 */
public interface RefreshLayout {

    //结束刷新, 收起刷新圈
    void finishRefresh();

    //是否可以下拉刷新
    void setEnableRefresh(boolean enable);
}
