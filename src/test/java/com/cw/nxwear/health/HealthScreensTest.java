/*
 * Opens real health activities with Robolectric after feeding readings to the simulated watch,
 * then reads the values their views show. Every test starts with a bound watch. feed pushes JSON
 * into the simulator and drains it, at builds a reading stamped some minutes after today's
 * midnight, and waitFor polls the simulator and the main looper, because pages fill their views
 * from background queries. The tests check the shown text, the next started activity, or the value
 * a calendar pick leaves in the shared LiveData.
 */
package com.cw.nxwear.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.view.activity.NBloodOxygenActivity;
import com.cw.nxwear.mvp.view.activity.NCheckDataActivity;
import com.cw.nxwear.mvp.view.activity.NDetectionNoteActivity;
import com.cw.nxwear.mvp.view.activity.NHeartRateActivity;
import com.cw.nxwear.mvp.view.activity.NPressureActivity;
import com.cw.nxwear.mvp.view.activity.NRealMeasuringActivity;
import com.cw.nxwear.mvp.view.activity.NTempCalendarActivity;
import com.cw.nxwear.mvp.view.activity.NTemperatureActivity;
import com.cw.nxwear.mvp.view.fragment.HeartRateVarDayFragment;
import com.cw.nxwear.mvp.view.fragment.TemperatureDayFragment;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.CalendarViewAccess;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.sim.SimWatch;

/**
 * 健康页面: 从手表替身喂入读数, 打开真实页面, 看显示的值
 */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

    @Before
    public void connectWatch() {
        // The tools are initialised, the address bound and the simulator drained in this order, so
        // each test body begins after the bind's work has run.
        K6BlueTools.init();
        BluetoothHelper.getInstance().bindDevice("C0:FF:EE:00:00:01", "NX Ring");
        SimWatch.flush();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    //等手表线程和后台查询, 直到条件成立
    private static void waitFor(BooleanSupplier done) {
        // Runs at most 200 rounds with a 10 ms sleep each, about two seconds plus flush time. The
        // sleep lets background threads progress, and on timeout the loop just ends, leaving the
        // caller's assertion to report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            SimWatch.flush();
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        // Delivers anything posted during the last round, after the condition turned true.
        idle();
    }

    private static void feed(String json) {
        SimWatch.feed(json);
        SimWatch.flush();
        idle();
    }

    // 今天 0 点后第 n 分钟的读数 (任何时刻跑都落在今天; 页面不滤掉晚于现在的读数)
    private static String at(int minute, Object value) {
        // The offset is counted from the midnight that long2NoHMS returns for today. Minute 1 is
        // 00:01 today; minute -1439 is 23 h 59 min earlier, which is 00:01 yesterday.
        return "{\"time\":" + (DateUtils.long2NoHMS(System.currentTimeMillis()) + minute * 60000L) + ",\"value\":" + value + "}";
    }

    private static <T extends AppCompatActivity> T open(Class<T> clazz, String key, int value) {
        Intent intent = new Intent().putExtra(key, value);
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void measureHeartRateFromNoteToResult() {
        feed("{\"realHr\":[76]}");
        NDetectionNoteActivity note = open(NDetectionNoteActivity.class, "CHECKTYPE", 0);
        note.findViewById(R.id.bt_nextStep).performClick();
        Intent next = shadowOf(note).getNextStartedActivity();
        assertEquals(NRealMeasuringActivity.class.getName(), next.getComponent().getClassName());
        // The note page finishes itself once it has started the measuring page.
        assertTrue(note.isFinishing());

        // The intent the note started is used unchanged, so the measuring page gets whatever
        // extras the note put on it.
        NRealMeasuringActivity measuring = Robolectric.buildActivity(NRealMeasuringActivity.class, next).setup().get();
        waitFor(() -> measuring.findViewById(R.id.ll_testing_result).getVisibility() == View.VISIBLE);
        assertEquals("76", text(measuring, R.id.tv_value));
        assertEquals("bpm", text(measuring, R.id.tv_value_unit));
    }

    @Test
    public void measurementTimesOutToFailPanelAndRetries() {
        NRealMeasuringActivity measuring = open(NRealMeasuringActivity.class, "CHECKTYPE", 1);
        assertEquals(View.VISIBLE, measuring.findViewById(R.id.ll_testing).getVisibility());
        // Advances the main looper's clock by 50 s and runs the delayed tasks due in that span, so
        // the timeout fires with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals(View.VISIBLE, measuring.findViewById(R.id.ll_testing_fail).getVisibility());

        // The reading is fed only after the fail panel shows, so it is the retry that picks it up.
        feed("{\"spo2\":[{\"ago\":0,\"value\":97}]}");
        measuring.findViewById(R.id.btn_retry).performClick();
        waitFor(() -> measuring.findViewById(R.id.ll_testing_result).getVisibility() == View.VISIBLE);
        assertEquals("97", text(measuring, R.id.tv_value));
        assertEquals("%", text(measuring, R.id.tv_value_unit));
    }

    @Test
    public void measuringWithoutWatchShowsFailPanel() {
        // Disconnecting and draining before the page opens means the check page starts with no
        // connection.
        BluetoothHelper.getInstance().disconnect();
        SimWatch.flush();
        idle();
        NCheckDataActivity check = open(NCheckDataActivity.class, "CHECKTYPE", 4);
        assertEquals(check.getString(R.string.measure_fail), text(check, R.id.tv_check_state));
    }

    @Test
    public void heartRateDayShowsMaxAvgMinOfStoredReadings() {
        // Readings at 00:01 to 00:03 give max 81, min 70 and average (70+75+81)/3 = 75.3, which
        // shows as 75; the current line starts with the latest, 81.
        feed("{\"heart\":[" + at(1, 70) + "," + at(2, 75) + "," + at(3, 81) + "]}");
        NHeartRateActivity activity = open(NHeartRateActivity.class, "PAGE", 0);
        waitFor(() -> text(activity, R.id.tv_max_heart).equals("Max 81"));
        assertEquals("Max 81", text(activity, R.id.tv_max_heart));
        assertEquals("Avg 75", text(activity, R.id.tv_avg_heart));
        assertEquals("Min 70", text(activity, R.id.tv_min_heart));
        assertTrue(text(activity, R.id.tv_current).startsWith("81 bpm"));
    }

    @Test
    public void hrvPageShowsLatestValueWithoutPlotOffset() {
        feed("{\"hrv\":[" + at(1, 38) + "," + at(2, 45) + "]}");
        NHeartRateActivity activity = open(NHeartRateActivity.class, "PAGE", NHeartRateActivity.PAGE_HRV);
        waitFor(() -> text(activity, R.id.tv_default_heart_v).startsWith("45"));
        // Of 38 and 45, the later reading wins, and the text keeps a trailing space.
        assertEquals("45 ", text(activity, R.id.tv_default_heart_v));
        assertEquals(activity.getString(R.string.hrv), text(activity, R.id.tv_title));
    }

    @Test
    public void bloodOxygenDayShowsHighestReading() {
        feed("{\"spo2\":[" + at(1, 95) + "," + at(2, 98) + "," + at(3, 96) + "]}");
        NBloodOxygenActivity activity = Robolectric.buildActivity(NBloodOxygenActivity.class).setup().get();
        // Of 95, 98 and 96, the highest is 98.
        waitFor(() -> text(activity, R.id.tv_bo_summary).contains("98"));
        assertEquals("Highest today 98%", text(activity, R.id.tv_bo_summary));
    }

    @Test
    public void temperatureDayInFahrenheitAndCalendarPick() {
        // Unit key 1 is stored before the page opens, so the page reads it while building.
        SPUtils.putInt("YDUnitTemperatureKey", 1);
        feed("{\"temperature\":[" + at(1, 36.5) + "," + at(2, 37.0) + "]}");
        NTemperatureActivity activity = Robolectric.buildActivity(NTemperatureActivity.class).setup().get();
        // 数值与图例由两次后台查询分别填上
        waitFor(() -> text(activity, R.id.tv_max_temp).endsWith("F") && !text(activity, R.id.tv_max_temp).startsWith("--") && !text(activity, R.id.tv_min37).isEmpty());
        // The 37.0 reading converts as 37.0 × 9/5 + 32 = 98.6, and the condition above waited for
        // both the value and the legend to be filled.
        assertEquals("98.6\u00baF", text(activity, R.id.tv_max_temp));
        assertEquals("< 99.0\u00baF", text(activity, R.id.tv_min37));

        activity.findViewById(R.id.tv_rightadd).performClick();
        Intent calendarIntent = shadowOf(activity).getNextStartedActivity();
        NTempCalendarActivity calendar = Robolectric.buildActivity(NTempCalendarActivity.class, calendarIntent).setup().get();
        CalendarView calendarView = calendar.findViewById(R.id.calendarView);
        // Both readings fall on today, so exactly one day carries a scheme.
        waitFor(() -> !CalendarViewAccess.schemes(calendarView).isEmpty());
        assertEquals(1, CalendarViewAccess.schemes(calendarView).size());
        // 标记为空的日子在日历上算没有标记
        assertEquals("temperature", CalendarViewAccess.schemes(calendarView).values().iterator().next().getScheme());
        long now = System.currentTimeMillis();
        // Tapping today finishes the calendar, and the idle below lets the pick reach the
        // LiveData, which then holds 0.
        CalendarViewAccess.tap(calendarView, DateUtils.getYear(now), DateUtils.getMonth(now), DateUtils.getDay(now));
        assertTrue(calendar.isFinishing());
        idle();
        assertEquals(0L, (long) MyLiveData.getInstance().tempDayLiveData.getValue());
    }

    // 页面里 clazz 那一页的日期栏
    private static ViewGroup dateBar(AppCompatActivity activity, Class<?> clazz) {
        // Returns the date bar of the first attached fragment of that class, or null when there is
        // none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (clazz.isInstance(fragment))
                return fragment.getView().findViewById(R.id.csv_calender);
        return null;
    }

    private static String date(ViewGroup dateBar) {
        return ((TextView) dateBar.findViewById(R.id.tv_date)).getText().toString();
    }

    // 去别的页面 (如说明页) 再回来
    private static void leaveAndReturn(ActivityController<?> controller) {
        // Follows the callbacks Android gives an activity that another screen covers and then
        // leaves; the idle runs what resume posts.
        controller.pause().stop().restart().resume();
        idle();
    }

    @Test
    public void dayPagesNameTheDayTheyShowAfterReturning() {
        long now = System.currentTimeMillis();
        String today = DateUtils.areaDateFormat(now);
        // Temperature has 36.5 today and 37.1 at 00:01 yesterday, while HRV has only today's 45,
        // so yesterday's HRV page shows 0.
        feed("{\"temperature\":[" + at(1, 36.5) + "," + at(-1439, 37.1) + "],\"hrv\":[" + at(1, 45) + "]}");
        ActivityController<NHeartRateActivity> hrv = Robolectric.buildActivity(NHeartRateActivity.class, new Intent().putExtra("PAGE", NHeartRateActivity.PAGE_HRV)).setup();
        ViewGroup hrvDate = dateBar(hrv.get(), HeartRateVarDayFragment.class);
        waitFor(() -> text(hrv.get(), R.id.tv_default_heart_v).startsWith("45"));
        // The first child of the date bar moves to the previous day, as the 0 HRV and the 37.1
        // temperature that follow show.
        hrvDate.getChildAt(0).performClick();
        waitFor(() -> text(hrv.get(), R.id.tv_default_heart_v).startsWith("0"));
        // After returning, the page shows today again rather than the day picked before leaving.
        leaveAndReturn(hrv);
        waitFor(() -> text(hrv.get(), R.id.tv_default_heart_v).startsWith("45"));
        assertEquals(today, date(hrvDate));
        assertEquals("45 ", text(hrv.get(), R.id.tv_default_heart_v));

        ActivityController<NTemperatureActivity> temp = Robolectric.buildActivity(NTemperatureActivity.class).setup();
        ViewGroup tempDate = dateBar(temp.get(), TemperatureDayFragment.class);
        tempDate.getChildAt(0).performClick();
        waitFor(() -> text(temp.get(), R.id.tv_max_temp).startsWith("37.1"));
        leaveAndReturn(temp);
        waitFor(() -> text(temp.get(), R.id.tv_max_temp).startsWith("36.5"));
        assertEquals(today, date(tempDate));
        assertEquals("36.5\u00baC", text(temp.get(), R.id.tv_max_temp));

        // 日历里选昨天: 回来时打开昨天
        temp.pause().stop();
        // The temperature page is already stopped, as it would be under the calendar; this
        // calendar is built without an intent.
        NTempCalendarActivity calendar = Robolectric.buildActivity(NTempCalendarActivity.class).setup().get();
        // 86,400,000 ms is 24 h, so this falls on yesterday's date at any time of day.
        long yesterday = now - 86400000L;
        CalendarViewAccess.tap(calendar.findViewById(R.id.calendarView), DateUtils.getYear(yesterday), DateUtils.getMonth(yesterday), DateUtils.getDay(yesterday));
        idle();
        // Resuming after the pick opens yesterday, with its 37.1 reading and its date in the bar.
        temp.restart().resume();
        waitFor(() -> text(temp.get(), R.id.tv_max_temp).startsWith("37.1"));
        assertEquals(DateUtils.areaDateFormat(yesterday), date(tempDate));
        assertEquals("37.1\u00baC", text(temp.get(), R.id.tv_max_temp));
    }

    @Test
    public void pressureScreenHostsHrvPage() {
        // Checks only that the pressure screen's title is set and that the HRV chart view is
        // present.
        NPressureActivity activity = Robolectric.buildActivity(NPressureActivity.class).setup().get();
        idle();
        assertEquals(activity.getString(R.string.pressure), text(activity, R.id.tv_title));
        assertTrue(activity.findViewById(R.id.line_chart) != null);
    }
}
