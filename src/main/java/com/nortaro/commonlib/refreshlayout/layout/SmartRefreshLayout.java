/*
 * Pull-to-refresh container built on SwipeRefreshLayout and exposed through RefreshLayout. Callers
 * use the library's listener type, finishRefresh and setEnableRefresh without touching the
 * underlying widget directly.
 */
package com.nortaro.commonlib.refreshlayout.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;

/**
 * 下拉刷新: 包住一个可滚动的子控件, 下拉松手后显示刷新圈并回调 OnRefreshListener,
 * 直到 finishRefresh
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener listener) {
        // Adapts the custom listener to the base class's no-argument listener and passes this
        // layout, so the handler can call finishRefresh.
        super.setOnRefreshListener(() -> listener.onRefresh(this));
    }

    @Override
    public void finishRefresh() {
        // Hides the spinner, which keeps spinning until this runs.
        setRefreshing(false);
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        // Disabling the whole view turns off the pull gesture.
        setEnabled(enable);
    }
}
