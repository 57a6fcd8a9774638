// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): one body-temperature reading (°C).
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class K6_TemperatureStruct implements Serializable {
    // seconds
    private long time;
    private float value;

    public K6_TemperatureStruct(long time, float value) {
        this.time = time;
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    public float getValue() {
        return value;
    }
}
