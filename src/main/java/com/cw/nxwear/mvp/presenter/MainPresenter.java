/*
 * Coordinates the main screen: it builds the four page fragments, checks for app updates, and
 * turns watch data from OnDataReceived into values on shared LiveData holders. Each data message
 * carries a serialized list under the key "data", and only the last entry of that list is
 * forwarded. A device info message updates the firmware version and starts an OTA request in
 * MainModel. The static showEquipUpdateDot of IBaseMainModel, observed here, decides whether the
 * upgrade dialog is shown. onStart syncs or reconnects the watch, and a local TIME_CHANGE
 * broadcast pushes an empty sport record when the day changes.
 */
package com.cw.nxwear.mvp.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.proxy.interfaces.K6DataType;
import ce.com.cenewbluesdk.uitl.Logger;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bean.AppInfoBean;
import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.model.MainModel;
import com.cw.nxwear.mvp.model.modelInterface.IBaseMainModel;
import com.cw.nxwear.mvp.view.fragment.HomeFragment;
import com.cw.nxwear.mvp.view.fragment.LifeFragment;
import com.cw.nxwear.mvp.view.fragment.SleepManagerFragment;
import com.cw.nxwear.mvp.view.fragment.SportsFragment;
import com.cw.nxwear.mvp.view.viewInterface.IMainView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.room.table.DevSportTb;
import com.cw.nxwear.room.table.HeartDataTb;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainPresenter<T extends IMainView> extends BaseBlueTooth<T> {
    /**
     * Holds the last list received for this data type; each new message overwrites it.
     */
    private List<K6_HeartStruct> heartStructs;
    private List<K6_HeartStruct> measureHeartStructs;
    private List<K6_Sport> sportData;
    private List<K6_DATA_TYPE_REAL_O2> realBo;
    /**
     * Set after the first successful version check so that later calls skip the request; a failure
     * leaves it false, so a later call retries.
     */
    private boolean isUpdateApp;
    /**
     * Firmware version from the latest device info message, compared with the saved SOFTWAREVER
     * when the update dot turns true; it is null until device info arrives.
     */
    private String softwareVer;

    public MainModel mainModel;

    public MainPresenter(T view) {
        super(view);
        //创建ViewModel实例
        mainModel = new ViewModelProvider(viewReference.get().getSelfActivity()).get(MainModel.class);
        // Subscribes once per presenter with the view's activity as lifecycle owner, so the
        // observer is removed when that activity is destroyed.
        subscriptionOtaUpdate();
    }

    //检查app版本 并弹窗提示更新
    public void checkAppVersion() {
        // Returns early without a view or once a check has succeeded, so no new request is made
        // after a success.
        if (viewReference == null)
            return;
        if (isUpdateApp)
            return;
        mainModel.checkAppVersion(viewReference.get().getSelfContext(), new OnLoadDataListener<AppInfoBean>() {
            @Override
            public void onSuccess(AppInfoBean data) {
                if (viewReference == null)
                    return;
                isUpdateApp = true;
                // Only an update flag of 1 asks the view to prompt; any other value just marks the
                // check as done.
                if (data.getUpdateFlag() == 1)
                    viewReference.get().updateApp(data);
            }

            @Override
            public void onFailure() {
                Logger.i("onFailure");
            }

            @Override
            public void onCodeError(BaseEntity<AppInfoBean> entity) {
                Logger.i("onCodeError");
            }
        });
    }

    public void getUserConfig() {
        mainModel.getUserConfig();
    }

    private List<Fragment> getFragment() {
        // Page order is home, sleep, sports, life, and the view receives them in this order; new
        // instances are created on every call.
        List<Fragment> fs = new ArrayList<>();
        Fragment home = new HomeFragment();
        Fragment sleep = new SleepManagerFragment();
        Fragment sports = new SportsFragment();
        Fragment life = new LifeFragment();
        fs.add(home);
        fs.add(sleep);
        fs.add(sports);
        fs.add(life);

        return fs;
    }

    public LifeFragment getLifeFragment() {
        // Returns a fresh instance, not the one placed in the list by initFragment.
        return new LifeFragment();
    }

    public void initFragment() {
        List<Fragment> fs = getFragment();
        viewReference.get().loadFragment(fs);
    }

    private void subscriptionOtaUpdate() {
        IBaseMainModel.showEquipUpdateDot.observe(viewReference.get().getSelfActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A null value is ignored, and false never shows the dialog.
                if (aBoolean == null)
                    return;
                if (aBoolean) {
                    // Example: a saved SOFTWAREVER of "V1.0" with a device softwareVer of "V1.2"
                    // shows the dialog, equal strings show nothing, and an empty saved value
                    // always shows it.
                    if (TextUtils.isEmpty(SPUtils.getString("SOFTWAREVER", ""))) {
                        viewReference.get().showEquipmentUpgradeDialog(softwareVer);
                    } else if(!SPUtils.getString("SOFTWAREVER", "").equals(softwareVer)) {
                        viewReference.get().showEquipmentUpgradeDialog(softwareVer);
                    }
                }
            }
        });
    }

    @Override
    public void OnDataReceived(Message msg) {
        // Base handling runs first, then the message type picks which LiveData is updated.
        // setValue must run on the main thread, while the device info case uses postValue.
        super.OnDataReceived(msg);
        switch (msg.what) {
            case K6DataType.TEMP_UNIT:
                MyLiveData.getInstance().tempUnitLiveData.setValue(1);
                break;
            case K6BlueTools.K6_DATA_TYPE_SPORT:
                // Only the newest sport record becomes a DevSportTb, carrying its steps, distance,
                // calories and start time.
                sportData = (ArrayList<K6_Sport>) msg.getData().getSerializable("data");
                if (sportData != null && sportData.size() > 0) {
                    TimeUtil.long2longDayStart(sportData.get(sportData.size() - 1).getStarTime() * 1000L);
                    TimeUtil.getNowLongDayStart();
                    DevSportTb sportTb = new DevSportTb();
                    sportTb.setWalkSteps(sportData.get(sportData.size() - 1).getWalkSteps());
                    sportTb.setDistance(sportData.get(sportData.size() - 1).getDistance());
                    sportTb.setCalories(sportData.get(sportData.size() - 1).getCalories());
                    sportTb.setStartTime(sportData.get(sportData.size() - 1).getStarTime());
                    MyLiveData.getInstance().sportDataLiveData.setValue(sportTb);
                } else {
                    // A null value tells observers there is no sport data instead of leaving the
                    // previous record in place.
                    MyLiveData.getInstance().sportDataLiveData.setValue(null);//没有运动数据后来的解决方案
                }
                break;
            case K6BlueTools.K6_DATA_TYPE_HEART://手环来的数据、
            // Both heart types build the same record from the last sample; stored heart data goes
            // to heartLiveData and real-time data goes to heartRvLiveData.
            case K6BlueTools.K6_DATA_TYPE_REAL_HEART:
                heartStructs = (ArrayList<K6_HeartStruct>) msg.getData().getSerializable("data");
                // Declared in the switch scope, so the measure-heart case below reuses this
                // variable after reassigning it.
                HeartDataTb heartDataTb = null;
                if (heartStructs != null && heartStructs.size() > 0) {
                    K6_HeartStruct heartStruct = heartStructs.get(heartStructs.size() - 1);
                    heartDataTb = new HeartDataTb();
                    heartDataTb.setStartTime(heartStruct.getTime());
                    heartDataTb.setHeartNumber(heartStruct.getHeartNums());
                    heartDataTb.setUserId(CEBlueSharedPreference.getUserId());
                    heartDataTb.setDevMac(CEBlueSharedPreference.getDevAddress());
                    heartDataTb.setDevId(CEBlueSharedPreference.getDeviceId());
                    if (msg.what == K6BlueTools.K6_DATA_TYPE_HEART)//保存本次测试数据
                        MyLiveData.getInstance().heartLiveData.setValue(heartDataTb);
                    else//实时心率数据
                        MyLiveData.getInstance().heartRvLiveData.setValue(heartDataTb);
                }
                break;
            case K6BlueTools.K6_DATA_TYPE_REAL_O2://测量模式-血氧
            // Both oxygen types share one holder; an empty or missing list leaves its value
            // unchanged.
            case K6BlueTools.K6_DATA_TYPE_O2:
                realBo = (ArrayList<K6_DATA_TYPE_REAL_O2>) msg.getData().getSerializable("data");
                if (realBo != null && realBo.size() > 0) {
                    K6_DATA_TYPE_REAL_O2 realO2 = realBo.get(realBo.size() - 1);
                    MyLiveData.getInstance().bloodOxygenLiveData.setValue(realO2);
                }
                break;
            case K6BlueTools.K6_DATA_TYPE_MEASURE_HEART:
                measureHeartStructs = (ArrayList<K6_HeartStruct>) msg.getData().getSerializable("data");

                heartDataTb = null;
                if (measureHeartStructs != null && measureHeartStructs.size() > 0) {

                    K6_HeartStruct heartStruct = measureHeartStructs.get(measureHeartStructs.size() - 1);
                    heartDataTb = new HeartDataTb();
                    // Heart type 1 marks a measured reading, which is published on heartLiveData
                    // like stored heart data.
                    heartDataTb.setHeartType(1);
                    heartDataTb.setStartTime(heartStruct.getTime());
                    heartDataTb.setHeartNumber(heartStruct.getHeartNums());
                    heartDataTb.setUserId(CEBlueSharedPreference.getUserId());
                    heartDataTb.setDevMac(CEBlueSharedPreference.getDevAddress());
                    heartDataTb.setDevId(CEBlueSharedPreference.getDeviceId());
                    MyLiveData.getInstance().heartLiveData.setValue(heartDataTb);//获取本次的心率最新一次数据
                }
                break;

            //连接状态
            case K6BlueTools.K6_DATA_TYPE_CONNECT_STATE:
                Logger.e("收到了连接状态");
                // arg1 carries the connection state exactly as the Bluetooth layer sent it.
                MyLiveData.getInstance().bindStatus.setValue(msg.arg1);
                break;
            //配对成功
            case K6DataType.PAIR_OK:
                Logger.e("收到了配对成功");
                // A successful pairing sets bindStatus to 1.
                MyLiveData.getInstance().bindStatus.setValue(1);
                break;
            case K6DataType.DEV_INFO://设备信息
                Logger.e("app_ble", "-- 收到设备信息 --");
                K6_DevInfoStruct devInfoStruct = (K6_DevInfoStruct) msg.getData().getSerializable("data");
                // A missing payload returns from OnDataReceived entirely, skipping every later
                // update in this case.
                if (devInfoStruct == null)
                    return;
                Constants.isNeedOta = false;
                Constants.customId = "" + devInfoStruct.getCustomer_id();
                SPUtils.saveObject("SOFT_WARE_DEVINFO", devInfoStruct);//手表信息
                // Saved before the OTA request so that the update-dot observer compares against
                // this device's version.
                softwareVer = devInfoStruct.getSoftwareVer();
                // Posting false first clears any earlier true value, so only a later true can show
                // the dialog.
                IBaseMainModel.showEquipUpdateDot.postValue(false);
                mainModel.devInfoLiveData.postValue(devInfoStruct);
                // A null context is passed when the presenter has no view reference.
                mainModel.reqOtaUpdateInfo(null != viewReference ? viewReference.get().getSelfContext() : null, devInfoStruct);
                break;
            case K6DataType.BATTERY://电池信息
                Logger.i("连接状态信息-电量=" + msg.arg1);
                K6_DATA_TYPE_BATTERY_INFO batteryInfo = (K6_DATA_TYPE_BATTERY_INFO) msg.getData().getSerializable("data");
                // The payload is forwarded as is, even if it is null.
                MyLiveData.getInstance().batteryLiveData.setValue(batteryInfo);
                break;
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);
        // When connected, a sync is requested; otherwise a reconnect runs after 2000 ms on the
        // application handler.
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.sendSynInfo();
        } else {
            //未连接时延迟2秒重连设备
            MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    K6BlueTools.reConnectDevDirect();
                }
            }, 2000L);
        }
    }


    /**
     * 注册时间变化监听广播
     *
     * @param context context
     */
    public void register(Context context) {
        IntentFilter timeFilter = new IntentFilter();
        // Only this custom action is registered, so system time-change broadcasts do not reach
        // this receiver.
        timeFilter.addAction("TIME_CHANGE");//改为本地发Action可以更精准时间变化
        // From Android O the exported flag is passed. Every register call must be matched by
        // unRegister on the same context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(timeChangeReceiver, timeFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(timeChangeReceiver, timeFilter);//注意RECEIVER_EXPORTED
        }
    }

    /**
     * 取消注册时间变化监听广播
     *
     * @param context context
     */
    public void unRegister(Context context) {
        // Throws IllegalArgumentException if the receiver is not currently registered.
        context.unregisterReceiver(timeChangeReceiver);
    }

    /**
     * 跨天广播
     */
    private BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and empty actions are ignored.
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null || action.isEmpty()) {
                return;
            }
            if ("TIME_CHANGE".equals(action)) {//本地发的广播action
                // The comparison must run before the stored calendar is replaced with now; in the
                // reverse order it would compare now with itself and never detect a new day.
                boolean isNextDay = TimeUtil.isNextDay(MyApplication.devConnectCalendar, Calendar.getInstance());
                MyApplication.devConnectCalendar = Calendar.getInstance();
                // An empty record rather than null separates the new-day case from the
                // no-sport-data case in OnDataReceived.
                if (isNextDay) {
                    //计步器断连，传入空的DevSportTb数据过去用数据库里的旧数据给，
                    MyLiveData.getInstance().sportDataLiveData.setValue(new DevSportTb());
                }
            }
        }
    };
}
