/*
 * The recovery report screen receives one ReportEntry and shows its score.
 */
package com.cw.nxwear.mvp.view.viewInterface;

import com.cw.nxwear.bean.ReportEntry;

/**
 * 前一天的身心准备度报告
 */
public interface IRecoveryReportView extends IBaseView {
    void showScore(ReportEntry reportEntry);
}
