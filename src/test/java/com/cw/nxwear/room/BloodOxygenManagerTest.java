/*
 * Saves three blood-oxygen readings for one day through BloodOxygenManager and checks the daily
 * summary and the per-hour rows it reads back.
 */
package com.cw.nxwear.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cw.nxwear.WatchTestApp;
import com.cw.nxwear.room.manager.BloodOxygenManager;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.BloodOxygenTb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = WatchTestApp.class)
public class BloodOxygenManagerTest {
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * Builds one reading from its timestamp, hour of day and value.
     */
    private static BloodOxygenTb bo(long time, int hour, int value) {
        BloodOxygenTb tb = new BloodOxygenTb();
        tb.setTime(time);
        tb.setBoHour(hour);
        tb.setBoValue(value);
        return tb;
    }

    @Test
    public void dayCountIsNullWithoutReadingsAndHourRowsKeepTheHighest() {
        BloodOxygenManager manager = DataManagerFactory.getInstance().getBloodOxygenManager();
        // Day 1000 after the epoch, in milliseconds: every reading below falls inside it, and the
        // next day starts at day + 24 h.
        long day = 1_000 * 24 * HOUR;
        manager.saveBloodOxygen(Arrays.asList(bo(day + 8 * HOUR, 8, 95), bo(day + 8 * HOUR + 60000, 8, 98), bo(day + 9 * HOUR, 9, 96)));

        // The following day has no readings, so its summary is null rather than a row of zeros.
        assertNull(manager.getBloodOxygenByCount(day + 24 * HOUR));
        BloodOxygenTb count = manager.getBloodOxygenByCount(day);
        assertEquals(98, count.getMaxBo());
        assertEquals(95, count.getMinBo());
        // The readings 95, 98 and 96 sum to 289, and 289 / 3 is 96.33, so the expected average is
        // the whole-number part, 96.
        assertEquals(96, count.getBoAverage());
        List<BloodOxygenTb> hours = manager.getBoByHourCount(day);
        assertEquals(2, hours.size());
        // Hour 8 has 95 and 98; its row keeps 98 together with the timestamp of that reading, one
        // minute after 8:00.
        assertEquals(98, hours.get(0).getBoValue());
        assertEquals(day + 8 * HOUR + 60000, hours.get(0).getTime());
        assertEquals(96, hours.get(1).getBoValue());
    }
}
