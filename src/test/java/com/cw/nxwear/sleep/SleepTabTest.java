/*
 * Robolectric tests of the sleep screens. The first test saves two sessions for last night and
 * hosts SleepManagerFragment in a bare activity. It then follows the fragment's clicks to the
 * detail and calendar activities and picks an empty day through MyLiveData. The second test merges
 * sessions with SleepDataViewNew.transSleepData alone, and the third feeds the simulated watch and
 * reads the calendar marks and weekly rows. D is fixed once when the class loads, and waitFor
 * pumps the main looper until the UI catches up.
 */
package com.cw.nxwear.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.view.activity.NSleepCalendarActivity;
import com.cw.nxwear.mvp.view.activity.NSleepDetailActivity;
import com.cw.nxwear.mvp.view.fragment.SleepManagerFragment;
import com.cw.nxwear.mvp.view.fragment.SleepWeekDetailFragment;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.SleepDataTb;
import com.cw.nxwear.utils.AppUtils;
import com.cw.nxwear.widget.SleepDataViewNew;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.CalendarViewAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.sim.SimWatch;
import ce.com.cenewbluesdk.uitl.TimeUtil;

@RunWith(RobolectricTestRunner.class)
public class SleepTabTest {
    // 今天 0 点 (秒); 两段睡眠: 23:00-03:00 (深 60 浅 180), 03:30-07:00 (浅 150 深 60), 中间醒 30 分钟
    static final long D = TimeUtil.getNowLongDayStart() / 1000;

    /**
     * Times are epoch seconds. sleepDay takes the end time, so the first session below, which runs
     * from 23:00 yesterday to 03:00, gets a sleepDay inside today.
     */
    static SleepDataTb session(long start, long end, String detail, int deep, int light) {
        SleepDataTb tb = new SleepDataTb();
        tb.setStartTime(start);
        tb.setEndTime(end);
        tb.setSleepDay(end);
        tb.setSleepDetail(detail);
        tb.setDeepTime(deep);
        tb.setLightTime(light);
        return tb;
    }

    /**
     * The two sessions sum to 240 + 210 = 450 min, which is the 7 h 30 min the first test waits
     * for.
     */
    static void feedLastNight() {
        DataManagerFactory.getInstance().getSleepDataManager().saveSleepData(Arrays.asList(
                session(D - 3600, D + 3 * 3600, "[{\"2\":60},{\"3\":180}]", 60, 180),
                session(D + 3 * 3600 + 1800, D + 7 * 3600, "[{\"3\":150},{\"2\":60}]", 60, 150)));
    }

    // ButterKnife 的防连击开关是静态的, 由主线程 Handler 复位; 换了测试后那个 Handler 不再运行
    static void click(android.view.View view) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds. Each round runs the main-looper tasks due within 20 ms of
        // looper time, then sleeps 10 ms so other threads can post results, for about 2 s of real
        // time at most.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void tabShowsLastNightAndOpensDetailAndCalendar() throws Exception {
        feedLastNight();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SleepManagerFragment fragment = new SleepManagerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView duration = host.findViewById(R.id.tv_duration);
        waitFor(() -> duration.getText().toString().contains("7 h 30 min"));
        assertEquals(450, AppUtils.allSleepTime);
        String period = ((TextView) host.findViewById(R.id.tv_sleep_time_period)).getText().toString();
        // The six characters right after the first "- " are copied out of the text itself. So this
        // pins only the 23:00 start and the 07:00 end, and accepts any six characters between
        // them. The period text is the failure message.
        assertTrue(period, period.endsWith("23:00 - " + period.substring(period.indexOf("- ") + 2, period.indexOf("- ") + 8) + "07:00"));

        click(host.findViewById(R.id.rl_sleep_top));
        // Robolectric records the intent rather than launching it. Building the detail activity
        // from that same intent passes on whatever extras the fragment set.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(NSleepDetailActivity.class.getName(), detail.getComponent().getClassName());
        NSleepDetailActivity detailActivity = Robolectric.buildActivity(NSleepDetailActivity.class, detail).setup().get();
        waitFor(() -> ((TextView) detailActivity.findViewById(R.id.tv_total)).getText().toString().equals("Total sleep 7 h 30 min"));

        click(host.findViewById(R.id.iv_sleep_calendar));
        assertEquals(NSleepCalendarActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // 从日历选了没有数据的一天
        MyLiveData.getInstance().sleepDayLiveData.setValue((D - 10 * 86400) * 1000);
        // The picked day is ten days back, in ms. Nothing is saved for that day, so the duration
        // shows a placeholder and the static total drops to 0.
        waitFor(() -> duration.getText().toString().contains("- -"));
        assertEquals(0, AppUtils.allSleepTime);
    }

    @Test
    public void sessionsMergeWithGapAsAwake() {
        SleepDataTb day = SleepDataViewNew.transSleepData(Arrays.asList(
                session(D - 3600, D + 3 * 3600, "[{\"2\":60},{\"3\":180}]", 60, 180),
                session(D + 3 * 3600 + 1800, D + 7 * 3600, "[{\"3\":150},{\"2\":60}]", 60, 150)));
        // The 1800 s gap becomes {"4":30} between the two sessions' stages, and one {"4":0} ends
        // the merged list.
        assertEquals("[{\"2\":60},{\"3\":180},{\"4\":30},{\"3\":150},{\"2\":60},{\"4\":0}]", day.getSleepDetail());
        assertEquals(30, day.getAwakeningDuration());
        // 480 = 240 + 30 + 210: the merged sleep time runs from 23:00 to 07:00 with the gap
        // included.
        assertEquals(480, day.getSleepTime());
        assertEquals(D + 7 * 3600, day.getEndTime());
    }

    @Test
    public void eveningSleepShowsUnderTheNextDay() throws Exception {
        // 前天 22:50 到昨天 05:50 算昨天; 昨天 20:40-22:10 和 22:25-23:55 (20:00 之后) 算今天
        long d = D * 1000;
        K6BlueTools.init();
        BluetoothHelper.getInstance().bindDevice("C0:FF:EE:00:00:01", "NX Ring");
        // Start times are epoch ms. d - 25 h - 10 min is 22:50 the day before yesterday (420 min,
        // to 05:50 yesterday). d - 3 h 20 min is 20:40 yesterday (90 min, to 22:10). d - 5700000
        // ms = d - 95 min is 22:25 yesterday (90 min, to 23:55).
        SimWatch.feed("{\"sleep\":[{\"time\":" + (d - 25 * 3600000 - 600000) + ",\"stages\":[[3,420]]},"
                + "{\"time\":" + (d - 3 * 3600000 - 1200000) + ",\"stages\":[[3,90]]},"
                + "{\"time\":" + (d - 5700000) + ",\"stages\":[[3,90]]}]}");
        // The watch runs the bind and the feed in order on its one thread. flush returns only
        // after both are done, so the readings have gone to the receive callback before any screen
        // is built.
        SimWatch.flush();
        SimpleDateFormat key = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat row = new SimpleDateFormat("MM/dd", Locale.US);

        NSleepCalendarActivity calendar = Robolectric.buildActivity(NSleepCalendarActivity.class).setup().get();
        CalendarView calendarView = calendar.findViewById(R.id.calendarView);
        waitFor(() -> !CalendarViewAccess.schemes(calendarView).isEmpty());
        // The keys are compared as sorted sets, so their order does not matter. No mark may appear
        // for the day before yesterday, where the first night began.
        assertEquals(new TreeSet<>(Arrays.asList(key.format(d - 86400000), key.format(d))), new TreeSet<>(CalendarViewAccess.schemes(calendarView).keySet()));

        NSleepDetailActivity detail = Robolectric.buildActivity(NSleepDetailActivity.class).setup().get();
        LinearLayout days = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SleepWeekDetailFragment).findFirst().get().getView().findViewById(R.id.ll_days);
        waitFor(() -> days.getChildCount() == 7);
        assertEquals(row.format(d - 86400000) + "    Total sleep 7 h 0 min", ((TextView) days.getChildAt(5)).getText().toString());
        // Row 6 holds 90 + 90 = 180 min. The 15 minutes from 22:10 to 22:25 are not added, unlike
        // the 480 in the merge test, which included its gap.
        assertEquals(row.format(d) + "    Total sleep 3 h 0 min", ((TextView) days.getChildAt(6)).getText().toString());
    }
}
