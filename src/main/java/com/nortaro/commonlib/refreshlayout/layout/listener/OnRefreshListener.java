/*
 * Callback fired on a pull to refresh; it receives the layout so it can end the refresh itself.
 */
package com.nortaro.commonlib.refreshlayout.layout.listener;

import androidx.annotation.NonNull;

import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
