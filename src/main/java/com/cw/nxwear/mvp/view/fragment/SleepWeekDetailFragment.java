/*
 * Reuses the sleep detail screen with a 7-day run instead of one.
 */
package com.cw.nxwear.mvp.view.fragment;

/**
 * 睡眠详情"周"页: 截止查看日期的 7 天, 每天一行合计和平均
 */
public class SleepWeekDetailFragment extends SleepDetailFragment {
    @Override
    protected int getDays() {
        return 7;
    }
}
