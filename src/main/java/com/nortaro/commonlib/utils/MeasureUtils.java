/*
 * Converts dp to pixels with the system display density, adding 0.5 before truncating.
 */
package com.nortaro.commonlib.utils;

import android.content.res.Resources;

public class MeasureUtils {

    public static int dp2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
