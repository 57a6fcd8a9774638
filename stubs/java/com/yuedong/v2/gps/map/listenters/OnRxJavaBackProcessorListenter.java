// Stand-in for the yuedong GPS SDK (com.yuedong.v2.gps), which no registry here serves: the members the app calls.
package com.yuedong.v2.gps.map.listenters;

import io.reactivex.ObservableEmitter;

/** Work done off the main thread (subscribe), its results delivered on the main thread (onNext). */
public abstract class OnRxJavaBackProcessorListenter<T> {
    public abstract void subscribe(ObservableEmitter<T> emitter);

    public abstract void onNext(T value);

    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
