/*
 * Bar-chart entry for one blood-oxygen reading that carries its table row as the entry's data. It
 * equals any other entry with the same hour, so indexOf or contains finds the bar for an hour
 * whatever its x, y or time.
 */
package com.cw.nxwear.bean;

import com.cw.nxwear.room.table.BloodOxygenTb;
import com.github.mikephil.charting.data.BarEntry;

/**
 * 血氧柱: 同一小时的柱视为同一个 (indexOf 按小时查找)
 */
public class BloodOxygenEntry extends BarEntry {
    public BloodOxygenTb bloodOxygen;
    public String time;
    private final int boHour;

    public BloodOxygenEntry(float x, float y, String time, int boHour, BloodOxygenTb bloodOxygen) {
        super(x, y, bloodOxygen);
        this.time = time;
        this.boHour = boHour;
        this.bloodOxygen = bloodOxygen;
    }

    public BloodOxygenEntry(float x, float y, String time, BloodOxygenTb bloodOxygen) {
        // Takes the hour from x truncated to int, e.g. x 13.0 gives boHour 13.
        this(x, y, time, (int) x, bloodOxygen);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BloodOxygenEntry && ((BloodOxygenEntry) o).boHour == boHour;
    }

    @Override
    public int hashCode() {
        return boHour;
    }
}
