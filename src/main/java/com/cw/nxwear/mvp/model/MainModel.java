/*
 * Backs the main screen with three server calls, each built from the Retrofit HttpInterface, run
 * on the io scheduler and observed on the main thread. checkAppVersion reports through a listener
 * the caller supplies. getUserConfig and reqOtaUpdateInfo publish into LiveData instead:
 * userConfigLiveData on this instance, and the static showEquipUpdateDot shared through
 * IBaseMainModel. connectStatusLastData is not owned here; it points at the bindStatus LiveData of
 * the MyLiveData singleton, so every MainModel observes the same connection state.
 */
package com.cw.nxwear.mvp.model;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.bean.AppInfoBean;
import com.cw.nxwear.bean.UserConfigBean;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.model.modelInterface.IBaseMainModel;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 主页 M层: app 版本检查, 用户配置, 手表固件升级信息
 */
public class MainModel extends ViewModel implements IBaseMainModel {
    public MutableLiveData<K6_DevInfoStruct> devInfoLiveData = new MutableLiveData<>();
    //最近一次的手表连接状态 (即 MyLiveData.bindStatus)
    public MutableLiveData<Integer> connectStatusLastData = MyLiveData.getInstance().bindStatus;
    /**
     * Written only by getUserConfig's success callback. It stays empty if that request does not
     * succeed.
     */
    public MutableLiveData<UserConfigBean> userConfigLiveData = new MutableLiveData<>();

    @Override
    public void checkAppVersion(Context context, OnLoadDataListener<AppInfoBean> onLoadDataListener) {
        // If the package lookup throws, version keeps this initial value and the request is still
        // sent.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        RetrofitFactory.getInstence().API(HttpInterface.class).checkAppVersion(version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(context, false) {
                    @Override
                    public void onSuccess(Object data) {
                        // None of the three callbacks null-checks the listener, unlike LoginModel,
                        // so callers must pass one.
                        onLoadDataListener.onSuccess((AppInfoBean) data);
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        onLoadDataListener.onCodeError(baseEntity);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        onLoadDataListener.onFailure();
                    }
                });
    }

    @Override
    public void getUserConfig() {
        // No Context is available in this method, so GeneralObserver gets null. Only onSuccess is
        // overridden, so code errors and failures stay with GeneralObserver's own handling.
        RetrofitFactory.getInstence().API(HttpInterface.class).selectCutomerld()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onSuccess(Object data) {
                        // setValue may be used because observeOn has moved delivery to the main
                        // thread.
                        userConfigLiveData.setValue((UserConfigBean) data);
                    }
                });
    }

    /**
     * 按客户号和当前固件版本查询, 有新固件时 showEquipUpdateDot 发 true
     */
    @Override
    public void reqOtaUpdateInfo(Context context, K6_DevInfoStruct devInfoStruct) {
        // The numeric customer id is joined with an empty literal only to make it a String; an id
        // of 12 is sent as "12".
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getOtaUpdateInfo(devInfoStruct.getCustomer_id() + "", devInfoStruct.getSoftwareVer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(context, false) {
                    @Override
                    public void onSuccess(Object data) {
                        AppInfoBean bean = (AppInfoBean) data;
                        // Only an updateFlag of exactly 1 raises the dot. Any other flag, or a
                        // null body, leaves showEquipUpdateDot unchanged, so this method never
                        // sets it back to false.
                        if (bean != null && bean.getUpdateFlag() == 1)
                            IBaseMainModel.showEquipUpdateDot.postValue(true);
                    }
                });
    }
}
