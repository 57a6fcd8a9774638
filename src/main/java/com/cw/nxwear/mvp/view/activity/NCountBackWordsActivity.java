/*
 * Shows a 3-second countdown, then runs a sport session in which a once-a-second timer and GPS
 * tracking feed the timer page and the map page of a ViewPager. Ending the session saves it as one
 * DevMixSportTb record. The countdown ticks and the session ticks share one main-looper Handler
 * and one uptime base, so tick N of either phase is scheduled at base + N seconds. GPS callbacks
 * update the distance, add the point to the map page and refresh the timer page. endSport and
 * onDestroy both clear the handler, and only a session that reached startSport stops GPS and saves
 * a record.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cw.nxwear.R;
import com.cw.nxwear.databinding.LayoutExerciseCardFragmentBinding;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.BaseFragmentAdapter;
import com.cw.nxwear.mvp.view.fragment.GpsSportDetailMapFragment;
import com.cw.nxwear.mvp.view.fragment.GpsSportDetailTimerFragment;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.DevMixSportTb;
import com.nortaro.commonlib.bean.SportType;
import com.yuedong.v2.gps.GpsSportClient;

import java.util.Arrays;

/**
 * 开始运动 ("BEAN" = SportType): 3秒倒计时, 然后计时并记录GPS轨迹 (计时页 / 轨迹页), 结束时存为一条 DevMixSportTb
 */
public class NCountBackWordsActivity extends MultipleActivity implements IBaseView {
    /**
     * Countdown length in seconds; it is also the offset of the session ticks from countBase.
     */
    private static final int COUNT_DOWN = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GpsSportDetailTimerFragment timerFragment = new GpsSportDetailTimerFragment();
    private final GpsSportDetailMapFragment mapFragment = new GpsSportDetailMapFragment();
    private SportType sportType;
    private TextView tvCount;
    /**
     * Seconds left in the countdown, shown in tvCount until it reaches 0.
     */
    private int countDown = COUNT_DOWN;
    //倒计时开始的时刻: 之后每秒都按它排定, 不累积延迟
    private long countBase;
    /**
     * True from startSport until endSport; decides whether GPS is stopped and the record is saved.
     */
    private boolean running;
    private long startTime;
    /**
     * Elapsed session seconds, counted by timerTask ticks rather than read from the clock.
     */
    private int seconds;
    /**
     * Latest cumulative meters reported by the GPS callback.
     */
    private float distance;

    /**
     * Example: at base+1000, countDown goes from 3 to 2 and "2" is shown, and the next run is at
     * base + (3-2+1)*1000 = base+2000; at base+3000 it reaches 0 and the session starts.
     */
    private final Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            countDown--;
            if (countDown > 0) {
                tvCount.setText(String.valueOf(countDown));
                handler.postAtTime(this, countBase + (COUNT_DOWN - countDown + 1) * 1000L);
            } else {
                startSport();
            }
        }
    };

    /**
     * First run is at base+4000, set by startSport. With seconds at 1 after the increment, the
     * next run is at base + (3+1+1)*1000 = base+5000, so tick k always lands at base+(3+k)*1000
     * however late the previous run was.
     */
    private final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            seconds++;
            timerFragment.showSport(seconds, distance, getCalorie());
            handler.postAtTime(this, countBase + (COUNT_DOWN + seconds + 1) * 1000L);
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_count_back_words;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this;
    }

    @Override
    public Context getSelfContext() {
        return this;
    }

    @Override
    public void readArguments(@NonNull Bundle extras) {
        // sportType must be present: initView reads its icon, name and color at once.
        sportType = (SportType) extras.getSerializable("BEAN");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LayoutExerciseCardFragmentBinding card = LayoutExerciseCardFragmentBinding.bind(findViewById(R.id.rl_top_root));
        card.ivLogo.setImageResource(sportType.icon);
        card.tvSportName.setText(sportType.name);
        card.tvSportName.setTextColor(sportType.color);
        ViewPager vpSport = findViewById(R.id.vp_sport);
        // Index 0 is the timer page and index 1 is the map page.
        vpSport.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), Arrays.asList(timerFragment, mapFragment)));
        findViewById(R.id.tv_end).setOnClickListener(v -> endSport());
        tvCount = findViewById(R.id.tv_count);
        tvCount.setText(String.valueOf(countDown));
        // Taken after the first digit is shown, so the first decrement comes one second later.
        countBase = SystemClock.uptimeMillis();
        handler.postAtTime(countDownTask, countBase + 1000);
    }

    private void startSport() {
        tvCount.setVisibility(View.GONE);
        findViewById(R.id.ll_sport).setVisibility(View.VISIBLE);
        running = true;
        // Wall-clock start of the session saved as the record's start time; the countdown is not
        // included.
        startTime = System.currentTimeMillis();
        // meters is cumulative, so it replaces distance. The timer page is also repainted here so
        // distance and calories update between ticks.
        GpsSportClient.getInstance().start((latitude, longitude, meters) -> {
            distance = meters;
            mapFragment.addPosition(latitude, longitude);
            timerFragment.showSport(seconds, distance, getCalorie());
        });
        // One second after the countdown ends, which is base+4000.
        handler.postAtTime(timerTask, countBase + (COUNT_DOWN + 1) * 1000L);
    }

    //约 60kg: 跑步/步行每公里 60 千卡, 骑行一半
    private int getCalorie() {
        // Example: 2500 m on a type other than 2 gives 2.5*60 = 150; on type 2 it gives 2.5*30 =
        // 75. Fractions are dropped by the int cast.
        return (int) (distance / 1000f * (sportType.type == 2 ? 30 : 60));
    }

    //倒计时中结束则不保存
    private void endSport() {
        // Drops any pending countdown or timer tick, so no tick runs on the finishing page.
        handler.removeCallbacksAndMessages(null);
        if (running) {
            // Cleared before saving, so onDestroy does not stop GPS a second time.
            running = false;
            GpsSportClient.getInstance().stop();
            DevMixSportTb tb = new DevMixSportTb();
            tb.setStartTime(startTime);
            tb.setSportType(sportType.type);
            tb.setTotalTime(seconds);
            // Meters are truncated to a whole number.
            tb.setDistance((int) distance);
            //报告与当天上传都按卡读运动消耗 (calorie / countCalorie), 这里存千卡 * 1000
            tb.setCalorie(getCalorie() * 1000);
            // The count calorie takes the same value as the calorie.
            tb.setCountCalorie(tb.getCalorie());
            DataManagerFactory.getInstance().getGpsMixSportDataManager().saveMixSport(tb);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers leaving without the end button; nothing is saved on this path.
        handler.removeCallbacksAndMessages(null);
        if (running)
            GpsSportClient.getInstance().stop();
        super.onDestroy();
    }
}
