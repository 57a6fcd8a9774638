/*
 * Shows one night's sleep summary and hosts two child pages, a sleep-music page and a sleep-coach
 * page. The presenter is asked for a day's sleep record, first for today, then for any day posted
 * to the shared sleep-day LiveData, and again whenever the fragment is shown, refreshed or the
 * clock is set; it answers through setSleepData, which rebuilds the duration, period and progress
 * marker. sleepTimeView tracks the day on screen and is handed to the detail screen. A broadcast
 * receiver is registered in initData and must be unregistered in onDestroy through the same
 * context.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import butterknife.OnClick;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.databinding.FragmentSleepManagerBinding;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.presenter.fgPresenter.SleepManagerPresenter;
import com.cw.nxwear.mvp.view.activity.NSleepCalendarActivity;
import com.cw.nxwear.mvp.view.activity.NSleepDetailActivity;
import com.cw.nxwear.mvp.view.adapter.BaseFragmentAdapter;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.fg.ISleepManagerView;
import com.cw.nxwear.room.table.SleepDataTb;
import com.cw.nxwear.utils.AppUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;
import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.ArrayList;

public class SleepManagerFragment extends MultipleFragment implements ISleepManagerView, OnRefreshListener {
    public static final int DEFAULT_VALUE = 0;
    private FragmentSleepManagerBinding sleepManagerBinding;
    private SleepDataTb sleepDataTb;
    /**
     * Millisecond timestamp of the day being shown, passed to the detail screen; onHiddenChanged
     * and a clock change reset it to now.
     */
    private long sleepTimeView = System.currentTimeMillis();//default day.

    private long napStartTime;
    private long napEndTime;

    /**
     * Minutes shown as the total; rebuilt from zero on every showUi call.
     */
    private int allSleepTime = 0;
    /**
     * Added to the night's minutes in showUi; only reset to 0 in this class.
     */
    private int napSleepTime = 0;
    private TimeChangedBroadcast timeChangedBroadcast;

    @Override
    public int getLayoutId() {
        // Returns 0 because the view comes from createContentView and its binding, not from a
        // layout id.
        return 0;
    }

    @Override
    public BaseFmPresenter createPresenter() {
        return new SleepManagerPresenter<>(this);
    }

    /**
     * Setup order matters: createContentView must already have inflated sleepManagerBinding, since
     * the refresh layout and view pager are used here.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((SleepManagerPresenter) presenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart() / 1000);
        // The LiveData is tied to this fragment's lifecycle, so updates arrive only while it is
        // active and stop once it is destroyed.
        MyLiveData.getInstance().sleepDayLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long sleepDay) {
                ((SleepManagerPresenter) presenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart(sleepDay) / 1000);
                // Kept so a tap on the summary opens the detail screen for the day last chosen
                // rather than today.
                sleepTimeView = sleepDay;
            }
        });
        sleepManagerBinding.refreshLayout.setOnRefreshListener(this);

        initFragment();
        // Registered with the context that onDestroy later unregisters from; the two must match.
        timeChangedBroadcast = new TimeChangedBroadcast(getSelfContext());
        timeChangedBroadcast.register();
    }

    @Override
    public View createContentView() {
        sleepManagerBinding = FragmentSleepManagerBinding.inflate(getLayoutInflater());
        return sleepManagerBinding.getRoot();
    }

    private void initFragment() {
        // Reads the pager's current page before setting a new adapter, so the same page stays
        // selected when this runs again.
        int currentItem = sleepManagerBinding.viewPager.getCurrentItem();

        ArrayList<Fragment> fmList = new ArrayList<Fragment>();

        SleepMusicFragment musicFragment = new SleepMusicFragment();
        SleepCoachFragment coachFragment = new SleepCoachFragment();

        fmList.add(musicFragment);
        fmList.add(coachFragment);


        // The list order sets page indices: music is page 0 and coach is page 1, which onClick and
        // onHiddenChanged rely on.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), fmList, new ArrayList<>());

        // A limit equal to the list size (2) keeps both pages alive, so switching tabs does not
        // rebuild either fragment.
        sleepManagerBinding.viewPager.setOffscreenPageLimit(fmList.size());
        sleepManagerBinding.viewPager.setAdapter(adapter);
        sleepManagerBinding.viewPager.setCurrentItem(currentItem);

    }

    @OnClick({com.cw.nxwear.R.id.rl_sleep_top, com.cw.nxwear.R.id.iv_sleep_calendar, com.cw.nxwear.R.id.tv_sleeping_music, com.cw.nxwear.R.id.tv_sleeping_coach})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.cw.nxwear.R.id.iv_sleep_calendar:
                openActivity(NSleepCalendarActivity.class);
                break;
            // The summary card opens the detail screen with sleepTimeView under the key
            // SLEEP_TIME_VIEW.
            case com.cw.nxwear.R.id.rl_sleep_top:
                Bundle bundle = new Bundle();
                bundle.putLong("SLEEP_TIME_VIEW", sleepTimeView);
                openActivityWithBundle(NSleepDetailActivity.class, bundle);
                break;
            // The two tabs work as a pair: the chosen one is checked, gets the rounded background
            // and the main text color, and the other is cleared and greyed.
            case com.cw.nxwear.R.id.tv_sleeping_music:
                sleepManagerBinding.tvSleepingMusic.setChecked(true);
                sleepManagerBinding.tvSleepingMusic.setBackgroundResource(R.drawable.bg_radius_19_c02);
                sleepManagerBinding.tvSleepingCoach.setBackground(null);
                sleepManagerBinding.tvSleepingCoach.setChecked(false);
                sleepManagerBinding.tvSleepingMusic.setTextColor(getResources().getColor(R.color.text_color));
                sleepManagerBinding.tvSleepingCoach.setTextColor(getResources().getColor(com.cw.nxwear.R.color.light_gray_999));
                sleepManagerBinding.viewPager.setCurrentItem(0);
                break;
            case com.cw.nxwear.R.id.tv_sleeping_coach:
                sleepManagerBinding.tvSleepingMusic.setChecked(false);
                sleepManagerBinding.tvSleepingMusic.setBackground(null);
                sleepManagerBinding.tvSleepingCoach.setChecked(true);
                sleepManagerBinding.tvSleepingCoach.setBackgroundResource(R.drawable.bg_radius_19_c02);

                sleepManagerBinding.tvSleepingCoach.setTextColor(getResources().getColor(R.color.text_color));
                sleepManagerBinding.tvSleepingMusic.setTextColor(getResources().getColor(com.cw.nxwear.R.color.light_gray_999));
                sleepManagerBinding.viewPager.setCurrentItem(1);
                // Leaving for the coach page passes true to stopMusics when music is not already
                // stopped, false otherwise.
                stopMusics(!isMusicStopped());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        getSelfContext().unregisterReceiver(timeChangedReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // Showing again always reloads today, not the day last chosen through the LiveData, and
        // moves sleepTimeView back to now.
        if (!hidden) {
            if (presenter != null) {
                ((SleepManagerPresenter) presenter).getSleepData(TimeUtil.getNowLongDaySleepTimeStart() / 1000);
            }
            sleepTimeView = System.currentTimeMillis();

            if (sleepManagerBinding != null) {
                // The adapter may be null before initFragment runs, so the child pages are only
                // told they are visible when it exists.
                BaseFragmentAdapter adapter = (BaseFragmentAdapter) sleepManagerBinding.viewPager.getAdapter();
                if (adapter != null) {
                    // The casts depend on the page order set in initFragment; the coach page gets
                    // the current day through its own onHiddenChanged overload.
                    SleepMusicFragment musicFragment = (SleepMusicFragment) adapter.getItem(0);
                    musicFragment.onHiddenChanged(false);
                    SleepCoachFragment coachFragment = (SleepCoachFragment) adapter.getItem(1);
                    coachFragment.onHiddenChanged(sleepTimeView);
                }
            }
            // Each time the screen comes back into view a direct reconnect to the device is
            // requested.
            K6BlueTools.reConnectDevDirect();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setSleepData(SleepDataTb sleepDataTb) {
        showUi(sleepDataTb);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When connected, the watch is asked to start sending data; the reload below runs whether
        // or not it is connected.
        if (K6BlueTools.isConnectOk()) { //trigger watch of data transmission
            K6BlueTools.setEnableGsDataTrans(true); //trigger watch of data transmission

        }
        // Reuses the show path to reload today and notify the child pages; the spinner is closed
        // right away instead of waiting for the presenter's answer.
        onHiddenChanged(false);
        sleepManagerBinding.refreshLayout.finishRefresh();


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
     * Total minutes are the record's deep plus light plus movement time, normalized through
     * getHourAndMin to hours and minutes, plus napSleepTime. With no record only the nap minutes
     * count. For example deep 200, light 150 and movement 10 with no nap give 360 minutes. A null
     * record with zero nap time shows the no-record text and hides the marker.
     */
    private void showUi(SleepDataTb sleepDataTb) {
        allSleepTime = 0;
        this.sleepDataTb = sleepDataTb;

        if (sleepDataTb != null) {
            int deepSleep = sleepDataTb.getDeepTime();
            int lightSleep = sleepDataTb.getLightTime();
            int sleep = deepSleep + lightSleep;
            int wake = sleepDataTb.getMovementTimes();
            int sleepTime = sleep + wake;

            int[] sleepArr = TimeUtil.getHourAndMin(sleepTime);
            allSleepTime += sleepArr[0] * 60 + sleepArr[1] + napSleepTime;
        } else {
            allSleepTime += napSleepTime;
        }


        // Record times are multiplied by 1000 before formatting, so they are seconds; the period
        // end is the later of the nap end and the record end.
        if (allSleepTime != 0 && sleepDataTb != null) {
            String endTime = DateUtils.formatDataTime(sleepDataTb.getEndTime() * 1000L, "HH:mm");
            sleepManagerBinding.tvSleepStatus.setText(String.format(getString(R.string.today_update), endTime));
            String startTime = DateUtils.formatDataTime(sleepDataTb.getStartTime() * 1000L, "MM/dd HH:mm");
            String end = DateUtils.formatDataTime(Math.max(napEndTime, sleepDataTb.getEndTime() * 1000L), "MM/dd HH:mm");
            sleepManagerBinding.tvSleepTimePeriod.setText(startTime + " - " + end);
        } else if (allSleepTime != 0) {
            String startTime = DateUtils.formatDataTime(napStartTime, "MM/dd HH:mm");
            String endTime = DateUtils.formatDataTime(napEndTime, "MM/dd HH:mm");
            sleepManagerBinding.tvSleepTimePeriod.setText(startTime + " - " + endTime);
        }

        String sleepTime;

        if (allSleepTime != 0) {
            sleepTime = TimeUtil.m2hm(allSleepTime)[0] + " " + getString(com.cw.nxwear.R.string.hour) + " " + TimeUtil.m2hm(allSleepTime)[1] + " " + getString(com.cw.nxwear.R.string.minute);
            sleepManagerBinding.tvDuration.setText(String.format(getString(R.string.sleep_total_all_time), sleepTime));

            // 480 minutes (8 hours) is 100 percent and anything longer is capped there; 360
            // minutes gives 75.
            int sleepTimePercentage = (int) (allSleepTime / 480f * 100);
            sleepTimePercentage = Math.min(sleepTimePercentage, 100);
            int endPaddings = 20;
            // The marker's start margin is that share of the progress bar's width less 20 pixels:
            // a 440-pixel bar at 75 percent gives a margin of 315.
            int parentWidth = sleepManagerBinding.clProgress.getWidth() - endPaddings;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart((int) (parentWidth * (sleepTimePercentage / 100f)));
            sleepManagerBinding.ivProgress.setLayoutParams(layoutParams);
            sleepManagerBinding.ivProgress.setVisibility(View.VISIBLE);

            // Published to AppUtils.allSleepTime so other code can read the latest total; set to 0
            // when nothing was recorded.
            AppUtils.allSleepTime = allSleepTime;
        } else {
            sleepManagerBinding.ivProgress.setVisibility(View.GONE);
            sleepManagerBinding.tvDuration.setText(String.format(getString(R.string.sleep_total_time), "- -"));
            sleepManagerBinding.tvSleepTimePeriod.setText(R.string.no_record);

            AppUtils.allSleepTime = 0;
        }
        // The status line ends up showing the time of this refresh as the update time.
        String recordTime = DateUtils.formatDataTime(System.currentTimeMillis(), "HH:mm");
        sleepManagerBinding.tvSleepStatus.setText(String.format(getString(R.string.today_update), recordTime));

    }

    /**
     * Holds the context that the time receiver is registered with.
     */
    public class TimeChangedBroadcast {
        private Context context;

        public TimeChangedBroadcast(Context context) {
            this.context = context;
        }

        public void register() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
            intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

            // From Android O the receiver is registered with the exported flag; older versions use
            // the two-argument call.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.registerReceiver(timeChangedReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(timeChangedReceiver, intentFilter);
            }
        }
    }


    /**
     * monitor time from user change cell phone
     */
    public BroadcastReceiver timeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            try {
                String action = intent.getAction();
                if (action == null || action.isEmpty()) {
                    return;
                }
                // Tick and time-zone broadcasts pass the filter but do nothing here; only a manual
                // clock change clears the totals, points the view back at now and reloads through
                // onHiddenChanged.
                if (action.equals(Intent.ACTION_TIME_CHANGED)) {
                    allSleepTime = 0;
                    napSleepTime = 0;
                    sleepTimeView = System.currentTimeMillis();
                    onHiddenChanged(false);
                }

            } catch (Exception e) {
                // Any failure while handling the broadcast is printed and swallowed so the
                // receiver never throws.
                e.printStackTrace();
            }
        }
    };

}
