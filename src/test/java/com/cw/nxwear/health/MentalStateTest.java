/*
 * Runs the mental-state flow against the local server. It registers a user and stores the token,
 * then clicks the home card inside a bare host activity and opens the day list. From the list it
 * opens the recorder, picks the second state and saves. Finally it checks the list after a resume,
 * and the card once it is given the server's latest record for today. The server is stopped in
 * finally, so it stops even when an assertion fails, and waitFor polls the main looper because the
 * lists fill from network calls.
 */
package com.cw.nxwear.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.MentalHealthBean;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.mvp.view.activity.NMentalStateActivity;
import com.cw.nxwear.mvp.view.activity.NMentalStateRecordActivity;
import com.cw.nxwear.network.LocalServer;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.cw.nxwear.widget.MentalStateHomeItem;
import com.nortaro.commonlib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MentalStateTest {

    //首页卡片 -> 当天记录 -> 记录: 选"平静", 保存 -> 列表和首页卡片显示它
    @Test
    public void cardOpensDayListAndRecordedStateShows() throws Exception {
        LocalServer server = new LocalServer();
        server.start();
        try {
            // The password is sent as an md5 hash, and the result's data is cast to the new user.
            UserInfo user = (UserInfo) LocalServer.call(RetrofitFactory.getInstence().API(HttpInterface.class).register("mind@example.com", LocalServer.md5("password1"))).data;
            SPUtils.putString("token", user.getToken());
            // A plain AppCompatActivity gives the card a real activity context, and the start it
            // triggers can be read from the host's shadow.
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            MentalStateHomeItem card = new MentalStateHomeItem(host);
            card.performClick();
            Intent open = shadowOf(host).getNextStartedActivity();
            assertEquals(NMentalStateActivity.class.getName(), open.getComponent().getClassName());
            ActivityController<NMentalStateActivity> list = Robolectric.buildActivity(NMentalStateActivity.class, open).setup();
            RecyclerView days = list.get().findViewById(R.id.recycler_view);

            list.get().findViewById(R.id.tv_rightadd).performClick();
            NMentalStateRecordActivity record = Robolectric.buildActivity(NMentalStateRecordActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
            RecyclerView states = record.findViewById(R.id.recycler_view);
            // Three state rows are expected; row 1 is the one the list shows as "Calm" after
            // saving.
            waitFor(() -> states.getChildCount() == 3);
            View calm = states.getChildAt(1);
            calm.findViewById(R.id.tv_record_title).performClick();
            idle();
            // Row 1 is fetched again after the idle, because the selection may rebind or replace
            // the view held before.
            calm = states.getChildAt(1);
            assertTrue(calm.findViewById(R.id.iv_check).isSelected());
            assertEquals(View.VISIBLE, calm.findViewById(R.id.tv_record_time).getVisibility());
            record.findViewById(R.id.tv_rightadd).performClick();
            // Saving finishes the recorder once the upload completes.
            waitFor(record::isFinishing);

            // Pause and resume give the list the callbacks it would get on returning from the
            // recorder; the new record is then its only row.
            list.pause().resume();
            waitFor(() -> days.getChildCount() == 1);
            assertEquals("Calm", ((TextView) days.getChildAt(0).findViewById(R.id.tv_state_first_level)).getText().toString());
            // 首页取当天最近一条交给卡片
            card.setStateValue((MentalHealthBean) LocalServer.call(RetrofitFactory.getInstence().API(HttpInterface.class).findPsychologyData(System.currentTimeMillis())).data);
            // The card shows the record that the server returned for the current time.
            assertEquals("Calm", ((TextView) card.findViewById(R.id.tv_card_value)).getText().toString());
        } finally {
            server.stop();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times with a 10 ms sleep each, then asserts the condition itself, so a
     * timeout fails here.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
