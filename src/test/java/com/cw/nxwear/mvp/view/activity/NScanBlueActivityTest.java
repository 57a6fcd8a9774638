/*
 * Checks that the scan screen lists the simulated watch and that tapping it binds the watch and
 * closes the screen. It runs under WatchTestApp; runWatch flushes the SimWatch queue and drains
 * the main looper, once after setup so the scan result arrives and once after the tap so the
 * connection completes.
 */
package com.cw.nxwear.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.WatchTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.sim.SimWatch;

@RunWith(RobolectricTestRunner.class)
@Config(application = WatchTestApp.class)
public class NScanBlueActivityTest {

    /**
     * Flushing comes first so the watch's events are delivered, and idling then runs the work
     * those events posted to the main thread.
     */
    private static void runWatch() {
        SimWatch.flush();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapFoundWatchBindsAndCloses() {
        ActivityController<NScanBlueActivity> controller = Robolectric.buildActivity(NScanBlueActivity.class).setup();
        NScanBlueActivity activity = controller.get();
        runWatch();

        LinearLayout devices = activity.findViewById(R.id.ll_devices);
        // Exactly one device row is expected, and the row itself is the TextView that shows the
        // watch address.
        assertEquals(1, devices.getChildCount());
        TextView watch = (TextView) devices.getChildAt(0);
        assertTrue(watch.getText().toString().contains("C0:FF:EE:00:00:01"));

        watch.performClick();
        runWatch();

        // The Bluetooth SDK's CEBlueSharedPreference must now hold connect state 1 and the tapped
        // address.
        assertEquals(1, CEBlueSharedPreference.getkey_connect_states());
        assertEquals("C0:FF:EE:00:00:01", CEBlueSharedPreference.getDevAddress());
        assertTrue(activity.isFinishing());
        // Destroying the controller runs the activity's teardown after the checks.
        controller.destroy();
    }
}
