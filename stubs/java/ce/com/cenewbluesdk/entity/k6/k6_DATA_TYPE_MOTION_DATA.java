// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): one motion sample for the motion games.
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class k6_DATA_TYPE_MOTION_DATA implements Serializable {
    private int x_Move_Distance;
    private int y_Move_Distance;
    private int speed_Throw;

    public k6_DATA_TYPE_MOTION_DATA(int x_Move_Distance, int y_Move_Distance, int speed_Throw) {
        this.x_Move_Distance = x_Move_Distance;
        this.y_Move_Distance = y_Move_Distance;
        this.speed_Throw = speed_Throw;
    }

    public int getX_Move_Distance() {
        return x_Move_Distance;
    }

    public int getY_Move_Distance() {
        return y_Move_Distance;
    }

    public int getSpeed_Throw() {
        return speed_Throw;
    }
}
