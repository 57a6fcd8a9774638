package com.nortaro.commonlib.listeners;

import io.reactivex.ObservableEmitter;

/**
 * RXJavaUtils.backProcessor 的回调: subscribe 在后台线程, onNext/onError 在主线程
 */
public interface OnRxJavaBackProcessorListenter<T> {
    void subscribe(ObservableEmitter<T> emitter);

    void onNext(T t);

    void onError(Throwable e);
}
