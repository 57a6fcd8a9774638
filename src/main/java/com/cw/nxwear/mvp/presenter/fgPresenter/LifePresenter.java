/*
 * Serves the Life page. It forwards function-control data from the watch to the view along with
 * the saved gesture option, reads the stored auto heart-rate switch, fetches two server settings,
 * and opens the scan or remote-camera screens. Network results pass through the inner Observer,
 * which hands them to the caller's listener only while the view is attached, so a closed page
 * receives nothing. The camera screen opens only after the camera permission is granted.
 */
package com.cw.nxwear.mvp.presenter.fgPresenter;

import android.Manifest;
import android.os.Message;

import com.cw.nxwear.bluetooth.BaseFmBlueTooth;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.interfaces.OnRequestPermissionsListener;
import com.cw.nxwear.mvp.view.activity.NScanBlueActivity;
import com.cw.nxwear.mvp.view.activity.NTakePhotoActivity;
import com.cw.nxwear.mvp.view.viewInterface.fg.ILifeView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.proxy.interfaces.K6DataType;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的(生活)页 P层: 手表功能, 服务器配置, 亲友关怀状态, 遥控拍照
 */
public class LifePresenter extends BaseFmBlueTooth<ILifeView> {
    //从这里打开了游戏列表
    public boolean isStartGame;

    public LifePresenter(ILifeView view) {
        super(view);
    }

    @Override
    public void OnDataReceived(Message msg) {
        // All other message types are ignored.
        if (!isBaseView())
            return;
        if (msg.what == K6DataType.FUNCTION_CONTROL) {
            // The watch data arrives as a Serializable under the "data" key. The gesture option is
            // read from preferences and is 0 if it was never saved.
            viewRef.get().functionControl((K6_DATA_TYPE_FUNCTION_CONTROL) msg.getData().getSerializable("data"));
            viewRef.get().gestureOptions(SPUtils.getInt("GESTURE_CONTROL_KEY", 0));
        }
    }

    //自动心率开关 (自动心率页保存, 1 开)
    public K6_DATA_TYPE_HEART_AUTO_SWITCH getHeart_auto_switch() {
        // Wraps the int written by the auto heart-rate settings screen, which is 0 if never set.
        return new K6_DATA_TYPE_HEART_AUTO_SWITCH(SPUtils.getInt("HEART_AUTO_SWITCH_KEY", 0));
    }

    //app 配置 (GestureCameraSwitch 等)
    public void selectCutomerld(OnLoadDataListener listener) {
        // The request runs on the io scheduler and reports on the main thread.
        RetrofitFactory.getInstence().API(HttpInterface.class).selectCutomerld()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer(listener));
    }

    //亲友关怀是否有新消息 ("0" 没有)
    public void findCorrelationStatus(OnLoadDataListener listener) {
        RetrofitFactory.getInstence().API(HttpInterface.class).findCorrelationStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer(listener));
    }

    //游戏入口已关闭 (LifeFragment setHasGame(false)), 无需初始化游戏SDK
    public void initSmGame() {
    }

    public void refreshSMUserInfo() {
    }

    //没有绑定手表: 打开搜索绑定手表的页面
    public void openScanBlueActivity() {
        readyGo(NScanBlueActivity.class);
    }

    //相机权限后打开遥控拍照
    public void requestTakePhotoPermission() {
        // A denied or partial grant shows a toast instead of opening the camera.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, new OnRequestPermissionsListener() {
            @Override
            public void permissionGranted() {
                readyGo(NTakePhotoActivity.class);
            }

            @Override
            public void permissionDenied() {
                ToastUtil.show(R.string.camera_permission_denied);
            }
        });
    }

    private class Observer extends GeneralObserver {
        private final OnLoadDataListener listener;

        Observer(OnLoadDataListener listener) {
            // No activity is passed to the base observer.
            super(null, false);
            this.listener = listener;
        }

        @Override
        public void onSuccess(Object data) {
            // Each callback is dropped once the view is detached.
            if (isBaseView())
                listener.onSuccess(data);
        }

        @Override
        public void onCodeError(BaseEntity baseEntity) {
            if (isBaseView())
                listener.onCodeError(baseEntity);
        }

        @Override
        public void onFailure(Throwable e, boolean isNetWorkError) {
            if (isBaseView())
                listener.onFailure();
        }
    }
}
