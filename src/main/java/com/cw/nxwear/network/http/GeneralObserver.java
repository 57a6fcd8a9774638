/*
 * Turns each RxJava BaseEntity emission into one of three callbacks and manages an optional
 * blocking progress dialog around the request. onSubscribe opens the dialog, and each of onNext,
 * onError and onComplete closes it before dispatching. Replies with code 200 go to onSuccess, with
 * data as a plain Object, and other codes go to onCodeError. Thrown errors go to onFailure, which
 * by default forwards to the two-argument onError.
 */
package com.cw.nxwear.network.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.cw.nxwear.network.config.BaseEntity;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 统一处理服务器返回: 成功码 -> onSuccess(data), 其它码 -> onCodeError, 网络/解析异常 -> onFailure
 * context 是 Activity 且 showLoading 为 true 时显示加载框
 */
public abstract class GeneralObserver implements Observer<BaseEntity> {
    /**
     * Held for the request's lifetime only to build the dialog; a context that is not an Activity
     * means no dialog is shown.
     */
    private Context context;
    private boolean showLoading;
    private ProgressDialog loadingDialog;

    public GeneralObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new ProgressDialog(context);
            // The dialog is not cancellable, so the user cannot dismiss it with the back key while
            // the request is running.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(BaseEntity baseEntity) {
        hideLoading();
        if (baseEntity.getCode() == BaseEntity.SUCCESS_CODE) {
            onSuccess(baseEntity.getData());
        } else {
            onCodeError(baseEntity);
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        // IOException: 连不上/超时; 其它(HTTP错误码, 解析失败)不算网络错误
        onFailure(e, e instanceof IOException);
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared so that the onComplete call that follows onNext finds nothing to close.
        loadingDialog = null;
    }

    /**
     * 请求成功, data 为服务器返回的数据
     */
    public abstract void onSuccess(Object data);

    /**
     * 服务器返回错误码
     */
    public void onCodeError(BaseEntity baseEntity) {
    }

    /**
     * 网络或解析失败
     */
    public void onFailure(Throwable e, boolean isNetWorkError) {
        onError(e, isNetWorkError);
    }

    /**
     * 同 onFailure (WXPayEntryActivity 覆写的是这个)
     */
    public void onError(Throwable e, boolean isNetWorkError) {
    }
}
