// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry here serves: the members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** What the line chart reads from a data set to draw it. */
public interface ILineDataSet {
    List<Entry> getEntries();

    int getColor();

    int getHighLightColor();

    boolean isHighlightEnabled();

    LineDataSet.Mode getMode();

    boolean isDrawFilled();

    Drawable getFillDrawable();

    int getCircleColor();

    boolean isDrawCircleHole();

    float getCircleRadius();

    float getLineWidth();
}
