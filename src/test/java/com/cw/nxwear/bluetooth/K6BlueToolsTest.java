/*
 * Drives the Bluetooth layer against the simulated watch. An anonymous BaseBlueTooth records a
 * copy of every message it is handed, runWatch drains the simulator and then the main looper, and
 * each test binds an address before asserting on shared preferences and on the recorded message
 * codes and their order. For heart data the callback also counts how many Room rows exist for the
 * reading's minute at the moment of dispatch, so the test can show that storing happens before
 * delivery.
 */
package com.cw.nxwear.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.cw.nxwear.WatchTestApp;
import com.cw.nxwear.room.manager.DataManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.sim.SimWatch;

@RunWith(RobolectricTestRunner.class)
@Config(application = WatchTestApp.class)
public class K6BlueToolsTest {
    private static final String MAC = "C0:FF:EE:00:00:01";
    /**
     * Holds copies in arrival order; find and indexOf rely on that order.
     */
    private final List<Message> received = new ArrayList<>();
    // 派发时 Room 里该分钟的心率条数
    private int storedAtDispatch = -1;
    /**
     * Set by the heart test before feeding; until then it is 0, so the callback's range query
     * covers [0, 1).
     */
    private long heartTime;
    private BaseBlueTooth<Object> presenter;

    @Before
    public void setUp() {
        presenter = new BaseBlueTooth<Object>(new Object()) {
            @Override
            public void OnDataReceived(Message msg) {
                // Fails the test if any message is delivered off the main thread.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                // Copied with Message.obtain because the framework recycles the original once
                // handling returns.
                received.add(Message.obtain(msg));
                // At this code, counts the Room rows in [heartTime, heartTime + 1) while the
                // message is still being handled.
                if (msg.what == 1143804682)
                    storedAtDispatch = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(heartTime, heartTime + 1).size();
            }
        };
    }

    @After
    public void tearDown() {
        presenter.detachView();
    }

    private void runWatch() {
        // Flushing first makes the simulator post its results, and idling afterwards delivers
        // them; the reverse order would leave them queued.
        SimWatch.flush();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first recorded message that matches both code and arg1, or null when there is
     * none.
     */
    private Message find(int what, int arg1) {
        for (Message msg : received)
            if (msg.what == what && msg.arg1 == arg1)
                return msg;
        return null;
    }

    @Test
    public void bindConnectsAndDispatchesConnectState() {
        BluetoothHelper.getInstance().bindDevice(MAC, "NX Ring");
        runWatch();

        assertEquals(1, CEBlueSharedPreference.getkey_connect_states());
        assertTrue(K6BlueTools.isConnectOk());
        assertEquals(MAC, CEBlueSharedPreference.getDevAddress());
        assertTrue(find(-362897480, 2) != null);
        assertTrue(find(-362897480, 1) != null);
        // The arg1 2 message must have arrived before the arg1 1 message.
        assertTrue(received.indexOf(find(-362897480, 2)) < received.indexOf(find(-362897480, 1)));
    }

    @Test
    public void heartReadingIsStoredThenDispatchedOnMainThread() {
        BluetoothHelper.getInstance().bindDevice(MAC, "NX Ring");
        runWatch();
        // Rounds now down to a whole minute and steps back five minutes. For example, 10:07:42.5
        // becomes 10:07:00 and then 10:02:00, so the reading is a whole minute in the past.
        heartTime = System.currentTimeMillis() / 60000 * 60000 - 5 * 60000;

        SimWatch.feed("{\"heart\":[{\"time\":" + heartTime + ",\"value\":72}]}");
        runWatch();

        Message msg = find(1143804682, 0);
        ArrayList<K6_HeartStruct> data = (ArrayList<K6_HeartStruct>) msg.getData().getSerializable("data");
        assertEquals(72, data.get(0).getHeartNums());
        // 1 means the reading was already in Room when its message was handled.
        assertEquals(1, storedAtDispatch);
    }

    @Test
    public void unknownWatchDoesNotConnect() {
        BluetoothHelper.getInstance().bindDevice("00:00:00:00:00:00", "Other");
        runWatch();

        assertEquals(0, CEBlueSharedPreference.getkey_connect_states());
        // An unknown address yields the arg1 0 message on the connect code and no message at all
        // on the other code.
        assertTrue(find(-362897480, 0) != null);
        assertTrue(find(-2051982863, 0) == null);
    }
}
