/*
 * Holds the view through a weak reference so a presenter does not keep a destroyed screen alive.
 * It also offers activity navigation through the view's context.
 */
package com.cw.nxwear.mvp.presenter.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.cw.nxwear.mvp.view.viewInterface.IBaseView;

import java.lang.ref.WeakReference;

/**
 * Activity P层基类: 通过弱引用持有V层
 */
public class BasePresenter<T> implements DefaultLifecycleObserver {
    public WeakReference<T> viewReference;
    /**
     * Refers to the same WeakReference object as viewReference, so clearing one clears both.
     */
    public WeakReference<T> viewRef;

    public BasePresenter(T view) {
        viewReference = new WeakReference<>(view);
        viewRef = viewReference;
    }

    public boolean isBaseView() {
        // False after detachView or once the view has been collected. Callers check it before each
        // use of the reference.
        return viewReference != null && viewReference.get() != null;
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        if (!isBaseView())
            return;
        // The view must implement IBaseView or this cast fails.
        Context context = ((IBaseView) viewReference.get()).getSelfContext();
        Intent intent = new Intent(context, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void detachView() {
        if (viewReference != null) {
            viewReference.clear();
        }
    }
}
