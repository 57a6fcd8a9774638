// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): one sleep session, stages in order.
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class K6_SleepStruct implements Serializable {
    // seconds
    private long startTime;
    // stage types: 2 deep, 3 light, 4 awake, 5 REM (the app's "movement")
    private int[] types;
    // minutes of each stage
    private int[] minutes;

    public K6_SleepStruct(long startTime, int[] types, int[] minutes) {
        this.startTime = startTime;
        this.types = types;
        this.minutes = minutes;
    }

    public long getStartTime() {
        return startTime;
    }

    public int[] getTypes() {
        return types;
    }

    public int[] getMinutes() {
        return minutes;
    }
}
