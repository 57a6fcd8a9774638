/*
 * Reuses the sleep detail screen with a 30-day run instead of one.
 */
package com.cw.nxwear.mvp.view.fragment;

/**
 * 睡眠详情"月"页: 截止查看日期的 30 天, 每天一行合计和平均
 */
public class SleepMonthDetailFragment extends SleepDetailFragment {
    @Override
    protected int getDays() {
        return 30;
    }
}
