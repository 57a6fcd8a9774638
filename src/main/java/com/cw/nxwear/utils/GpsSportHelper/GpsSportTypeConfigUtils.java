/*
 * Maps a sport type code to its sensor configuration, behind a lazily created singleton. Codes 5
 * and 7 get GPS plus band, code 2 gets GPS only, and every other code gets an empty mask.
 */
package com.cw.nxwear.utils.GpsSportHelper;

import android.content.Context;

import com.cw.nxwear.bean.GpsSportTypeConfigItem;

/**
 * 各运动类型的传感器配置: 户外跑(5)与步行(7)用GPS和手环, 户外骑行(2)只用GPS; 其他类型没有配置
 */
public class GpsSportTypeConfigUtils {
    private static GpsSportTypeConfigUtils instance;

    private GpsSportTypeConfigUtils() {
    }

    /**
     * synchronized so two threads racing on the first call cannot create two instances.
     */
    public static synchronized GpsSportTypeConfigUtils getInstance(Context context) {
        if (instance == null)
            instance = new GpsSportTypeConfigUtils();
        return instance;
    }

    public GpsSportTypeConfigItem getSensorConfigs(int sportType) {
        switch (sportType) {
            case 5:
            case 7:
                // The mask is 1 | 2 = 3.
                return new GpsSportTypeConfigItem(GSState.GPS_ACTION | GSState.BAND_ACTION, true);
            case 2:
                return new GpsSportTypeConfigItem(GSState.GPS_ACTION, false);
            // Unknown types get a mask of 0 rather than null, so callers always receive an item.
            default:
                return new GpsSportTypeConfigItem(0, false);
        }
    }
}
