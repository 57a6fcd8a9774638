/*
 * Reports the outcome of a data load as success, failure, or a server error entity.
 */
package com.cw.nxwear.interfaces;

import com.cw.nxwear.network.config.BaseEntity;

/**
 * 数据加载回调: 成功, 网络失败, 服务器返回错误码
 */
public interface OnLoadDataListener<T> {

    void onSuccess(T data);

    void onFailure();

    void onCodeError(BaseEntity<T> entity);
}
