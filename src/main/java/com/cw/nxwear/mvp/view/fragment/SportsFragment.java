/*
 * Lets the user pick one of three outdoor sports (run, walking or cycling), open the record,
 * calendar and target screens, and start a workout. A tap on a sport card sets checkSportType and
 * restyles all three cards so only the picked one looks selected. The go button checks the band
 * connection and battery, then shows a confirm dialog. Confirming builds a SportType for the
 * picked code, and goSport uses that sport's sensor config to check GPS and the band before it
 * opens the countdown screen with the sport as an extra. The "updated at" label is set from the
 * clock in initData and again on every hide or show.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bean.GpsSportTypeConfigItem;
import com.cw.nxwear.bean.ScoreEntry;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.databinding.FragmentSportsBinding;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.presenter.fgPresenter.FitnessPresenter;
import com.cw.nxwear.mvp.view.activity.NCountBackWordsActivity;
import com.cw.nxwear.mvp.view.activity.NSetTargetActivity;
import com.cw.nxwear.mvp.view.activity.NSportRecordActivity;
import com.cw.nxwear.mvp.view.activity.NSportsCalendarActivity;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.fg.IFitnessView;
import com.cw.nxwear.utils.AppUtils;
import com.cw.nxwear.utils.GpsSportHelper.GSState;
import com.cw.nxwear.utils.GpsSportHelper.GpsSportTypeConfigUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SystemGpsUtils;
import com.nortaro.commonlib.utils.ToastUtil;

public class SportsFragment extends MultipleFragment implements IFitnessView {
    /**
     * Picked sport code, 5 at start (run). Only the three card taps change it, to 2, 5 or 7, and
     * showStartSportDialog maps 5 to run, 7 to walking and anything else to cycling.
     */
    private int checkSportType = 5;
    private FragmentSportsBinding sportsBinding;
    /**
     * Assigned only in the confirm handler of the start dialog, just before goSport reads it.
     * goSport does nothing while it is null.
     */
    private SportType sportTypeBean;
    /**
     * Swaps background, icon and text colour between the select and unselect resources. onClick
     * always calls all three card methods together, so exactly one card shows as selected.
     */
    private void runCheck(boolean check) {
        sportsBinding.llRunView.setBackgroundResource(check ? R.drawable.bg_sports_select : R.drawable.bg_sports_unselect);
        sportsBinding.ivRun.setImageResource(check ? R.mipmap.ic_run_select : R.mipmap.ic_run_unselect);
        sportsBinding.tvRun.setTextColor(mContext.getColor(check ? com.cw.nxwear.R.color.white : 2131099829));
    }
    private void walkingCheck(boolean check) {
        sportsBinding.llWalkingView.setBackgroundResource(check ? R.drawable.bg_sports_select : R.drawable.bg_sports_unselect);
        sportsBinding.ivWalking.setImageResource(check ? R.mipmap.ic_walking_select : R.mipmap.ic_walking_unselect);
        sportsBinding.tvWalking.setTextColor(mContext.getColor(check ? com.cw.nxwear.R.color.white : 2131099829));
    }
    private void cyclingCheck(boolean check) {
        sportsBinding.llCyclingView.setBackgroundResource(check ? R.drawable.bg_sports_select : R.drawable.bg_sports_unselect);
        sportsBinding.ivCycling.setImageResource(check ? R.mipmap.ic_cycling_select : R.mipmap.ic_cycling_unselect);
        sportsBinding.tvCycling.setTextColor(mContext.getColor(check ? com.cw.nxwear.R.color.white : 2131099829));

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Shows when the screen was last refreshed. For example, a clock at 14:05 gives "14:05",
        // which is put into the today_update format string.
        String date_HH_mm = DateUtils.formatDataTime(System.currentTimeMillis(), "HH:mm");
        sportsBinding.tvRefreshTime.setText(String.format(getString(R.string.today_update), date_HH_mm));
    }


    @Override
    public BaseFmPresenter createPresenter() {
        // goSport casts mPresenter back to FitnessPresenter for the location permission check.
        return new FitnessPresenter<>(this);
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
    public View initView() {
        // initView must run before initData and the click handlers, because they all use
        // sportsBinding.
        sportsBinding = FragmentSportsBinding.inflate(getLayoutInflater());
       return sportsBinding.getRoot();
    }


    @OnClick({com.cw.nxwear.R.id.ll_run_view, com.cw.nxwear.R.id.ll_walking_view, com.cw.nxwear.R.id.ll_cycling_view,
            com.cw.nxwear.R.id.iv_target, com.cw.nxwear.R.id.iv_go, com.cw.nxwear.R.id.iv_record, com.cw.nxwear.R.id.iv_sports_calendar})
    public void onClick(View view) {
        // The icon ids only open other screens. The card ids only change the selection. Nothing
        // starts until iv_go is tapped.
        switch (view.getId()) {
            case com.cw.nxwear.R.id.iv_record:
                launchActivity(NSportRecordActivity.class);
                break;
            case com.cw.nxwear.R.id.iv_go:
                // The current code is captured by the dialog, so confirming uses the card that was
                // selected at the time of this tap.
                showStartSportDialog(checkSportType);
                break;
            case com.cw.nxwear.R.id.iv_sports_calendar:
                launchActivity(NSportsCalendarActivity.class);
                break;
            case com.cw.nxwear.R.id.iv_target:
                launchActivity(NSetTargetActivity.class);
                break;
            case com.cw.nxwear.R.id.ll_cycling_view:
                // For example, tapping cycling stores 2, highlights cycling and clears run and
                // walking.
                checkSportType = 2;
                runCheck(false);
                walkingCheck(false);
                cyclingCheck(true);
                break;
            case com.cw.nxwear.R.id.ll_run_view:
                checkSportType = 5;
                runCheck(true);
                walkingCheck(false);
                cyclingCheck(false);
                break;
            case com.cw.nxwear.R.id.ll_walking_view:
                checkSportType = 7;
                runCheck(false);
                walkingCheck(true);
                cyclingCheck(false);
                break;
        }
    }

    private void goSport() {
        // Returns silently when location permission is missing or no SportType has been built yet.
        if (((FitnessPresenter) mPresenter).hasLocationPermission() && sportTypeBean != null) {
            // The sensor config for the sport type decides whether GPS and a band connection are
            // required.
            GpsSportTypeConfigItem sensorConfigs = GpsSportTypeConfigUtils.getInstance(MyApplication.getInstance()).getSensorConfigs(sportTypeBean.type);
            //1、GPS点位检测
            if (GpsSportTypeConfigItem.hasConfig(GSState.GPS_ACTION, sensorConfigs.getSensor())) {
                // If the sport needs GPS and the system location switch is off, a prompt asks the
                // user to turn it on and the start is abandoned. The user must tap go again
                // afterwards.
                if (!SystemGpsUtils.isGpsOpen(mContext)) {
                    SystemGpsUtils.showOpenLocDialog(mContext, R.string.open_gps_switch_for_gpssport);
                    return;
                }
            }
            //2、是否需要连接手环在运动
            if (sensorConfigs.isNeedConnectBand()) {
                // The connection is checked again because it can drop while the confirm dialog is
                // open.
                if (K6BlueTools.isConnectOk()) {
                    Bundle bundle = new Bundle();
                    // The countdown screen reads the sport from the serializable extra "BEAN".
                    // Both branches use the same key.
                    bundle.putSerializable("BEAN", sportTypeBean);
                    launchActivityWithExtras(NCountBackWordsActivity.class, bundle);
                } else {
                    ToastUtil.show(R.string.device_not_connected);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BEAN", sportTypeBean);
                launchActivityWithExtras(NCountBackWordsActivity.class, bundle);
            }
        }
    }

    private void showStartSportDialog(int checkType) {
        // The order is connection, then battery, then dialog. Without a connection the user only
        // sees the unconnected-device dialog.
        if (!K6BlueTools.isConnectOk()) {
            AppUtils.showUnconnectedDevDialog(mContext);
            return;
        }
        // The battery level is stored as a string and parsed here. It must be above 10, so 11
        // passes, while 10 or lower shows the low-battery toast.
        if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) > 10 ) {
            CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(mContext,
                    getString(R.string.movement), getString(R.string.start_exercise));
            // The left button only closes the dialog. No sport is built.
            dialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Builds the SportType for the captured code: 5 becomes outdoor run, 7
                    // walking, and any other value outdoor cycling with code 2.
                    if (checkType == 5) {
                        sportTypeBean = new SportType(R.mipmap.icon_run, R.mipmap.icon_run,
                                5, R.string.sport_type_run_outdoor, ContextCompat.getColor(mContext, R.color.C50));
                    } else if (checkType == 7) {
                        sportTypeBean = new SportType(R.mipmap.icon_walk, R.mipmap.icon_walk,
                                7, R.string.sport_type_walking, ContextCompat.getColor(mContext, R.color.C52));
                    } else {
                        sportTypeBean = new SportType(R.mipmap.sporttype_ride, R.mipmap.sporttype_ride,
                                2, R.string.sport_type_cycling_outdoor, ContextCompat.getColor(mContext, 2131099824));
                    }
                    // Runs after sportTypeBean has been assigned above, so goSport never sees it
                    // null on this path.
                    goSport();
                }
            });
            dialog.show(); }
        else {
            ToastUtil.showToast(R.string.battery_low_tip);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showScore(ScoreEntry scoreEntry) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment becomes visible and a presenter exists, asks the Bluetooth helper to
        // reconnect the device directly.
        if (!hidden) {
            if (mPresenter != null) {
                K6BlueTools.reConnectDevDirect();
            }
        }

        // Runs on both hide and show, so the refresh time is rewritten either way.
        String date_HH_mm = DateUtils.formatDataTime(System.currentTimeMillis(), "HH:mm");
        sportsBinding.tvRefreshTime.setText(String.format(getString(R.string.today_update), date_HH_mm));
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
