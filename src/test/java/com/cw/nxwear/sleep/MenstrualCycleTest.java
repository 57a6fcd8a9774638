/*
 * Covers the menstrual-cycle calendar: the static getSchemes map that labels calendar days, the
 * link to the explainer screen, and the start-day switch that stores a record on the server. The
 * first two tests need no network. The switch test starts its own LocalServer and registers an
 * account so that requests carry a token. It then reads store.json from the server's data
 * directory to count what was saved. SleepTabTest supplies click and waitFor.
 */
package com.cw.nxwear.sleep;

import static com.cw.nxwear.sleep.SleepTabTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.MenstrualCycleBean;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.mvp.view.activity.NMenstrualCycleCalendarActivity;
import com.cw.nxwear.mvp.view.activity.NUnderstandingMenstrualCycleActivity;
import com.cw.nxwear.network.LocalServer;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.cw.nxwear.widget.IosSwitchButton;
import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.utils.SPUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import ce.com.cenewbluesdk.uitl.TimeUtil;

@RunWith(RobolectricTestRunner.class)
public class MenstrualCycleTest {

    @Test
    public void cycleDaysGetTheirSchemes() {
        MenstrualCycleBean bean = new MenstrualCycleBean();
        // clear() drops the fields of the current time so only the values set next count; the
        // start still carries 9:30 as a time of day, yet the keys land on whole days.
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.clear();
        start.set(2026, 0, 1, 9, 30);
        bean.setStartTime(start.getTimeInMillis());
        bean.setCycleDays(28);
        bean.setPeriodDays(5);
        // Keys are yyyyMMdd strings, one per labelled day.
        Map<String, Calendar> map = NMenstrualCycleCalendarActivity.getSchemes(bean);
        // With a 5-day period starting on day 1, day 1 gets the start label, days 2 to 4 the plain
        // period label and day 5 the end label.
        assertEquals("经期START", map.get("20260101").getScheme());
        assertEquals("经期", map.get("20260103").getScheme());
        assertEquals("经期END", map.get("20260105").getScheme());
        // 排卵日: 下次经期 (1/29) 前 14 天; 易孕期: 前 5 天到后 4 天
        assertEquals("易孕期START", map.get("20260110").getScheme());
        assertEquals("易孕期、排卵日", map.get("20260115").getScheme());
        assertEquals("易孕期END", map.get("20260119").getScheme());
        // Day 1 plus 28 cycle days gives day 29 as the predicted next period.
        assertEquals("预测经期", map.get("20260129").getScheme());
        // Day 25 lies after the fertile window and before the predicted period, so it has no entry
        // at all.
        assertEquals(null, map.get("20260125"));
    }

    @Test
    public void understandingOpensTheExplainer() throws Exception {
        NMenstrualCycleCalendarActivity activity = Robolectric.buildActivity(NMenstrualCycleCalendarActivity.class).setup().get();
        click(activity.findViewById(R.id.rl_understanding_mc));
        // Under Robolectric the click only records the intent, so the test checks the class name
        // of the next started activity.
        assertEquals(NUnderstandingMenstrualCycleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Building the explainer separately checks that it can be created and set up.
        Robolectric.buildActivity(NUnderstandingMenstrualCycleActivity.class).setup();
    }

    // "经期开始"开关: 打开时记下选中日一次并显示为开; 再点关上, 不再记
    @Test
    public void startSwitchRecordsSelectedDayOnce() throws Exception {
        LocalServer server = new LocalServer();
        server.start();
        // This class has no @After, so finally stops the server even when an assertion fails.
        try {
            UserInfo user = (UserInfo) LocalServer.call(RetrofitFactory.getInstence().API(HttpInterface.class).register("cycle@example.com", LocalServer.md5("password1"))).data;
            SPUtils.putString("token", user.getToken());
            NMenstrualCycleCalendarActivity activity = Robolectric.buildActivity(NMenstrualCycleCalendarActivity.class).setup().get();
            IosSwitchButton start = activity.findViewById(R.id.sw_start_day);
            TextView predict = activity.findViewById(R.id.tv_predict_day);
            // Waiting for "- -" first ensures the screen shows no prediction before the switch is
            // used.
            SleepTabTest.waitFor(() -> predict.getText().toString().equals("- -"));
            start.performClick();
            // Waiting for the text to change lets the first click's work finish before the switch
            // state is checked.
            SleepTabTest.waitFor(() -> !predict.getText().toString().equals("- -"));
            assertTrue(start.isChecked());
            start.performClick();
            // Idling the main looper runs the second click's pending work before the switch and
            // the stored data are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(start.isChecked());
            // Reads the server's store file directly and counts the saved records under the
            // "menstrual" key.
            JSONArray records = new JSONObject(new String(Files.readAllBytes(new File(server.dataDir, "store.json").toPath()), "UTF-8")).getJSONArray("menstrual");
            assertEquals(1, records.length());
            // The only record is for the start of today, so the day selected in this test is
            // today.
            assertEquals(TimeUtil.getNowLongDayStart(), records.getJSONObject(0).getLong("startTime"));
        } finally {
            server.stop();
        }
    }
}
