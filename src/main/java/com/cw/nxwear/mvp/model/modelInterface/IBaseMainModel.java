/*
 * Contract for the main-screen model: app version check, user configuration fetch and watch
 * firmware query. showEquipUpdateDot is an interface field, so it is static and final, and a
 * single LiveData is shared by every implementer and observer.
 */
package com.cw.nxwear.mvp.model.modelInterface;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.cw.nxwear.bean.AppInfoBean;
import com.cw.nxwear.interfaces.OnLoadDataListener;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

/**
 * 主页 M层接口
 */
public interface IBaseMainModel {
    /**
     * 手表有新固件时为 true (显示设备升级红点)
     */
    MutableLiveData<Boolean> showEquipUpdateDot = new MutableLiveData<>();

    void checkAppVersion(Context context, OnLoadDataListener<AppInfoBean> onLoadDataListener);

    void getUserConfig();

    void reqOtaUpdateInfo(Context context, K6_DevInfoStruct devInfoStruct);
}
