/*
 * Checks the main screen and the home-card editor with a logged-in user stored both in preferences
 * and in the Room database before each test. Watch readings are fed through SimWatch, and idle()
 * repeats flush, main-looper drain and a short sleep so both the readings and the background
 * queries show up on screen. text() collects the visible text of a view tree with each piece
 * followed by '|', so assertions can match whole values such as "|72|".
 */
package com.cw.nxwear.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.Room;
import androidx.viewpager2.widget.ViewPager2;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.HomeItemBean;
import com.cw.nxwear.room.AppDatabase;
import com.cw.nxwear.room.table.UserInfoTb;
import com.google.android.material.tabs.TabLayout;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.sim.SimWatch;

@RunWith(RobolectricTestRunner.class)
public class NMainActivityTest {

    @Before
    public void loggedInWithBoundWatch() {
        SPUtils.putBoolean("ISLOGIN", true);
        // The Room row below uses the same id "u1" as this preference, so the stored user and the
        // logged-in id match.
        SPUtils.putString("userId", "u1");
        UserInfoTb user = new UserInfoTb();
        user.setUserId("u1");
        user.setUserType(1);
        // Opens the database by the file name nxwear.db, allows main-thread queries only for this
        // one insert, and closes it again so the row sits in the file the app is expected to open
        // itself.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "nxwear.db").allowMainThreadQueries().build();
        db.userInfoDao().insert(user);
        db.close();
    }

    // 手表数据与后台查询 (io 线程) 都回到主线程
    private static void idle() throws InterruptedException {
        // Six rounds of flush, idle and a 100 ms sleep give about 600 ms for readings and
        // io-thread queries to reach the main thread.
        for (int i = 0; i < 6; i++) {
            SimWatch.flush();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static String text(View view) {
        StringBuilder sb = new StringBuilder();
        // Only TextViews that are currently shown add text, so hidden cards and labels never
        // appear in the result.
        if (view instanceof TextView && view.isShown())
            sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                sb.append(text(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    @Test
    public void homeShowsWatchStateAndCardsFromFedReadings() throws Exception {
        Activity main = Robolectric.buildActivity(NMainActivity.class).setup().get();
        BluetoothHelper.getInstance().bindDevice("C0:FF:EE:00:00:01", "NX Ring");
        // 今天 00:01 与 00:02 的读数: 任何时刻跑都落在今天
        long today = DateUtils.long2NoHMS(System.currentTimeMillis());
        // The JSON holds one heart reading of 72 and one SpO2 reading of 97, with times in
        // milliseconds one and two minutes after midnight; the assertions below look for these two
        // values.
        SimWatch.feed("{\"heart\":[{\"time\":" + (today + 60000) + ",\"value\":72}],\"spo2\":[{\"time\":" + (today + 120000) + ",\"value\":97}]}");
        idle();
        // 回到首页Tab时重新读当天的心率和血氧
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        idle();
        String shown = text(main.findViewById(R.id.refresh_layout));
        // Passing the collected text as the assertion message prints everything that was shown if
        // the check fails.
        assertTrue(shown, shown.contains("Connected"));
        assertTrue(shown, shown.contains("|72|"));
        assertTrue(shown, shown.contains("|97|"));
    }

    @Test
    public void tabTapSwitchesPage() throws Exception {
        Activity main = Robolectric.buildActivity(NMainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager2 pager = main.findViewById(R.id.content_view_pager);
        // The main screen has four tabs; selecting index 3 must move the pager to page 3, and user
        // input on the pager is disabled, so only the tabs switch pages.
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(3).select();
        idle();
        assertEquals(3, pager.getCurrentItem());
        assertFalse(pager.isUserInputEnabled());
    }

    @Test
    public void removedCardIsSavedAndLeavesHome() {
        NEditHomeCardActivity edit = Robolectric.buildActivity(NEditHomeCardActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = edit.findViewById(R.id.recycler_view);
        // Measuring and laying out by hand creates the rows, so a view holder exists at adapter
        // position 0 to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        // Deleting the first card and then tapping tv_rightadd saves the list and finishes the
        // editor.
        edit.findViewById(R.id.tv_rightadd).performClick();
        assertTrue(edit.isFinishing());
        List<HomeItemBean> saved = (List<HomeItemBean>) SPUtils.readObject("HOMEITEMLIST");
        // The saved list still holds seven entries, and the last one, of item data type 1, is
        // marked hidden, so a removed card is kept in the list and flagged rather than dropped.
        assertEquals(7, saved.size());
        assertEquals(1, saved.get(6).getItemDataType());
        assertFalse(saved.get(6).isShow());
    }
}
