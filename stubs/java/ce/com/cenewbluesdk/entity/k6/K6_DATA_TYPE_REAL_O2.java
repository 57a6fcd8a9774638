// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): one blood-oxygen reading.
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class K6_DATA_TYPE_REAL_O2 implements Serializable {
    // seconds
    private long time;
    private int value;

    public K6_DATA_TYPE_REAL_O2(long time, int value) {
        this.time = time;
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    public int getValue() {
        return value;
    }
}
