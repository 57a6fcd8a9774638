/*
 * Drives the home tab that shows the bound ring's connection state and battery, the user's profile
 * header, and a list of feature entries that open other screens. initData registers observers on
 * the MyLiveData singleton (bind status, battery, gesture, user info, message notification), so
 * the header and items follow what the Bluetooth layer posts. resetLayout rebuilds the device area
 * from values stored in CEBlueSharedPreference and runs on resume, on the visibility hint and
 * after each bind-status change. Server checks (gesture camera switch, family care flag) go
 * through LifePresenter and report back via OnLoadDataListener callbacks. Device capabilities
 * arrive through functionControl, which sets the O2Onoff flag that picks both the auto-detection
 * label source and the screen the auto-detection item opens.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.OnClick;
import butterknife.OnLongClick;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bean.AppConfigData;
import com.cw.nxwear.bean.UserConfigBean;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.databinding.FragmentLifeBinding;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.presenter.fgPresenter.LifePresenter;
import com.cw.nxwear.mvp.view.activity.NAutomaticHeartMonitoringActivity;
import com.cw.nxwear.mvp.view.activity.NAutomaticHeartO2Activity;
import com.cw.nxwear.mvp.view.activity.NExoplayerActivity;
import com.cw.nxwear.mvp.view.activity.NFamilyCareActivity;
import com.cw.nxwear.mvp.view.activity.NGestureConfigActivity;
import com.cw.nxwear.mvp.view.activity.NHomeMoreActivity;
import com.cw.nxwear.mvp.view.activity.NMessageNotificationActivity;
import com.cw.nxwear.mvp.view.activity.NMyOrderActivity;
import com.cw.nxwear.mvp.view.activity.NMyRingActivity;
import com.cw.nxwear.mvp.view.activity.NPersonalInfoActivity;
import com.cw.nxwear.mvp.view.activity.NSetTargetActivityV2;
import com.cw.nxwear.mvp.view.activity.NThemeActivity;
import com.cw.nxwear.mvp.view.activity.NUnitSettingActivity;
import com.cw.nxwear.mvp.view.activity.NUsingHelpActivity;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.fg.ILifeView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.UserInfoTb;
import com.cw.nxwear.utils.AppUtils;
import com.cw.nxwear.utils.GlideApp.GlideAppUtils;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.CustomDialogV4;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.NoTitleCustomDialog;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.tenmeter.smlibrary.utils.SMGameClient;

public class LifeFragment extends MultipleFragment<ILifeView, LifePresenter> implements ILifeView, OnRefreshListener {
    private FragmentLifeBinding lifeBinding;
    /**
     * Flipped by each iv_switch click; it only decides which switch icon is shown.
     */
    private boolean isOpen = true;
    /**
     * Taken from the device's function control. When true, the auto-detection label reads
     * AUTOMATIC_DETECTION_KEY from SPUtils and the item opens NAutomaticHeartO2Activity; when
     * false, the presenter's heart auto switch is used and NAutomaticHeartMonitoringActivity
     * opens.
     */
    private boolean O2Onoff;
    /**
     * Null while no restart dialog exists; showRestartBluetooth builds one only in that state, and
     * its dismiss listener sets the field back to null.
     */
    private CustomDialogV2 belErrorDialog;
    /**
     * Filled from the stored user record in setUserInfo.
     */
    private int userType;

    /**
     * Looks for the first config entry keyed GestureCameraSwitch in the presenter's customer
     * config list. The photo item is hidden only when that entry exists with value "0". A value of
     * "1", a missing entry, an empty list, a failure or a code error all show it, and null data
     * leaves it as it is. Returns early when the presenter has not been created yet.
     */
    private void checkCivPhotoOpen() {
        if (null == mPresenter) {
            return;
        }
        mPresenter.selectCutomerld(new OnLoadDataListener() {
            @Override
            public void onSuccess(Object datas) {
                if (datas != null) {
                    AppConfigData configData = null;
                    UserConfigBean bean = (UserConfigBean)datas;
                    if (bean.getList() != null && !bean.getList().isEmpty()) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            AppConfigData data = bean.getList().get(i);
                            // The break keeps the first match, so a later duplicate key is
                            // ignored.
                            if ("GestureCameraSwitch".equals(data.getConfigKey())) {
                                configData = data;
                                break;
                            }
                        }
                    }
                    if (configData != null && "0".equals(configData.getConfigValue())) {
                        lifeBinding.civPhoto.setVisibility(View.GONE);
                    } else {
                        lifeBinding.civPhoto.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure() {
                lifeBinding.civPhoto.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCodeError(BaseEntity entity) {
                lifeBinding.civPhoto.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Skipped while the family care item is hidden. A status of "0" hides the update flag; any
     * other status, null included, shows it. Failures leave the flag unchanged.
     */
    private void findCareStatus() {
        if (lifeBinding.civFamilyCare.getVisibility() == View.GONE) {
            return;
        }

        mPresenter.findCorrelationStatus(new OnLoadDataListener() {
            @Override
            public void onSuccess(Object datas) {
                String status = (String)datas;
                boolean hideFlag = "0".equals(status);
                lifeBinding.civFamilyCare.showUpdateFlag(!hideFlag);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onCodeError(BaseEntity entity) {

            }
        });
    }


    /**
     * Builds and shows a two-button prompt. The left (ignore) button only dismisses it, and the
     * right button dismisses it and then opens the login flow through AppUtils.
     */
    private NoTitleCustomDialog goToLogin(Context context) {
        NoTitleCustomDialog dialog = DialogHelper.getNoTitleCustomDialog(context, WordUtil.getString(R.string.to_log_use_function),
                "", WordUtil.getString(R.string.ignore),WordUtil.getString(R.string.go_to_login), 2);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != dialog ) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != dialog ) {
                    dialog.dismiss();
                }
                AppUtils.goLoginActivity();
            }
        });
        dialog.show();
        return dialog;
    }


    /**
     * The presenter refresh runs only while the games item is visible, so no game user data is
     * requested when the device lacks that feature.
     */
    private void refreshSMUserInfo() {
        if (lifeBinding.civMsGames.getVisibility() != View.VISIBLE) {
            return;
        }
        mPresenter.refreshSMUserInfo();
    }

    private void resetLayout() {
        // Returns when the binding has not been inflated yet, because setUserVisibleHint and
        // onResume both call this method.
        if (lifeBinding == null) {
            return;
        }

        // An empty stored device address means no ring is bound, so the "no device" panel replaces
        // the device info panel.
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
            lifeBinding.rlNoDev.setVisibility(View.VISIBLE);
            lifeBinding.rlDevInfo.setVisibility(View.GONE);
        } else {
            lifeBinding.rlNoDev.setVisibility(View.GONE);
            lifeBinding.rlDevInfo.setVisibility(View.VISIBLE);
            // Stored connect state 1 is shown as connected (green dot), 2 as connecting (gray
            // dot), and any other value as disconnected with the reconnect icon and the C183
            // color.
            if (CEBlueSharedPreference.getkey_connect_states() == 1) {
                lifeBinding.llDot.setBackgroundResource(R.drawable.dot_green);
                lifeBinding.tvStatus.setText(WordUtil.getString(R.string.CE_Connected));
                lifeBinding.tvStatus.setTextColor(getResources().getColor(R.color.C170));
            } else if (CEBlueSharedPreference.getkey_connect_states() == 2) {
                lifeBinding.tvStatus.setText(R.string.CE_Connecting);
                lifeBinding.llDot.setBackgroundResource(R.drawable.dot_gray);
                lifeBinding.tvStatus.setTextColor(getResources().getColor(R.color.C170));

            } else {
                lifeBinding.tvStatus.setText(WordUtil.getString(R.string.CE_Disconnected));
                lifeBinding.llDot.setBackgroundResource(R.mipmap.ic_reconnect);
                lifeBinding.tvStatus.setTextColor(getResources().getColor(R.color.C183));
            }
        }
        lifeBinding.tvElectrical.setText(CEBlueSharedPreference.getKEY_DEVICEBATTERY() + "%");

        // Integer.parseInt throws NumberFormatException if the stored battery text is not a plain
        // integer.
        lifeBinding.batteryPb.setProgress(Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()));
        if (CEBlueSharedPreference.getkey_connect_states() == 1) {
            // While connected, the progress bar appears only when the charging icon is hidden, so
            // the charging state set by the battery observer wins over the bar.
            lifeBinding.batteryPb.setVisibility(lifeBinding.ivBatteryCharging.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            lifeBinding.tvElectrical.setVisibility(View.VISIBLE);
            lifeBinding.lineView.setVisibility(View.VISIBLE);
        } else {
            lifeBinding.batteryPb.setVisibility(View.GONE);
            lifeBinding.tvElectrical.setVisibility(View.GONE);
            lifeBinding.ivBatteryCharging.setVisibility(View.GONE);
            lifeBinding.lineView.setVisibility(View.GONE);
        }

        // For Arabic or Persian, the battery background is mirrored and the 11-pixel padding moves
        // to the left side (11, 4, 4, 4); for other languages it is on the right (4, 4, 11, 4).
        if ("ar".equals(LanguageUtils.getLanguage(mContext)) ||
                "fa".equals(LanguageUtils.getLanguage(mContext))) {
            lifeBinding.batteryPb.setBackgroundResource(R.mipmap.ic_battery_left);
            lifeBinding.batteryPb.setPadding(11, 4, 4, 4);
        } else {
            lifeBinding.batteryPb.setBackgroundResource(R.mipmap.ic_battery);
            lifeBinding.batteryPb.setPadding(4, 4, 11, 4);
        }

        // Any language code containing "zh" gets the Chinese operation guide image; every other
        // language gets the English one.
        lifeBinding.llViewVideoBg.setBackgroundResource(LanguageUtils.getLanguage(mContext).contains("zh") ? R.mipmap.ic_operation_guide_zh : R.mipmap.ic_operation_guide_en);
    }

    /**
     * Shows the "open" label when automatic detection is on and empty text otherwise, reading the
     * switch from a source chosen by O2Onoff.
     */
    private void setAutoState() {
        if (O2Onoff) {
            // The stored boolean is mapped to 1 or 0, so true gives the "open" label.
            int value = SPUtils.getBoolean("AUTOMATIC_DETECTION_KEY", false) ? 1 : 0;
            if (value > 0) {
                lifeBinding.civAutoHeartSet.setDefaultContent(WordUtil.getString(R.string.open));
            } else {
                lifeBinding.civAutoHeartSet.setDefaultContent("");
            }
        } else {
            // The presenter's heart auto switch counts as on only when AutoHROnoff equals exactly
            // 1.
            if (mPresenter.getHeart_auto_switch().getAutoHROnoff() == 1) {
                lifeBinding.civAutoHeartSet.setDefaultContent(WordUtil.getString(R.string.open));
            } else {
                lifeBinding.civAutoHeartSet.setDefaultContent("");
            }
        }
    }

    @Override
    public BaseFmPresenter createPresenter() {
        return new LifePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View inflateRootView() {
        // The binding is kept in a field because every later view access goes through it.
        lifeBinding = FragmentLifeBinding.inflate(getLayoutInflater());
        return lifeBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setUserInfo(); //本地数据库获取
        lifeBinding.refreshLayout.setOnRefreshListener(this);

        MyLiveData.getInstance().bindStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // The device name is appended in parentheses only when a name is stored; otherwise
                // just the "my ring" label is shown.
                if (TextUtils.isEmpty(CEBlueSharedPreference.getDeviceName())) {
                    lifeBinding.tvDevName.setText(getString(R.string.my_ring));
                } else {
                    lifeBinding.tvDevName.setText(getString(R.string.my_ring) + " (" + CEBlueSharedPreference.getDeviceName() + ")");

                }
                // These two status codes each open their own restart dialog and return before
                // resetLayout. Status 0 shows disconnected, 2 shows connecting, and any other
                // value is treated as connected.
                if (status == 0x101) {
                    showRestartBluetooth();
                    return;
                } else if (status == 0x85) {
                    showRestartBluetooth2();
                    return;
                } else if (status == 0) {
                    lifeBinding.tvStatus.setText(R.string.CE_Disconnected);
                } else if (status == 2) {
                    lifeBinding.tvStatus.setText(R.string.CE_Connecting);
                } else {
                    // A restart dialog still on screen is closed once connected; its dismiss
                    // listener clears the field, so a later error status shows it again.
                    if (belErrorDialog != null && belErrorDialog.isShowing())
                        belErrorDialog.dismiss();
                    lifeBinding.tvStatus.setText(R.string.CE_Connected);
                    //连接成功后检测拍照开关
                    checkCivPhotoOpen();
                }

                // resetLayout then rewrites the status text from the stored connect state whenever
                // a device address is stored, so the stored state decides the final text.
                resetLayout();
            }
        });

        // While charging, the charging icon replaces the progress bar, and Arabic or Persian get
        // the mirrored icon. The progress value and percentage text are updated in both cases.
        MyLiveData.getInstance().batteryLiveData.observe(this, new Observer<K6_DATA_TYPE_BATTERY_INFO>() {
            @Override
            public void onChanged(K6_DATA_TYPE_BATTERY_INFO batteryInfo) {
                if (batteryInfo.isChargerStatus()) {
                    lifeBinding.ivBatteryCharging.setVisibility(View.VISIBLE);
                    lifeBinding.batteryPb.setVisibility(View.GONE);
                    if ("ar".equals(LanguageUtils.getLanguage(mContext)) ||
                            "fa".equals(LanguageUtils.getLanguage(mContext))) {
                        lifeBinding.ivBatteryCharging.setImageResource(R.mipmap.ic_battery_charging_left);
                    } else {
                        lifeBinding.ivBatteryCharging.setImageResource(R.mipmap.ic_battery_charging);
                    }
                } else {
                    lifeBinding.ivBatteryCharging.setVisibility(View.GONE);
                    lifeBinding.batteryPb.setVisibility(View.VISIBLE);
                }

                lifeBinding.batteryPb.setProgress(batteryInfo.getBattery());
                lifeBinding.tvElectrical.setText(batteryInfo.getBattery() + "%");
            }
        });

        MyLiveData.getInstance().gestureLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // The posted position is not used: the label comes from GESTURE_CONTROL_KEY in
                // SPUtils, where any value above 0 reads as "open".
                int gestureStatus = SPUtils.getInt("GESTURE_CONTROL_KEY", 0);
                lifeBinding.civGesture.setDefaultContent(gestureStatus > 0 ? WordUtil.getString(R.string.open) : "");
            }
        });

        MyLiveData.getInstance().userInfo.observe(this, new Observer<UserInfoTb>() {
            @Override
            public void onChanged(UserInfoTb userInfoTb) {
                // Any change to the user record reloads the header from the local database rather
                // than using the posted object.
                setUserInfo();
            }
        });

        // The initial label comes from the stored push setting, where 1 means "open"; the observer
        // below keeps it in sync afterwards.
        int pushPhone = CEBlueSharedPreference.getAppDevicePushPhone();
        lifeBinding.civMsgNotification.setDefaultContent(pushPhone == 1 ? WordUtil.getString(R.string.open) : "");
        MyLiveData.getInstance().messageNotificationLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                lifeBinding.civMsgNotification.setDefaultContent(enabled ? WordUtil.getString(R.string.open) : "");
            }
        });

        // Marking the fragment visible runs resetLayout now that the binding exists.
        setUserVisibleHint(true);
        checkCivPhotoOpen();
    }

    @Override
    public void fixView() {
        // Delegates to onResume, which calls super.onResume and rebuilds the device area through
        // resetLayout.
        onResume();
    }

    @Override
    public void functionControl(K6_DATA_TYPE_FUNCTION_CONTROL control) {
        // A null control takes the hidden branch here and leaves the rest as it is.
        if (control != null && control.isHasGestureSupported()) {
            lifeBinding.civGesture.setVisibility(View.VISIBLE);
        } else {
            lifeBinding.civGesture.setVisibility(View.GONE);
        }
        if (control == null)
            return;

        // 游戏功能
        control.setHasGame(false);
        if (control.isHasGame()) {
            lifeBinding.civMsGames.setVisibility(View.VISIBLE);
            mPresenter.initSmGame();
        } else {
            lifeBinding.civMsGames.setVisibility(View.GONE);
        }

        // 根据血氧自动检测开关决定自动检测项的状态
        O2Onoff = control.isO2AutoSwitch();
        // setAutoState runs after O2Onoff is updated, so the auto-detection label follows the
        // device's latest capability.
        setAutoState();
    }

    @Override
    public void gestureOptions(int gestureOption) {
        // Any option above 0 shows the "open" label; 0 or below clears it.
        lifeBinding.civGesture.setDefaultContent(gestureOption > 0 ? WordUtil.getString(R.string.open) : "");
    }

    @OnClick({com.cw.nxwear.R.id.p_info_view, com.cw.nxwear.R.id.rl_connected, com.cw.nxwear.R.id.tv_operation_guide, com.cw.nxwear.R.id.iv_switch, com.cw.nxwear.R.id.civ_target, com.cw.nxwear.R.id.civ_msg_notification, com.cw.nxwear.R.id.civ_family_care, com.cw.nxwear.R.id.civ_autoHeartSet, com.cw.nxwear.R.id.civ_theme, com.cw.nxwear.R.id.civ_unit, com.cw.nxwear.R.id.civ_gesture, com.cw.nxwear.R.id.civ_ms_games, com.cw.nxwear.R.id.civ_photo, com.cw.nxwear.R.id.civ_use_help, com.cw.nxwear.R.id.civ_my_order, com.cw.nxwear.R.id.civ_more})
    public void onClick(View view) {
        if (view.getId() == com.cw.nxwear.R.id.p_info_view) { // 头像
            startActivity(NPersonalInfoActivity.class);
        } else if (view.getId() == com.cw.nxwear.R.id.rl_connected) { // 连接
            // With a bound device address the ring details open; otherwise the presenter starts
            // the scan flow.
            if (!TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
                startActivity(NMyRingActivity.class);
            } else {
                mPresenter.openScanBlueActivity();
            }
        } else if (view.getId() == com.cw.nxwear.R.id.tv_operation_guide) { // 操作指南
            startActivity(NExoplayerActivity.class);
        } else if (view.getId() == com.cw.nxwear.R.id.iv_switch) { // 切换
            if (isOpen) {
                isOpen = false;
                lifeBinding.ivSwitch.setImageResource(R.mipmap.icon_switch_close);
            } else {
                isOpen = true;
                lifeBinding.ivSwitch.setImageResource(R.mipmap.icon_switch_open);
            }
        } else if (view.getId() == com.cw.nxwear.R.id.civ_target) { // 设置目标
            startActivity(NSetTargetActivityV2.class);
        } else if (view.getId() == com.cw.nxwear.R.id.civ_msg_notification) { // 消息通知
            startActivity(NMessageNotificationActivity.class);
        } else if (view.getId() == com.cw.nxwear.R.id.civ_family_care) { // 家庭关怀
            if (AppUtils.isTourist()) {
                goToLogin(getSelfContext());
                return;
            }
            startActivity(NFamilyCareActivity.class);
        } else if (view.getId() == com.cw.nxwear.R.id.civ_autoHeartSet) { // 自动检测和心率详情
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.device_not_connected);
                return;
            }

            if (O2Onoff) {
                startActivity(NAutomaticHeartO2Activity.class);
            } else {
                startActivity(NAutomaticHeartMonitoringActivity.class);
            }
        } else if (view.getId() == com.cw.nxwear.R.id.civ_theme) { // 主题
            startActivity(NThemeActivity.class);
        } else if (view.getId() == com.cw.nxwear.R.id.civ_unit) { // 测量单位
            startActivity(NUnitSettingActivity.class);
        } else if (view.getId() == com.cw.nxwear.R.id.civ_gesture) { // 手势操作
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.device_not_connected);
                return;
            }

            // This threshold uses the stored battery value, not the latest value shown by the
            // battery observer.
            if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) > 10) {
                startActivity(NGestureConfigActivity.class);
            } else {
                ToastUtil.showToast(R.string.battery_low_tip);
            }
        } else if (view.getId() == com.cw.nxwear.R.id.civ_ms_games) { // 马上游戏
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.device_not_connected);
                return;
            }

            if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) > 10) {
                if (AppUtils.isTourist()) {
                    goToLogin(getSelfContext());
                    return;
                }
                // The flag is set before the game list launches, and onStart sets it back to false
                // when the fragment starts again.
                mPresenter.isStartGame = true;
                SMGameClient.getInstance().startGameList(mActivity);
            } else {
                ToastUtil.showToast(R.string.battery_low_tip);
            }
        } else if (view.getId() == com.cw.nxwear.R.id.civ_photo) { // 拍照
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.show(R.string.device_not_connected);
                return;
            }
            mPresenter.requestTakePhotoPermission();

        } else if (view.getId() == com.cw.nxwear.R.id.civ_use_help) { // 使用帮助
            startActivity(NUsingHelpActivity.class);
        } else if (view.getId() == com.cw.nxwear.R.id.civ_my_order) { // 我的订单
            startActivity(NMyOrderActivity.class);
        } else if (view.getId() == com.cw.nxwear.R.id.civ_more) { // 更多
            startActivity(NHomeMoreActivity.class);
        }
    }

    @OnLongClick({com.cw.nxwear.R.id.p_info_view})
    public void onLongClick(View view) {
        if (view.getId() == com.cw.nxwear.R.id.p_info_view) {
            K6BlueTools.removeBond(CEBlueSharedPreference.getDevAddress());

            MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    K6BlueTools.createBond();
                }
            }, 5000L);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment becomes visible again, the layout is rebuilt and a direct reconnect is
        // requested.
        if (!hidden) {
            fixView();
            K6BlueTools.reConnectDevDirect();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fixView();
        K6BlueTools.reConnectDevDirect();
        checkCivPhotoOpen();
        findCareStatus();
        setUserInfo();
        lifeBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        resetLayout();
    }

    @Override
    public void onStart() {
        // Each start refreshes the auto-detection label and care flag, clears the presenter's
        // game-start flag, and refreshes game user data when the games item is visible.
        super.onStart();
        setAutoState();
        findCareStatus();
        mPresenter.isStartGame = false;
        refreshSMUserInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // resetLayout runs only when the fragment becomes visible; hiding it changes nothing here.
        if (isVisibleToUser) {
            resetLayout();
        }
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    /**
     * A non-empty stored userId means a logged-in user, whose record is read from the local
     * database and shown in the header. The first_login_ flag for that id is set to false. With no
     * userId, the header falls back to the default icon and the register/login text.
     */
    private void setUserInfo() {
        if (!TextUtils.isEmpty(SPUtils.getString("userId", ""))) {
            String userId = SPUtils.getString("userId", "");
            UserInfoTb userInfoTb = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
            userType = userInfoTb.getUserType();
            SPUtils.putBoolean("first_login_" + userInfoTb.getUserId(), false);

            // Both drawable arguments resolve to the male icon for MALE and to the female icon for
            // any other sex value.
            GlideAppUtils.loadCircleImage(mContext, userInfoTb.getHeadIcon(), lifeBinding.pInfoView.ivHead
                    , userInfoTb.getSex() == Constants.USERSEX.MALE ? R.mipmap.icon_gender_male : R.mipmap.icon_gender_female
                    , userInfoTb.getSex() != Constants.USERSEX.MALE ? R.mipmap.icon_gender_female : R.mipmap.icon_gender_male);

            // An empty nickname falls back to the app name.
            lifeBinding.pInfoView.tvName.setText(TextUtils.isEmpty(userInfoTb.getNickName()) ? WordUtil.getString(com.cw.nxwear.R.string.app_name) : userInfoTb.getNickName());

            // Tourists are shown the ID from AppUtils.getUserIdOrUniqueId; other users are shown
            // the stored user id.
            if (AppUtils.isTourist()) {
                AppUtils.getUserIdOrUniqueId();
                lifeBinding.pInfoView.tvUserId.setText("ID: " + AppUtils.getUserIdOrUniqueId());
            } else {
                lifeBinding.pInfoView.tvUserId.setText("ID: " + userInfoTb.getUserId());
            }
        } else {
            lifeBinding.pInfoView.ivHead.setImageResource(R.mipmap.icon_female);
            lifeBinding.pInfoView.tvName.setText(R.string.register_login);
        }
    }

    /**
     * A dialog is built only when none exists, so repeated error statuses do not stack dialogs.
     */
    private void showRestartBluetooth() {
        if (belErrorDialog == null) {
            belErrorDialog = DialogHelper.showDoubleDialogV2(mContext, "", getString(R.string.restart_bluetooth_tip));
            belErrorDialog.getLeftTv().setText(R.string.cancel);
            belErrorDialog.getRightTv().setText(R.string.down_loading_TryAgain);
            // Every dismissal, whichever button caused it, clears the field, so the next error
            // status can build a new dialog.
            belErrorDialog.setOnDismissListener(dialog -> belErrorDialog = null);
            belErrorDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (belErrorDialog != null)
                        belErrorDialog.dismiss();
                }
            });

            belErrorDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    // The "try again" button turns Bluetooth off through the default adapter, but
                    // only when it is currently enabled.
                    if (adapter.isEnabled()) {
                        adapter.disable();
                    }

                    if (belErrorDialog != null)
                        belErrorDialog.dismiss();
                }
            });
            belErrorDialog.show();
        }
    }

    /**
     * Cleared only by its own button, so the next showRestartBluetooth2 call creates the dialog
     * again only after that button was pressed.
     */
    private CustomDialogV4 tipDialog;

    private void showRestartBluetooth2() {
        // A new dialog is created and shown only when tipDialog is null.
        if (tipDialog == null) {
            tipDialog = DialogHelper.showInfoDialogV4(mContext, getString(R.string.restart_bluetooth_tip2));
            tipDialog.setOnBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tipDialog != null) {
                        tipDialog.dismiss();
                        tipDialog = null;
                    }
                }
            });
            tipDialog.show();
        }
    }
}
