// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry here serves: the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Colours, labels and range of one axis. */
public abstract class AxisBase extends ComponentBase {
    protected int axisLineColor = 0xFF808080;
    protected int gridColor = 0xFFDDDDDD;
    protected boolean drawGridLines = true;
    protected DashPathEffect gridDash;
    protected float granularity;
    protected int labelCount = 6;
    protected IAxisValueFormatter valueFormatter;
    protected Float axisMinimum;
    protected Float axisMaximum;

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count) {
        this.labelCount = Math.max(count, 2);
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public DashPathEffect getGridDash() {
        return gridDash;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** The label for a value: the formatter's text, else the value without needless decimals. */
    public String format(float value) {
        if (valueFormatter != null)
            return valueFormatter.getFormattedValue(value, this);
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    /** Snaps a label value to the granularity, when one is set. */
    public float snap(float value) {
        return granularity > 0 ? Math.round(value / granularity) * granularity : value;
    }
}
