// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): the watch's battery level (0-100) and charger state.
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class K6_DATA_TYPE_BATTERY_INFO implements Serializable {
    private int battery;
    private boolean chargerStatus;

    public K6_DATA_TYPE_BATTERY_INFO(int battery, boolean chargerStatus) {
        this.battery = battery;
        this.chargerStatus = chargerStatus;
    }

    public int getBattery() {
        return battery;
    }

    public boolean isChargerStatus() {
        return chargerStatus;
    }
}
