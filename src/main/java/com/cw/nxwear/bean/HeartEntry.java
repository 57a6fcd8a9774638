/*
 * Line-chart point that carries a preformatted date string next to its x and y, so a label need
 * not be rebuilt from x.
 */
package com.cw.nxwear.bean;

import com.github.mikephil.charting.data.Entry;

/**
 * 图表上的一个点, 带显示用的时间
 */
public class HeartEntry extends Entry {
    public String mHeartDate;

    public HeartEntry(float x, float y, String date) {
        super(x, y);
        mHeartDate = date;
    }
}
