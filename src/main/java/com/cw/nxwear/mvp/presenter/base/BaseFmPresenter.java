/*
 * Adds a runtime-permission request helper to the weak-reference presenter, plus a hook that
 * subclasses can override to fill the permissions array.
 */
package com.cw.nxwear.mvp.presenter.base;

import com.cw.nxwear.interfaces.OnRequestPermissionsListener;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Fragment P层基类: 与BasePresenter相同的弱引用, 另有权限申请
 */
public class BaseFmPresenter<T> extends BasePresenter<T> {
    public String[] permissions;

    public BaseFmPresenter(T view) {
        super(view);
        // initPermissions runs from the base constructor, before any subclass field initializer or
        // constructor body, so an override cannot rely on subclass fields.
        initPermissions();
    }

    public void initPermissions() {
    }

    public void requestPermissions(String[] permissions, OnRequestPermissionsListener listener) {
        if (!isBaseView())
            return;
        // The view must implement IBaseView or this cast fails. When the view is gone, nothing is
        // requested and the listener is never called.
        XXPermissions.with(((IBaseView) viewRef.get()).getSelfActivity()).permission(permissions).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                // A partial grant is reported as denied.
                if (all)
                    listener.permissionGranted();
                else
                    listener.permissionDenied();
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                listener.permissionDenied();
            }
        });
    }
}
