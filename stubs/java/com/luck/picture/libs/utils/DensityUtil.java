// Stand-in for com.luck.picture.libs.utils (a PictureSelector-style helper), which no registry here serves: the members the app calls.
package com.luck.picture.libs.utils;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
