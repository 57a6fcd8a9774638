/*
 * Robolectric tests of three settings screens: the language list, the theme picker and the
 * gesture-control page. Each test builds the activity, taps a control, confirms the dialog that
 * follows through the shared helpers, then checks what was stored in SPUtils, what reached the
 * simulated watch and which screen started next. The language test also builds a fresh main screen
 * after each pick, to read the tab labels the new language gives. ClickGuard.reopen runs before
 * every test.
 */
package com.cw.nxwear.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.NGestureConfigActivity;
import com.cw.nxwear.mvp.view.activity.NLanguageSettingActivity;
import com.cw.nxwear.mvp.view.activity.NMainActivity;
import com.cw.nxwear.mvp.view.activity.NSplashActivity;
import com.cw.nxwear.mvp.view.activity.NThemeActivity;
import com.cw.nxwear.mvp.view.activity.NWelcomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ce.com.cenewbluesdk.sim.SimWatch;

@RunWith(RobolectricTestRunner.class)
public class LifeSettingsTest {

    /**
     * Measures at exactly 1080 wide and at most 1920 high, then lays out at the measured height,
     * so the RecyclerView binds its visible rows; a position outside that area has no view holder
     * and the call throws a NullPointerException.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the right-hand button of the most recently shown dialog; fails if no dialog has been
     * shown yet.
     */
    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(com.nortaro.commonlib.R.id.tv_right_btn).performClick();
    }

    /**
     * Runs before every test so that the first click in each test is not swallowed.
     */
    @Before
    public void reopenClickGuard() throws Exception {
        ClickGuard.reopen();
    }

    /** Picks a row of the language screen and confirms it; the open main screen restarts, and the new one's tab labels are returned. */
    private static String tabsAfterPicking(int position) {
        // The main screen is built before the language screen so that its restart can be read from
        // its own shadow afterwards.
        NMainActivity main = Robolectric.buildActivity(NMainActivity.class).setup().get();
        NLanguageSettingActivity activity = Robolectric.buildActivity(NLanguageSettingActivity.class).setup().get();
        row(activity.findViewById(R.id.rv_content), position).performClick();
        confirmDialog();
        // Runs the restart work that the confirmation posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(position, LanguageUtils.getLanguageIndex(activity));
        assertTrue(activity.isFinishing());
        // The restart is started from the earlier main screen, not from the language screen, which
        // only finishes.
        assertEquals(NWelcomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A main screen built after the change picks up the new language, so its tabs show the new
        // labels.
        TabLayout tabs = Robolectric.buildActivity(NMainActivity.class).setup().get().findViewById(R.id.tab_layout);
        StringBuilder sb = new StringBuilder();
        // Each label is followed by '|', so four tabs read "A|B|C|D|" and an empty custom text
        // still leaves its separator.
        for (int i = 0; i < tabs.getTabCount(); i++)
            sb.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(com.nortaro.commonlib.R.id.textview)).getText()).append('|');
        return sb.toString();
    }

    @Test
    public void chineseThenEnglishRelabelTheMainScreen() {
        // Order matters: the second pick switches from Chinese back to English, so it checks that
        // the labels change again and do not keep the first choice.
        assertEquals("首页|睡眠|运动|生活|", tabsAfterPicking(2));
        assertEquals("Home|Sleep|Fitness|Life|", tabsAfterPicking(1));
    }

    @Test
    public void darkThemeConfirmedRestartsThroughSplash() {
        NThemeActivity activity = Robolectric.buildActivity(NThemeActivity.class).setup().get();
        // Before any click, following the system is the selected option.
        assertTrue(activity.findViewById(R.id.iv_follow_system).isSelected());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_dark_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard re-opens
        confirmDialog();

        // The choice is both stored under THEME_MODE and applied as the default night mode; the -1
        // fallback makes a missing key fail.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, SPUtils.getInt("THEME_MODE", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(NSplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gestureSwitchAndPickReachTheWatch() {
        NGestureConfigActivity activity = Robolectric.buildActivity(NGestureConfigActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // The list of gestures stays hidden while the switch is off.
        assertEquals(View.GONE, list.getVisibility());

        activity.findViewById(R.id.sw_gc).performClick();
        // Turning the switch on first shows a tip dialog; the mode is only set once it is
        // confirmed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // HID tip
        confirmDialog();
        // Delivers the queued command to the simulated watch before its state is read.
        SimWatch.flush();
        assertEquals(1, SPUtils.getInt("GESTURE_CONTROL_KEY", 0));
        assertEquals(1, SimWatch.get().getGestureMode());

        // Picking the third row, position 2, stores mode 3 and sends it to the watch.
        row(list, 2).performClick();
        SimWatch.flush();
        assertEquals(3, SPUtils.getInt("GESTURE_CONTROL_KEY", 0));
        assertEquals(3, SimWatch.get().getGestureMode());

        // Turning the switch off stores 0, and the -1 fallback shows that the key was really
        // written, not just missing.
        activity.findViewById(R.id.sw_gc).performClick();
        SimWatch.flush();
        assertEquals(0, SPUtils.getInt("GESTURE_CONTROL_KEY", -1));
        assertEquals(0, SimWatch.get().getGestureMode());
        assertEquals(View.GONE, list.getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // deliver the posted gesture state
    }
}
