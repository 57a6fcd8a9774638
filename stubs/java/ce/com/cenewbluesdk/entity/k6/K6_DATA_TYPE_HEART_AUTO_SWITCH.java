// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): the automatic heart-rate switch (1 on, 0 off).
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class K6_DATA_TYPE_HEART_AUTO_SWITCH implements Serializable {
    private int autoHROnoff;

    public K6_DATA_TYPE_HEART_AUTO_SWITCH(int autoHROnoff) {
        this.autoHROnoff = autoHROnoff;
    }

    public int getAutoHROnoff() {
        return autoHROnoff;
    }
}
