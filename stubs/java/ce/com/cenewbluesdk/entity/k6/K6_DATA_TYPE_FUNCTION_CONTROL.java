// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): which functions the watch supports.
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class K6_DATA_TYPE_FUNCTION_CONTROL implements Serializable {
    private boolean hasHrvSupported;
    private boolean hasGestureSupported;
    private boolean hasGame;
    private boolean o2AutoSwitch;

    public K6_DATA_TYPE_FUNCTION_CONTROL(boolean hasHrvSupported, boolean hasGestureSupported, boolean hasGame, boolean o2AutoSwitch) {
        this.hasHrvSupported = hasHrvSupported;
        this.hasGestureSupported = hasGestureSupported;
        this.hasGame = hasGame;
        this.o2AutoSwitch = o2AutoSwitch;
    }

    public boolean isHasHrvSupported() {
        return hasHrvSupported;
    }

    public boolean isHasGestureSupported() {
        return hasGestureSupported;
    }

    public boolean isHasGame() {
        return hasGame;
    }

    public void setHasGame(boolean hasGame) {
        this.hasGame = hasGame;
    }

    public boolean isO2AutoSwitch() {
        return o2AutoSwitch;
    }
}
