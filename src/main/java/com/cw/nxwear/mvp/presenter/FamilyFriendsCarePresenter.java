/*
 * Wraps the family-and-friends server calls. Each public request method builds one HttpInterface
 * Observable and passes it to load. load runs it on io, observes on main, and forwards success,
 * code error or failure only while the listener is non-null and the view is still attached.
 * requestPermissionCamera checks or requests the permissions held in the public permissions field,
 * which the caller must set first. No request result is stored in the presenter.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 亲友关怀 P层: 申请, 亲友列表, 查找用户, 扫码权限
 */
public class FamilyFriendsCarePresenter<T extends IFamilyFriendsCareView> extends BaseBlueTooth<T> {
    /**
     * Must be set by the caller before requestPermissionCamera, which hands it straight to
     * XXPermissions.
     */
    public String[] permissions;

    public FamilyFriendsCarePresenter(T view) {
        super(view);
    }

    private HttpInterface api() {
        return RetrofitFactory.getInstence().API(HttpInterface.class);
    }

    //校验是否仍可查看该亲友的数据
    public void findCorrelationUserData(String userId, OnLoadDataListener listener) {
        load(api().findCorrelationUserData(userId), listener);
    }

    //审核申请: "1" 通过, "2" 忽略
    public void applicationReviewUsers(String userId, String status, OnLoadDataListener listener) {
        // status goes to the server as given.
        load(api().applicationReviewUsers(userId, status), listener);
    }

    //新消息已读, listener 可为 null
    public void updCorrelationStatus(OnLoadDataListener listener) {
        // load skips a null listener, which is why null is accepted here.
        load(api().updCorrelationStatus(), listener);
    }

    public void findAssociatedList(OnLoadDataListener<List<com.cw.nxwear.bean.UserInfo>> listener) {
        load(api().findAssociatedList(), listener);
    }

    public void findUserApplication(OnLoadDataListener<List<com.cw.nxwear.bean.UserInfo>> listener) {
        load(api().findUserApplication(), listener);
    }

    public void findUser(String uid, OnLoadDataListener<com.cw.nxwear.bean.UserInfo> listener) {
        load(api().findUser(uid), listener);
    }

    //向该用户发送亲友申请
    public void applyAssociatedUser(String uid, OnLoadDataListener listener) {
        load(api().applyAssociatedUser(uid), listener);
    }

    /**
     * 已有 permissions 中的权限时返回 true; 否则向系统申请并返回 false (授权后需再点一次)
     */
    public boolean requestPermissionCamera() {
        if (!isBaseView())
            return false;
        // When the permissions are already held, true is returned at once and no dialog is shown.
        if (XXPermissions.isHasPermission(viewRef.get().getSelfContext(), permissions))
            return true;
        // The request is asynchronous and both callbacks are empty. The method returns false
        // before the user answers, and a grant does not resume the action.
        XXPermissions.with(viewRef.get().getSelfActivity()).permission(permissions).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
            }
        });
        return false;
    }

    /**
     * The unchecked cast lets one method subscribe Observables of any BaseEntity subtype. The raw
     * listener type means data reaches callers untyped, so they cast it themselves.
     */
    private void load(Observable<? extends BaseEntity> observable, OnLoadDataListener listener) {
        ((Observable<BaseEntity>) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onSuccess(Object data) {
                        // Results that arrive after the view is gone are dropped, so callbacks
                        // never reach a closed screen.
                        if (listener != null && isBaseView())
                            listener.onSuccess(data);
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        if (listener != null && isBaseView())
                            listener.onCodeError(baseEntity);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        if (listener != null && isBaseView())
                            listener.onFailure();
                    }
                });
    }
}
