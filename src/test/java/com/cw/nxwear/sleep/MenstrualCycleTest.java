package com.cw.nxwear.sleep;

import static com.cw.nxwear.sleep.SleepTabTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.MenstrualCycleBean;
import com.cw.nxwear.mvp.view.activity.NMenstrualCycleCalendarActivity;
import com.cw.nxwear.mvp.view.activity.NUnderstandingMenstrualCycleActivity;
import com.haibin.calendarview.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MenstrualCycleTest {

    @Test
    public void cycleDaysGetTheirSchemes() {
        MenstrualCycleBean bean = new MenstrualCycleBean();
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.clear();
        start.set(2026, 0, 1, 9, 30);
        bean.setStartTime(start.getTimeInMillis());
        bean.setCycleDays(28);
        bean.setPeriodDays(5);
        Map<String, Calendar> map = NMenstrualCycleCalendarActivity.getSchemes(bean);
        assertEquals("经期START", map.get("20260101").getScheme());
        assertEquals("经期", map.get("20260103").getScheme());
        assertEquals("经期END", map.get("20260105").getScheme());
        // 排卵日: 下次经期 (1/29) 前 14 天; 易孕期: 前 5 天到后 4 天
        assertEquals("易孕期START", map.get("20260110").getScheme());
        assertEquals("易孕期、排卵日", map.get("20260115").getScheme());
        assertEquals("易孕期END", map.get("20260119").getScheme());
        assertEquals("预测经期", map.get("20260129").getScheme());
        assertEquals(null, map.get("20260125"));
    }

    @Test
    public void understandingOpensTheExplainer() throws Exception {
        NMenstrualCycleCalendarActivity activity = Robolectric.buildActivity(NMenstrualCycleCalendarActivity.class).setup().get();
        click(activity.findViewById(R.id.rl_understanding_mc));
        assertEquals(NUnderstandingMenstrualCycleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(NUnderstandingMenstrualCycleActivity.class).setup();
    }
}
