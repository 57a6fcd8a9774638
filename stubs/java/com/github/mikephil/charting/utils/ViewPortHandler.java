// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry here serves: the members the app calls.
package com.github.mikephil.charting.utils;

/** The chart's zoom limits on x. */
public class ViewPortHandler {
    private float maxScaleX = Float.MAX_VALUE;

    public void setMaximumScaleX(float max) {
        this.maxScaleX = max < 1f ? 1f : max;
    }

    public float getMaximumScaleX() {
        return maxScaleX;
    }
}
