/*
 * Bit flags for the sensors a sport uses; combine them with | and test them with &.
 */
package com.cw.nxwear.utils.GpsSportHelper;

/**
 * 运动用到的传感器, 按位组合
 */
public class GSState {
    public static final int GPS_ACTION = 1;
    public static final int BAND_ACTION = 1 << 1;
}
