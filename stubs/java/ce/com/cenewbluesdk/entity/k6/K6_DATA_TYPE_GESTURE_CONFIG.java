// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): the gesture mode sent to the watch (0 = off).
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class K6_DATA_TYPE_GESTURE_CONFIG implements Serializable {
    private int mode;

    public K6_DATA_TYPE_GESTURE_CONFIG(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
