/*
 * Combines a night's sleep with a day's report into a 0–100 recovery score. Example: deep 90 and
 * total 420 minutes give 45 + 35 = 80; with activity 70, heart average 72 (100) and oxygen 93 (70)
 * the score is 40 + 14 + 15 + 10.5 = 79.5, rounded to 80.
 */
package com.cw.nxwear.utils;

import com.cw.nxwear.bean.ReportEntry;
import com.cw.nxwear.room.table.HeartDataTb;

/**
 * 身心准备度(恢复)分数: 睡眠 50%, 活动 20%, 心率 15%, 血氧 15%
 */
public class SleepScoringRules {

    /**
     * @param totalSleepMin 前一晚的睡眠总时长(分钟)
     */
    public static int getScore(int totalSleepMin, ReportEntry entry) {
        // A null report scores 0; missing sleep data counts as 0 deep minutes.
        if (entry == null)
            return 0;
        //睡眠: 深睡 120 分钟满 60 分, 总时长 480 分钟满 40 分
        int deepMin = entry.getSleepData() == null ? 0 : entry.getSleepData().getDeepTime();
        float sleepScore = Math.min(deepMin / 120f * 60, 60) + Math.min(totalSleepMin / 480f * 40, 40);
        float activityScore = Math.min(entry.getActivityScore(), 100);
        float score = sleepScore * 0.5f + activityScore * 0.2f + heartScore(entry.getHeartData()) * 0.15f + boScore(entry.getAvgBo()) * 0.15f;
        return Math.round(score);
    }

    //平均心率 60-100 正常
    static int heartScore(HeartDataTb heart) {
        if (heart == null || heart.getAvgHeart() <= 0)
            return 0;
        // Missing heart data scores 0; a present average outside 60–100 still earns 60.
        return heart.getAvgHeart() >= 60 && heart.getAvgHeart() <= 100 ? 100 : 60;
    }

    //平均血氧 95 以上正常, 90-94 偏低
    static int boScore(int avgBo) {
        if (avgBo <= 0)
            return 0;
        return avgBo >= 95 ? 100 : avgBo >= 90 ? 70 : 40;
    }
}
