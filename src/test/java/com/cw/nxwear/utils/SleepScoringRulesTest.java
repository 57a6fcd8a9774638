/*
 * Plain JUnit checks of SleepScoringRules.getScore, which takes a minute count and a ReportEntry,
 * with no Android runtime involved.
 */
package com.cw.nxwear.utils;

import static org.junit.Assert.assertEquals;

import com.cw.nxwear.bean.ReportEntry;
import com.cw.nxwear.room.table.HeartDataTb;
import com.cw.nxwear.room.table.SleepDataTb;

import org.junit.Test;

public class SleepScoringRulesTest {

    @Test
    public void emptyDayScoresZero() {
        assertEquals(0, SleepScoringRules.getScore(0, new ReportEntry()));
    }

    @Test
    public void deepSleepCountsUpToTwoHours() {
        ReportEntry entry = new ReportEntry();
        SleepDataTb sleep = new SleepDataTb();
        sleep.setDeepTime(60);
        entry.setSleepData(sleep);
        // 60 min deep = 30 of 60, 480 min total = 40 of 40 -> sleep 70 * 0.5
        assertEquals(35, SleepScoringRules.getScore(480, entry));
        sleep.setDeepTime(240);
        // 240 min of deep sleep still gives 50, so the deep part stops at its 60 points: (60 + 40)
        // * 0.5.
        assertEquals(50, SleepScoringRules.getScore(480, entry));
    }

    @Test
    public void heartAndOxygenBands() {
        ReportEntry entry = new ReportEntry();
        HeartDataTb heart = new HeartDataTb();
        // With 0 minutes and no sleep data, only the heart and oxygen shares count, 15 % each of
        // the bands that 110 bpm and 92 % fall into.
        heart.setAvgHeart(110);
        entry.setHeartData(heart);
        entry.setAvgBo(92);
        // 60 * 0.15 + 70 * 0.15
        assertEquals(20, SleepScoringRules.getScore(0, entry));
    }
}
