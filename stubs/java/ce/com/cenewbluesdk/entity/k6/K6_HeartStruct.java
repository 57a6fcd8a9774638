// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): one heart-rate (or HRV) sample from the watch.
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class K6_HeartStruct implements Serializable {
    // time in ms (the app stores it as HeartDataTb.startTime, in ms)
    private long time;
    private int heartNums;

    public K6_HeartStruct(long time, int heartNums) {
        this.time = time;
        this.heartNums = heartNums;
    }

    public long getTime() {
        return time;
    }

    public int getHeartNums() {
        return heartNums;
    }
}
