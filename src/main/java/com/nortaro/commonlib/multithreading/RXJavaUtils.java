package com.nortaro.commonlib.multithreading;

import android.content.Context;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RXJavaUtils {

    /**
     * 后台处理, 主线程回调
     *
     * @param context  未使用 (调用方都传 null)
     * @param listener subscribe 在 io 线程执行, onNext/onError 回到主线程
     */
    public static <T> void backProcessor(Context context, OnRxJavaBackProcessorListenter<T> listener) {
        Observable.create(listener::subscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onNext, listener::onError);
    }
}
