// Stand-in for the yuedong GPS SDK (com.yuedong.v2.gps), which no registry here serves: the members the app calls.
package com.yuedong.v2.gps.map.gpsutils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yuedong.v2.gps.map.listenters.OnRxJavaBackProcessorListenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RXJavaUtils {
    private RXJavaUtils() {
    }

    /** Runs listener.subscribe on an io thread; results and errors reach the main thread while owner (if any) is alive. */
    public static <T> void backProcessor(LifecycleOwner owner, OnRxJavaBackProcessorListenter<T> listener) {
        Observable.<T>create(listener::subscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (alive(owner))
                        listener.onNext(value);
                }, error -> {
                    if (alive(owner))
                        listener.onError(error);
                });
    }

    private static boolean alive(LifecycleOwner owner) {
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }
}
