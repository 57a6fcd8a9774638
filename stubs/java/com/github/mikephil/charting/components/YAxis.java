// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry here serves: the members the app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    /** Room above the data's top, in percent of the data's range. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }

    /** The shown range: the fixed minimum and maximum where set, else the data's range with the spaces. */
    public float[] range(float dataMin, float dataMax) {
        float span = dataMax - dataMin;
        if (span == 0)
            span = Math.abs(dataMax) > 0 ? Math.abs(dataMax) : 1f;
        float min = axisMinimum != null ? axisMinimum : dataMin - span * spaceBottom / 100f;
        float max = axisMaximum != null ? axisMaximum : dataMax + span * spaceTop / 100f;
        if (max <= min)
            max = min + 1f;
        return new float[]{min, max};
    }
}
