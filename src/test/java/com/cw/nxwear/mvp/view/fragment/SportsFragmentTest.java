/*
 * Drives the sports tab and the screens it leads to: picking a sport, the checks before starting,
 * a timed GPS run, targets, the run's record, and the scores and uploads built from saved runs.
 * setUp grants location permission, turns GPS on and attaches the fragment to a bare
 * FragmentActivity with commitNow, so its view exists at once. SimWatch stands in for the watch
 * with a chosen battery level, GpsSportClient.feed supplies positions, and idling the main looper
 * for set durations advances time. Presenter tests pass small view implementations and use waitFor
 * until the expected value appears.
 */
package com.cw.nxwear.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.ScoreEntry;
import com.cw.nxwear.bean.HealthDataBean;
import com.cw.nxwear.bean.MenstrualCycleBean;
import com.cw.nxwear.bean.MentalHealthBean;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.mvp.presenter.fgPresenter.HomePresenter;
import com.cw.nxwear.mvp.view.activity.NRecoveryReportActivity;
import com.cw.nxwear.mvp.view.viewInterface.fg.IHomeView;
import com.cw.nxwear.network.LocalServer;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.cw.nxwear.mvp.presenter.fgPresenter.FitnessPresenter;
import com.cw.nxwear.mvp.view.viewInterface.fg.IFitnessView;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.DevMixSportTb;
import com.cw.nxwear.mvp.view.activity.NCountBackWordsActivity;
import com.cw.nxwear.mvp.view.activity.NSetTargetActivity;
import com.cw.nxwear.mvp.view.activity.NSportRecordActivity;
import com.cw.nxwear.mvp.view.activity.NSportsCalendarActivity;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.yuedong.v2.gps.GpsSportClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Callable;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.sim.SimWatch;

@RunWith(RobolectricTestRunner.class)
public class SportsFragmentTest {
    private FragmentActivity host;
    private SportsFragment fragment;
    private IFitnessView scoreView;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Location is granted and GPS enabled by default, so only the test that turns GPS off
        // reaches the GPS dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        setGps(true);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new SportsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private static void setGps(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    // 模拟手表: 以给定电量连接
    private static void connectWatch(int battery) {
        // The battery reading is queued before binding, and the flush after binding delivers it,
        // so the fragment sees a connected watch with that level.
        SimWatch.feed("{\"battery\":{\"value\":" + battery + "}}");
        BluetoothHelper.getInstance().bindDevice("C0:FF:EE:00:00:01", "NX Ring");
        SimWatch.flush();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draining the main looper after each click completes posted UI work and dialogs before the
     * assertion runs.
     */
    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // GO, 确认对话框点右键; 返回启动的页面
    private Intent goAndConfirm() {
        click(R.id.iv_go);
        ((CustomDialogV2) ShadowDialog.getLatestDialog()).getRightTv().performClick();
        // Returns null when confirming starts nothing, as in the GPS-off case.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void pickingWalkRestylesTheTiles() {
        click(R.id.ll_walking_view);
        int white = host.getColor(R.color.white);
        assertEquals(white, ((TextView) fragment.getView().findViewById(R.id.tv_walking)).getCurrentTextColor());
        assertEquals(host.getColor(R.color.sport_unselect_text), ((TextView) fragment.getView().findViewById(R.id.tv_run)).getCurrentTextColor());
    }

    @Test
    public void theCalendarEntryOpensTheSportsCalendar() {
        click(R.id.iv_sports_calendar);
        assertEquals(NSportsCalendarActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goWithoutWatchShowsTheUnconnectedDialog() {
        click(R.id.iv_go);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Without a watch, GO shows a dialog and starts no activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void goWithBatteryAtTenOnlyToasts() {
        connectWatch(10);
        click(R.id.iv_go);
        assertEquals(host.getString(R.string.battery_low_tip), ShadowToast.getTextOfLatestToast());
        // At battery level 10, GO is refused with the low-battery toast and no dialog is opened.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cyclingWithGpsOffAsksForGpsAndDoesNotStart() {
        connectWatch(80);
        setGps(false);
        click(R.id.ll_cycling_view);
        // GPS is switched off after the watch connects, so confirming cycling starts nothing and
        // the latest dialog is the GPS prompt.
        assertNull(goAndConfirm());
        CustomDialogV2 gpsDialog = (CustomDialogV2) ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.open_gps_switch_for_gpssport), gpsDialog.getTvContent().getText().toString());
    }

    // GO 后跑 5 分钟, 途经两个 GPS 位置 (1.11 km, 66 千卡), 未结束
    private NCountBackWordsActivity runFiveMinutes() {
        connectWatch(80);
        Intent intent = goAndConfirm();
        assertEquals(NCountBackWordsActivity.class.getName(), intent.getComponent().getClassName());
        // With no tile picked, the sport type in the started intent is 5.
        assertEquals(5, ((SportType) intent.getSerializableExtra("BEAN")).type);

        ActivityController<NCountBackWordsActivity> sport = Robolectric.buildActivity(NCountBackWordsActivity.class, intent).setup();
        // The first three seconds are not counted as sport time: 3 + 300 seconds idled here give a
        // recorded 00:05:00, and the target test needs 3 + 60 seconds to reach one minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        GpsSportClient.feed(31.2300, 121.4700);
        // The two positions lie 0.01 degrees of latitude apart, about 1.11 km, which is the
        // distance asserted later.
        GpsSportClient.feed(31.2400, 121.4700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        return sport.get();
    }

    @Test
    public void aRunWithFedPositionsIsSavedAndListedInTheRecord() {
        NCountBackWordsActivity sport = runFiveMinutes();
        TextView tvDistance = sport.findViewById(R.id.tv_distance);
        assertEquals("1.11 km", tvDistance.getText().toString());
        sport.findViewById(R.id.tv_end).performClick();
        assertTrue(sport.isFinishing());

        NSportRecordActivity record = Robolectric.buildActivity(NSportRecordActivity.class).setup().get();
        RecyclerView rv = record.findViewById(R.id.rv_record);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        // The record list is laid out by hand so its first row exists; the saved run of 300
        // seconds shows as 00:05:00 with 66 kcal.
        TextView time = rv.getChildAt(0).findViewById(R.id.tv_sport_time);
        assertEquals("00:05:00", time.getText().toString());
        assertEquals("66 kcal", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_sport_calorie)).getText().toString());
    }

    @Test
    public void theSavedTargetIsShownReachedDuringTheSport() {
        NSetTargetActivity target = Robolectric.buildActivity(NSetTargetActivity.class).setup().get();
        ((EditText) target.findViewById(R.id.et_target)).setText("1");
        target.findViewById(R.id.tv_rightadd).performClick();
        assertTrue(target.isFinishing());

        Intent intent = new Intent(host, NCountBackWordsActivity.class)
                .putExtra("BEAN", new SportType(0, 0, 7, R.string.sport_type_walking, 0));
        NCountBackWordsActivity sport = Robolectric.buildActivity(NCountBackWordsActivity.class, intent).setup().get();
        // After 3 + 59 seconds the target still shows as pending, and one more second of idling
        // reaches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3 + 59));
        TextView tvTarget = sport.findViewById(R.id.tv_target);
        assertEquals(host.getString(R.string.sport_target_min, 1), tvTarget.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(host.getString(R.string.sport_target_reached, 1), tvTarget.getText().toString());
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 seconds, draining the main looper each time; the
     * final assertTrue fails if the condition never became true.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    @Test
    public void aRunsCaloriesReachTheReportAndTheDayUpload() throws Exception {
        LocalServer server = new LocalServer();
        server.start();
        try {
            HttpInterface api = RetrofitFactory.getInstence().API(HttpInterface.class);
            // The registration reply already carries the token and user id, so no separate login
            // is made.
            UserInfo user = (UserInfo) LocalServer.call(api.register("run@example.com", LocalServer.md5("password1"))).data;
            SPUtils.putString("token", user.getToken());
            SPUtils.putString("userId", user.getUserId() + "");
            // 手表今天 00:01 的活动: 300 步, 200 米, 15 卡
            long today = DateUtils.long2NoHMS(System.currentTimeMillis());
            SimWatch.feed("{\"sport\":[{\"time\":" + (today + 60000) + ",\"steps\":300,\"distance\":200,\"calories\":15}]}");
            runFiveMinutes().findViewById(R.id.tv_end).performClick();

            boolean[] synced = new boolean[1];
            // Only syncDataFinish does anything here, setting the flag that waitFor polls.
            IHomeView homeView = new IHomeView() {
                public void functionControl(K6_DATA_TYPE_FUNCTION_CONTROL bean) {
                }

                public void refreshData(MentalHealthBean bean) {
                }

                public void refreshMcState(MenstrualCycleBean bean) {
                }

                public void syncDataFinish() {
                    synced[0] = true;
                }

                public FragmentActivity getSelfActivity() {
                    return host;
                }

                public Context getSelfContext() {
                    return host;
                }
            };
            new HomePresenter<>(homeView).dataSync();
            // The expected day total 66015 matches the run's 66 kcal counted as 66 × 1000 plus the
            // watch's 15.
            waitFor(() -> synced[0] && "66015".equals(((HealthDataBean) LocalServer.call(api.findCorrelationUserData(user.getUserId() + "")).data).getCalories()));

            // 同一次跑步记在昨天: 报告按千卡显示
            DevMixSportTb run = DataManagerFactory.getInstance().getGpsMixSportDataManager().getAllMixSport().get(0);
            // Moving the start to one hour before today's midnight places the run on the previous
            // day, which the recovery report shows.
            run.setStartTime(today - 3600_000);
            DataManagerFactory.getInstance().getGpsMixSportDataManager().saveMixSport(run);
            NRecoveryReportActivity report = Robolectric.buildActivity(NRecoveryReportActivity.class).setup().get();
            TextView consumption = report.findViewById(R.id.tv_activity_consumption);
            // The report shows the run's calories as kilocalories with one decimal, 66.0.
            waitFor(() -> consumption.getText().toString().equals(report.getString(R.string.activity_consumption, "66.0")));
        } finally {
            server.stop();
        }
    }

    private static DevMixSportTb record(long start, int type, int seconds) {
        DevMixSportTb tb = new DevMixSportTb();
        tb.setStartTime(start);
        tb.setSportType(type);
        tb.setTotalTime(seconds);
        return tb;
    }

    @Test
    public void theDaysAndTheWeeksRecordsGiveTheScore() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(2001, Calendar.MARCH, 10, 0, 0, 0);
        // Calendar.set leaves the current milliseconds in place, so dividing and multiplying by
        // 1000 clears them to give an exact midnight.
        long dayStart = day.getTimeInMillis() / 1000 * 1000;
        // A type-5 run of 1800 seconds one hour into the day, and a type-7 record of 900 seconds
        // two days earlier.
        DataManagerFactory.getInstance().getGpsMixSportDataManager().saveMixSport(record(dayStart + 3600_000, 5, 1800));
        DataManagerFactory.getInstance().getGpsMixSportDataManager().saveMixSport(record(dayStart - 2 * 86400_000L, 7, 900));
        ScoreEntry[] shown = new ScoreEntry[1];
        // P层只弱引用V层: 由字段持有
        scoreView = new IFitnessView() {
            public void showScore(ScoreEntry scoreEntry) {
                shown[0] = scoreEntry;
            }

            public FragmentActivity getSelfActivity() {
                return host;
            }

            public Context getSelfContext() {
                return host;
            }
        };
        // Passes a time two hours into the day followed by the day's start.
        new FitnessPresenter<>(scoreView).loadDaySportData(dayStart + 7200_000, dayStart);
        waitFor(() -> shown[0] != null);
        // 本周2条: 频率40; 当天1800秒: 活动20, 有益100, 跑步100; 总分65
        assertEquals(40f, shown[0].getExerciseFrequencyScore(), 0.01f);
        assertEquals(20f, shown[0].getActivityRatingScore(), 0.01f);
        assertEquals(65, shown[0].getTotalScore());
    }
}
