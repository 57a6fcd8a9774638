/*
 * Fixed sensor bit set and band-connection flag for one sport type.
 */
package com.cw.nxwear.bean;

/**
 * 一种运动用到的传感器 (GSState 的位组合) 及是否要连着手环
 */
public class GpsSportTypeConfigItem {
    private final int sensor;
    private final boolean needConnectBand;

    public GpsSportTypeConfigItem(int sensor, boolean needConnectBand) {
        this.sensor = sensor;
        this.needConnectBand = needConnectBand;
    }

    /**
     * True when all bits of action are set in sensor: action 6 with sensor 7 gives true, and with
     * sensor 5 gives false; action 0 always gives true.
     */
    public static boolean hasConfig(int action, int sensor) {
        return (sensor & action) == action;
    }

    public int getSensor() {
        return sensor;
    }

    public boolean isNeedConnectBand() {
        return needConnectBand;
    }
}
