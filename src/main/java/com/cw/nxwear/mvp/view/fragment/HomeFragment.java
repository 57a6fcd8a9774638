/*
 * Drives the home screen of the wearable app, which shows device connection and battery state, a
 * recovery score for the previous day, and one card per health metric. initData subscribes to the
 * shared MyLiveData streams. Connection, battery, heart, oxygen, card-edit and sync events each
 * update the header or call reload methods on whichever card views exist. addCardView rebuilds the
 * card containers from the saved card list, and functionControl later adds or removes the HRV and
 * pressure cards once the device reports whether it supports them. onResume, onRefresh and
 * onHiddenChanged redraw the header from stored preferences and ask HomePresenter for report,
 * psychology and sync data, which comes back through showScore, refreshData, refreshMcState and
 * syncDataFinish.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.OnClick;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bean.HomeItemBean;
import com.cw.nxwear.bean.MenstrualCycleBean;
import com.cw.nxwear.bean.MentalHealthBean;
import com.cw.nxwear.bean.ReportEntry;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.databinding.FragmentHomeBinding;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.presenter.fgPresenter.HomePresenter;
import com.cw.nxwear.mvp.view.activity.NAddDevInfoActivity;
import com.cw.nxwear.mvp.view.activity.NEditHomeCardActivity;
import com.cw.nxwear.mvp.view.activity.NRecoveryReportActivity;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.fg.IHomeView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.room.table.HeartDataTb;
import com.cw.nxwear.utils.AppUtils;
import com.cw.nxwear.utils.SleepScoringRules;
import com.cw.nxwear.widget.BloodOxygenHomeItem;
import com.cw.nxwear.widget.HearRateView;
import com.cw.nxwear.widget.HeartRateVHomeItem;
import com.cw.nxwear.widget.MenstrualHomeItem;
import com.cw.nxwear.widget.MentalStateHomeItem;
import com.cw.nxwear.widget.PressureHomeItem;
import com.cw.nxwear.widget.TemperatureHomeItemV2;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;

import java.util.List;

public class HomeFragment extends MultipleFragment implements IHomeView, OnRefreshListener {
    private FragmentHomeBinding homeBinding;
    /**
     * Card views are null until addCardView or functionControl builds them, and each rebuild
     * replaces them with new instances. Every observer and reload path checks for null first, so
     * events for a card the user has hidden are dropped.
     */
    private HearRateView hrCardView;
    private HeartRateVHomeItem hrvCardView;
    private PressureHomeItem preCardView;
    private BloodOxygenHomeItem boCardView;
    private TemperatureHomeItemV2 tempCardView;
    private MentalStateHomeItem msCardView;
    private MenstrualHomeItem mcCardView;


    /**
     * Stays true until syncDataFinish runs. While it is true, each connected status event
     * schedules a delayed dataSync, so the first sync can be requested more than once.
     */
    private boolean isFirstStart = true;


    /**
     * Number of taps and time window for toggling the keep-screen-on mode
     */
    public int tapCount = 7;
    public long tapIntervalMs = 2000;
    public long[] tapTimes = new long[tapCount];

    /**
     * Set when addCardView attaches the HRV card and cleared when functionControl detaches it.
     * When it is set, functionControl does not attach the card a second time.
     */
    public boolean hrvCardAdded;

    public boolean preCardAdded;

    /**
     * Keeps the last tapCount tap times as a sliding window: the oldest is at index 0 and the
     * newest at the end. With 7 taps at 1000, 1200 … 2200 ms uptime, index 0 holds 1000, which is
     * at least 2200 − 2000 = 200, so the toggle fires. A slower seventh tap leaves index 0 outside
     * the window and nothing happens.
     */
    private void recordKeepScreenOnTap(){
        // shift the tap history one slot to the left
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        // record the latest tap
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
        // all taps happened within the time window
        if (tapTimes[0] >= (SystemClock.uptimeMillis() - tapIntervalMs)) {
            // Replacing the history with zeros makes the next toggle need a fresh run of seven
            // quick taps, instead of firing on every later tap.
            tapTimes = new long[tapCount];
            // The stored boolean picks the branch. When it is false, FLAG_KEEP_SCREEN_ON is added
            // to the host window; when it is true, the flag is cleared. Each branch shows a short
            // toast and writes the preference.
            if (SPUtils.getBoolean("getGPSSettingScreenOn",false)){
                getSelfActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                Toast.makeText(getSelfActivity(), "常亮屏幕已打开", Toast.LENGTH_SHORT).show();
                SPUtils.putBoolean("getGPSSettingScreenOn",false);
            }else {
                getSelfActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                Toast.makeText(getSelfActivity(), "常亮屏幕已关闭", Toast.LENGTH_SHORT).show();
                SPUtils.putBoolean("getGPSSettingScreenOn",true);
            }
        }
    }

    @Override
    public BaseFmPresenter createPresenter() {
        return new HomePresenter<>(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Status 0 shows the disconnected header with the reconnect icon, and 2 shows the
        // connecting header with a gray dot. Any other value shows the connected header, hides the
        // no-device panel and, on first start, queues a sync two seconds later. The dot is hidden
        // first, so it stays hidden for status 2.
        MyLiveData.getInstance().bindStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer bindStatus) {
                homeBinding.llDot.setVisibility(View.GONE);
                if (bindStatus == 0) {
                    homeBinding.llConnectState.setVisibility(View.VISIBLE);
                    homeBinding.llDot.setVisibility(View.VISIBLE);
                    homeBinding.llDot.setBackgroundResource(R.mipmap.ic_reconnect);
                    homeBinding.tvStatus.setTextColor(getResources().getColor(R.color.C183));
                    homeBinding.tvStatus.setText(R.string.CE_Disconnected);

                } else if(bindStatus == 2){
                    homeBinding.llConnectState.setVisibility(View.VISIBLE);
                    homeBinding.tvStatus.setText(R.string.CE_Connecting);
                    homeBinding.tvStatus.setTextColor(getResources().getColor(R.color.CN_29));
                    homeBinding.llDot.setBackgroundResource(R.drawable.dot_gray);
                } else {
                    if (isFirstStart) {
                        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dataSync();
                            }
                        }, 2 * 1000);
                    }

                    homeBinding.rlNoDev.setVisibility(View.GONE);
                    homeBinding.llDot.setVisibility(View.VISIBLE);
                    homeBinding.llDevInfo.setVisibility(View.VISIBLE);
                    homeBinding.tvStatus.setTextColor(getResources().getColor(R.color.CN_29));
                    homeBinding.tvStatus.setText(R.string.CE_Connected);
                    homeBinding.llDot.setBackgroundResource(R.drawable.dot_green);
                }

                // Only status 1 shows the battery bars and percentage. Every other status,
                // including connecting, hides them together with the charging icons.
                if (bindStatus == 1) {
                    homeBinding.batteryPb.setVisibility(View.VISIBLE);
                    homeBinding.batteryPbRtl.setVisibility(View.VISIBLE);
                    homeBinding.tvElectrical.setVisibility(View.VISIBLE);
                }else {
                    homeBinding.batteryPb.setVisibility(View.GONE);
                    homeBinding.batteryPbRtl.setVisibility(View.GONE);
                    homeBinding.tvElectrical.setVisibility(View.GONE);
                    homeBinding.ivBatteryCharging.setVisibility(View.GONE);
                    homeBinding.ivBatteryChargingRtl.setVisibility(View.GONE);
                }
            }
        });
        MyLiveData.getInstance().batteryLiveData.observe(this, new Observer<K6_DATA_TYPE_BATTERY_INFO>() {
            @Override
            public void onChanged(K6_DATA_TYPE_BATTERY_INFO bean) {
                // Arabic and Farsi use the right-to-left header block, and all other languages use
                // the left-to-right one; resetLayout makes the same choice. Both blocks receive
                // the same progress value, so switching language needs no reload.
                if("ar".equals(LanguageUtils.getLanguage(mContext)) || "fa".equals(LanguageUtils.getLanguage(mContext))){
                    homeBinding.rlLtr.setVisibility(View.GONE);
                    homeBinding.rlRtl.setVisibility(View.VISIBLE);
                }else {
                    homeBinding.rlLtr.setVisibility(View.VISIBLE);
                    homeBinding.rlRtl.setVisibility(View.GONE);
                }

                // While charging, the charging icon replaces the progress bar, so only one of the
                // two is visible in each layout.
                if (bean.isChargerStatus()) {
                    homeBinding.ivBatteryCharging.setVisibility(View.VISIBLE);
                    homeBinding.ivBatteryChargingRtl.setVisibility(View.VISIBLE);
                    homeBinding.batteryPb.setVisibility(View.GONE);
                    homeBinding.batteryPbRtl.setVisibility(View.GONE);
                }else {
                    homeBinding.ivBatteryCharging.setVisibility(View.GONE);
                    homeBinding.ivBatteryChargingRtl.setVisibility(View.GONE);
                    homeBinding.batteryPb.setVisibility(View.VISIBLE);
                    homeBinding.batteryPbRtl.setVisibility(View.VISIBLE);
                }

                homeBinding.batteryPb.setProgress(bean.getBattery());
                homeBinding.batteryPbRtl.setProgress(bean.getBattery());
                homeBinding.tvElectrical.setText(bean.getBattery() + "%");
            }
        });

        MyLiveData.getInstance().heartLiveData.observe(this, new Observer<HeartDataTb>() {
            @Override
            public void onChanged(HeartDataTb heartDataTb) {
                if (hrCardView != null) {
                    hrCardView.loadDayHeart(heartDataTb.getStartTime());
                }
            }
        });
        MyLiveData.getInstance().heartRvLiveData.observe(this, new Observer<HeartDataTb>() {
            @Override
            public void onChanged(HeartDataTb heartDataTb) {
                if (hrvCardView != null) {
                    hrvCardView.loadDayHeartRv(heartDataTb.getStartTime());
                }
                if (preCardView != null) {
                    preCardView.loadDayPressure(heartDataTb.getStartTime());
                }
            }
        });
        MyLiveData.getInstance().bloodOxygenLiveData.observe(this, new Observer<K6_DATA_TYPE_REAL_O2>() {
            @Override
            public void onChanged(K6_DATA_TYPE_REAL_O2 o2) {
                if (boCardView != null) {
                    // Multiplies the device time by 1000, in long arithmetic, to put it on the
                    // millisecond scale that onHiddenChanged passes from System.currentTimeMillis.
                    boCardView.loadDayBoDate(o2.getTime() * 1000L);
                    boCardView.setBoValue(o2.getValue());
                }
            }
        });


        // Any change to the saved card list rebuilds every container. The list passed in is
        // ignored, because addCardView reads the list again from AppUtils.getDefaultCard.
        MyLiveData.getInstance().editCardLiveData.observe(this, new Observer<List<HomeItemBean>>() {
            @Override
            public void onChanged(List<HomeItemBean> cards) {
                addCardView();
            }
        });

        // A change of temperature unit reloads today's temperature card so that its values are
        // redrawn in the new unit.
        MyLiveData.getInstance().tempUnitLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer unit) {
                if (tempCardView != null) {
                    tempCardView.loadDayTempDate(System.currentTimeMillis());
                }
            }
        });

        // The sync-finished event ends first-start syncing and turns pull-to-refresh back on.
        MyLiveData.getInstance().homeDataSyncLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                syncDataFinish();
            }
        });

        homeBinding.refreshLayout.setOnRefreshListener(this);

        addCardView();
    }


    /**
     * Returns without syncing when the presenter's user type is 0. Any Throwable from the
     * presenter sync is caught and discarded, so a failed sync never reaches the delayed Runnable
     * or the refresh path that called it.
     */
    private void dataSync() {
        if (((HomePresenter) mPresenter).userType == 0) {
            return;
        }
        try {
            ((HomePresenter) mPresenter).dataSync();
        } catch (Throwable e) {
        }

    }

    /**
     * A null control bean is treated the same as a device without HRV support. It sets the shared
     * Constants.hasHrvSupported flag, which addCardView reads when it decides whether to build
     * cards of types 3 and 4.
     */
    @Override
    public void functionControl(K6_DATA_TYPE_FUNCTION_CONTROL bean) {
        if (bean != null && bean.isHasHrvSupported()) {
            Constants.hasHrvSupported = true;
            List<HomeItemBean> defaultCards = AppUtils.getDefaultCard();
            HomeItemBean hrvbean = new HomeItemBean();
            hrvbean.setItemDataType(3);
            // Finds the saved entry with indexOf, using a probe bean that carries only data type
            // 3, so the lookup depends on HomeItemBean equality. If indexOf returns -1, get
            // throws. The card is added only if addCardView has not already placed it and the user
            // has it enabled.
            if (!hrvCardAdded && defaultCards.get(defaultCards.indexOf(hrvbean)).isShow()) {
                if (hrvCardView == null) {
                    hrvCardView = new HeartRateVHomeItem(getSelfContext());
                }
                // Removing the view before adding it keeps the view from being attached twice.
                // addView throws if the child already has a parent.
                homeBinding.llHrvContainer.removeView(hrvCardView);
                homeBinding.llHrvContainer.addView(hrvCardView);
            }

            HomeItemBean prebean = new HomeItemBean();
            prebean.setItemDataType(4);
            if (!preCardAdded && defaultCards.get(defaultCards.indexOf(prebean)).isShow()) {
                if (preCardView == null) {
                    preCardView = new PressureHomeItem(getSelfContext());
                }
                homeBinding.llPreContainer.removeView(preCardView);
                homeBinding.llPreContainer.addView(preCardView);
            }
        } else {
            // Unsupported devices lose both cards, and their added flags are reset so that a later
            // supported report can attach them again.
            Constants.hasHrvSupported = false;
            if (hrvCardView != null) {
                homeBinding.llHrvContainer.removeView(hrvCardView);
                hrvCardAdded = false;
            }
            if (preCardView != null) {
                homeBinding.llPreContainer.removeView(preCardView);
                preCardAdded = false;
            }

        }
    }

    /**
     * Every container is emptied first, so calling this again after an edit never duplicates
     * cards. Each enabled entry then gets a new view in its own container: 1 heart rate, 2 blood
     * oxygen, 3 HRV, 4 pressure, 5 mental state, 6 menstrual. Types 3 and 4 also need
     * hasHrvSupported to be set. Type 7 builds nothing.
     */
    private void addCardView() {
        homeBinding.contentContainer.removeAllViews();
        homeBinding.llHrContainer.removeAllViews();
        homeBinding.llBoxyContainer.removeAllViews();
        homeBinding.llHrvContainer.removeAllViews();
        homeBinding.llPreContainer.removeAllViews();
        homeBinding.llMentalStateContainer.removeAllViews();
        homeBinding.llMenstrualContainer.removeAllViews();
        List<HomeItemBean> defaultCards = AppUtils.getDefaultCard();
        for (HomeItemBean bean : defaultCards) {
            if (bean.getItemDataType() == 1 && bean.isShow()) {
                hrCardView = new HearRateView(getSelfActivity());
                homeBinding.llHrContainer.addView(hrCardView);
            } else if (bean.getItemDataType() == 2 && bean.isShow()) {
                boCardView = new BloodOxygenHomeItem(getSelfActivity());
                homeBinding.llBoxyContainer.addView(boCardView);
            } else if (bean.getItemDataType() == 3 && bean.isShow() && Constants.hasHrvSupported) {
                hrvCardView = new HeartRateVHomeItem(getSelfActivity());
                homeBinding.llHrvContainer.addView(hrvCardView);
                hrvCardAdded = true;
            } else if (bean.getItemDataType() == 4 && bean.isShow() && Constants.hasHrvSupported) {
                preCardView = new PressureHomeItem(getSelfActivity());
                homeBinding.llPreContainer.addView(preCardView);
                preCardAdded = true;
            } else if (bean.getItemDataType() == 5 && bean.isShow()) {
                msCardView = new MentalStateHomeItem(getSelfActivity());
                homeBinding.llMentalStateContainer.addView(msCardView);
            } else if (bean.getItemDataType() == 6 && bean.isShow()) {
                mcCardView = new MenstrualHomeItem(getSelfActivity());
                homeBinding.llMenstrualContainer.addView(mcCardView);
            } else if(bean.getItemDataType() == 7 && bean.isShow()){
            }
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


    @Override
    public View createView() {
        // The view comes from the generated binding, and homeBinding stays null until this runs.
        // onHiddenChanged checks that field before it calls onResume.
        homeBinding = FragmentHomeBinding.inflate(getLayoutInflater());
        return homeBinding.getRoot();
    }

    /**
     * Taps on the app name feed the keep-screen-on toggle in recordKeepScreenOnTap.
     */
    @OnClick({com.cw.nxwear.R.id.iv_navigation, com.cw.nxwear.R.id.rl_no_card, com.cw.nxwear.R.id.tv_edit_card, com.cw.nxwear.R.id.rl_recovery, com.cw.nxwear.R.id.tv_add, com.cw.nxwear.R.id.tv_app_name})
    public void onClick(View view) {
        // The navigation icon opens the drawer through shared LiveData. The no-card panel and the
        // edit button both open card editing. The app name feeds the tap counter for the screen-on
        // toggle.
        switch (view.getId()) {
            case com.cw.nxwear.R.id.iv_navigation:
                MyLiveData.getInstance().drawerLayoutLiveData.setValue(true);
                break;
            case com.cw.nxwear.R.id.rl_no_card:
            case com.cw.nxwear.R.id.tv_edit_card:
                openActivity(NEditHomeCardActivity.class);
                break;
            case com.cw.nxwear.R.id.rl_recovery:
                openActivity(NRecoveryReportActivity.class);
                break;
            case com.cw.nxwear.R.id.tv_add:
                openActivity(NAddDevInfoActivity.class);
                break;
            case com.cw.nxwear.R.id.tv_app_name:
               recordKeepScreenOnTap();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, the heart rate and oxygen cards reload for today. The
        // header and score are redrawn through onResume only after the binding exists. A direct
        // reconnect to the device is then requested.
        if (!hidden) {
            if (hrCardView != null) {
                hrCardView.loadDayHeart(System.currentTimeMillis());
            }

            if (boCardView != null) {
                boCardView.loadDayBoDate(System.currentTimeMillis());
            }

            if (homeBinding != null) {
                onResume();
            }
            K6BlueTools.reConnectDevDirect();
        }
    }

    @Override
    public int getLayoutId() {
        // Returns 0; the view is inflated through the binding in createView instead.
        return 0;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The pull indicator is closed at once rather than after loading, so refresh work runs in
        // the background of the visible list.
        homeBinding.refreshLayout.finishRefresh();
        onResume();

        if (hrvCardView != null) {
            hrvCardView.loadDayHeartRv(System.currentTimeMillis());
        }
        if (preCardView != null) {
            preCardView.loadDayPressure(System.currentTimeMillis());
        }
        if (tempCardView != null) {
            tempCardView.loadDayTempDate(System.currentTimeMillis());
        }
        // Only a live connection turns on data transfer and schedules a sync one second later. A
        // reconnect is requested whether or not the device is connected.
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.setEnableGsDataTrans(true);
            MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dataSync();
                }
            }, 1000);
        }

        K6BlueTools.reConnectDevDirect();
    }


    /**
     * Rebuilds the header from stored Bluetooth preferences instead of live events, so it is
     * correct after the fragment resumes. An empty saved device address shows the no-device panel
     * with every battery view hidden. Otherwise the stored connect state chooses between
     * connected, connecting and disconnected, using the same codes as the bindStatus observer.
     */
    private void resetLayout() {
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())) {
            homeBinding.rlNoDev.setVisibility(View.VISIBLE);
            homeBinding.llConnectState.setVisibility(View.VISIBLE);
            homeBinding.tvStatus.setText(R.string.device_not_connected);
            homeBinding.tvStatus.setTextColor(getResources().getColor(R.color.CN_29));
            homeBinding.llDot.setVisibility(View.GONE);
            homeBinding.batteryPb.setVisibility(View.GONE);
            homeBinding.batteryPbRtl.setVisibility(View.GONE);
            homeBinding.tvElectrical.setVisibility(View.GONE);
            homeBinding.ivBatteryCharging.setVisibility(View.GONE);
            homeBinding.ivBatteryChargingRtl.setVisibility(View.GONE);
        } else {
            homeBinding.rlNoDev.setVisibility(View.GONE);
            homeBinding.llConnectState.setVisibility(View.VISIBLE);
            homeBinding.llDevInfo.setVisibility(View.VISIBLE);
            if (CEBlueSharedPreference.getkey_connect_states() == 1) {
                homeBinding.rlNoDev.setVisibility(View.GONE);
            } else if (CEBlueSharedPreference.getkey_connect_states() == 2) {
                homeBinding.llConnectState.setVisibility(View.VISIBLE);
                homeBinding.tvStatus.setText(R.string.CE_Connecting);
                homeBinding.llDot.setBackgroundResource(R.drawable.dot_gray);
                homeBinding.tvStatus.setTextColor(getResources().getColor(R.color.CN_29));
            } else {
                homeBinding.tvStatus.setText(R.string.CE_Disconnected);
                homeBinding.llDot.setBackgroundResource(R.mipmap.ic_reconnect);
                homeBinding.tvStatus.setTextColor(getResources().getColor(R.color.C183));
            }

            if (CEBlueSharedPreference.getkey_connect_states() != 1) {
                homeBinding.batteryPb.setVisibility(View.GONE);
                homeBinding.tvElectrical.setVisibility(View.GONE);
                homeBinding.ivBatteryCharging.setVisibility(View.GONE);
            } else {
                // Shows the progress bar only while the charging icon is hidden, which keeps the
                // rule from the battery observer that only one of the two is visible.
                homeBinding.batteryPb.setVisibility(homeBinding.ivBatteryCharging.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                homeBinding.tvElectrical.setVisibility(View.VISIBLE);
            }

        }

        if("ar".equals(LanguageUtils.getLanguage(mContext)) || "fa".equals(LanguageUtils.getLanguage(mContext))){
            homeBinding.rlLtr.setVisibility(View.GONE);
            homeBinding.rlRtl.setVisibility(View.VISIBLE);
        }else {
            homeBinding.rlLtr.setVisibility(View.VISIBLE);
            homeBinding.rlRtl.setVisibility(View.GONE);
        }

        // parseInt throws if the stored battery value is not a plain integer string, so this
        // preference must always hold digits.
        homeBinding.batteryPb.setProgress(Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()));
        homeBinding.batteryPbRtl.setProgress(Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()));
        homeBinding.tvElectrical.setText(CEBlueSharedPreference.getKEY_DEVICEBATTERY() + "%");
    }

    @Override
    public void onResume() {
        super.onResume();
        resetLayout();
        ((HomePresenter) mPresenter).loadDayBeforeReportData(new OnLoadDataListener<ReportEntry>() {
            @Override
            public void onSuccess(ReportEntry data) {
                showScore(data);
            }

            @Override
            public void onCodeError(BaseEntity<ReportEntry> baseResult) {

            }

            @Override
            public void onFailure() {

            }
        });
        ((HomePresenter) mPresenter).findPsychologyData(System.currentTimeMillis());
        ((HomePresenter) mPresenter).selFirstState();
    }

    /**
     * The null interpolator gives the animation a linear speed. A non-animatable drawable is
     * rotated 1440 × 3.75 = 5400 degrees over 15000 ms, which is 15 full turns at one turn per
     * second.
     */
    public void onStartAnimator() {
        homeBinding.llDot.animate().setInterpolator(null);
        Drawable drawable = homeBinding.llDot.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        } else {
            homeBinding.llDot.animate().rotation(1440 * 3.75f).setDuration(1000 * 15);
        }
    }

    /**
     * Zero rotation with zero duration snaps the dot back upright at once, and this overrides a
     * rotation that is still running from onStartAnimator.
     */
    public void onStopAnimator() {
        Drawable drawable = homeBinding.llDot.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning())
                animatable.stop();
        } else {
            homeBinding.llDot.animate().rotation(0).setDuration(0);
        }
    }

    /**
     * Shows the recovery score computed from the previous day's report.
     */
    private void showScore(ReportEntry data) {
        // A report can arrive after the fragment has detached, and then the method returns before
        // touching views or resources.
        if (getActivity() == null) return;
        int deepTime = 0;
        int lightTime = 0;
        int movementTime = 0;
        int sleepMinutes = 0;
        int hours = 0;
        int minutes = 0;
        if (data.getSleepData() != null) {
            deepTime = data.getSleepData().getDeepTime();
            lightTime = data.getSleepData().getLightTime();
            movementTime = data.getSleepData().getMovementTimes();
            // Total sleep is deep plus light plus movement minutes, split into hours and minutes
            // and then recombined for the scorer. For example, 120 + 240 + 15 = 375 minutes
            // becomes 6 h 15 min and is passed as 375. Without sleep data, 0 minutes is passed.
            sleepMinutes = (deepTime + lightTime) + movementTime;
            int[] hourAndMin = TimeUtil.getHourAndMin(sleepMinutes);
            hours = hourAndMin[0];
            minutes = hourAndMin[1];
        }

        // The score is capped at 100 and stored on the presenter. A score of 0 is shown as "--"
        // rather than as a number.
        int score = SleepScoringRules.getScore(hours * 60 + minutes, data);
        if (score > 100) {
            score = 100;
        }
        ((HomePresenter) mPresenter).totalScore = score;
        homeBinding.tvRecoveryScore.setText(score == 0 ? "--" : score + "");
        homeBinding.tvTotalScoreAdvice.setText(AppUtils.getTotalScoreAdvice(mActivity, score));
        setProgress(score);
    }

    /**
     * Shows the triangle marker that matches the score range.
     */
    private void setProgress(int progress) {
        // Each triangle covers one score band, and the bands do not overlap, so exactly one
        // triangle is visible for any score from 0 to 100. For example, 73 falls in the band above
        // 70 and up to 75 and shows Triangle75. A negative score shows none.
        homeBinding.ivRecoveryTriangle.setVisibility(progress == 0 ? View.VISIBLE : View.GONE);
        homeBinding.ivRecoveryTriangle8.setVisibility(progress > 0 && progress <= 8 ? View.VISIBLE : View.GONE);
        homeBinding.ivRecoveryTriangle16.setVisibility(progress > 8 && progress <= 16 ? View.VISIBLE : View.GONE);
        homeBinding.ivRecoveryTriangle25.setVisibility(progress > 16 && progress <= 25 ? View.VISIBLE : View.GONE);
        homeBinding.ivRecoveryTriangle32.setVisibility(progress > 25 && progress <= 32 ? View.VISIBLE : View.GONE);
        homeBinding.ivRecoveryTriangle40.setVisibility(progress > 32 && progress <= 40 ? View.VISIBLE : View.GONE);
        homeBinding.ivRecoveryTriangle50.setVisibility(progress > 40 && progress <= 50 ? View.VISIBLE : View.GONE);
        homeBinding.ivRecoveryTriangle60.setVisibility(progress > 50 && progress <= 60 ? View.VISIBLE : View.GONE);
        homeBinding.ivRecoveryTriangle70.setVisibility(progress > 60 && progress <= 70 ? View.VISIBLE : View.GONE);
        homeBinding.ivRecoveryTriangle75.setVisibility(progress > 70 && progress <= 75 ? View.VISIBLE : View.GONE);
        homeBinding.ivRecoveryTriangle80.setVisibility(progress > 75 && progress <= 80 ? View.VISIBLE : View.GONE);
        homeBinding.ivRecoveryTriangle90.setVisibility(progress > 80 && progress <= 90 ? View.VISIBLE : View.GONE);
        homeBinding.ivRecoveryTriangle100.setVisibility(progress > 90 && progress <= 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshData(MentalHealthBean bean) {
        // Only when the mental-state card (type 5) is shown.
        if (msCardView != null)
            msCardView.setStateValue(bean);
    }

    @Override
    public void refreshMcState(MenstrualCycleBean bean) {
        // Only when the menstrual card (type 6) is shown.
        if (mcCardView == null)
            return;
        // The bean is kept as the view's tag as well as displayed, so it can be read back from the
        // view later.
        mcCardView.setTag(bean);
        mcCardView.setStateValue(bean);
    }

    @Override
    public void syncDataFinish() {
        // Clearing the first-start flag stops later connected status events from queuing more
        // syncs. The refresh gesture is turned back on, and the syncing label is hidden.
        isFirstStart = false;
        homeBinding.refreshLayout.setEnableRefresh(true);
        homeBinding.tvReleaseSyncing.setVisibility(View.GONE);
    }
}
