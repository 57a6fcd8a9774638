/*
 * Builds the previous day's recovery report off the main thread and hands it to the view.
 * buildDayBeforeReport reads sleep, sport, heart-rate and blood-oxygen records from the local
 * database into one ReportEntry. loadDayBeforeReportData runs that build through
 * RXJavaUtils.backProcessor and passes the entry to showScore only while the view is still
 * attached.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.bean.ReportEntry;
import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.BloodOxygenTb;
import com.cw.nxwear.room.table.DevMixSportTb;
import com.cw.nxwear.room.table.DevSportTb;
import com.cw.nxwear.room.table.HeartDataTb;
import com.cw.nxwear.room.table.SleepDataTb;
import com.cw.nxwear.mvp.view.viewInterface.IRecoveryReportView;
import com.cw.nxwear.utils.AppUtils;
import com.cw.nxwear.widget.SleepDataViewNew;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;

import java.util.List;

import ce.com.cenewbluesdk.uitl.TimeUtil;
import io.reactivex.ObservableEmitter;

/**
 * 前一天的身心准备度报告: 与首页同样从数据库取前一天的睡眠, 运动, 心率, 血氧
 */
public class RecoveryReportPresenter<T extends IRecoveryReportView> extends BaseBlueTooth<T> {

    public RecoveryReportPresenter(T view) {
        super(view);
    }

    public void loadDayBeforeReportData() {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<ReportEntry>() {
            @Override
            public void subscribe(ObservableEmitter<ReportEntry> emitter) {
                emitter.onNext(buildDayBeforeReport());
            }

            @Override
            public void onNext(ReportEntry reportEntry) {
                if (isBaseView())
                    viewRef.get().showScore(reportEntry);
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; the view receives nothing and keeps what it showed
                // before.
                e.printStackTrace();
            }
        });
    }

    static ReportEntry buildDayBeforeReport() {
        DataManagerFactory factory = DataManagerFactory.getInstance();
        ReportEntry entry = new ReportEntry();
        // Yesterday's window is [start of today minus 24 h, start of today), in milliseconds.
        long startTime = TimeUtil.getNowLongDayStart() - 24 * 60 * 60 * 1000L;
        long endTime = startTime + 24 * 60 * 60 * 1000L;
        SleepDataTb sleepDataTb;
        // With the test flag set, canned sleep data replaces the database query.
        if (AppUtils.isUseSleepTestData) {
            sleepDataTb = AppUtils.getSleepTestData();
        } else {
            // Sleep uses TimeUtil's sleep-day start instead of startTime, and the sleep table is
            // queried in seconds, hence the division by 1000.
            long nowStartDay = TimeUtil.getNowLongDaySleepTimeStart();
            sleepDataTb = SleepDataViewNew.transSleepData(factory.getSleepDataManager().getSleepDayList(nowStartDay / 1000, nowStartDay / 1000 + 3600 * 24));
        }
        entry.setSleepData(sleepDataTb);

        List<DevMixSportTb> mixList = factory.getGpsMixSportDataManager().getMixSportList(startTime, endTime);
        entry.setSportDayBeforeList(mixList);
        int duration = 0, step = 0, consumption = 0;
        // Each mixed-sport record adds its time, count and calories, and the number of these
        // records becomes the exercise frequency.
        for (DevMixSportTb tb : mixList) {
            duration += tb.getTotalTime();
            step += tb.getCount();
            consumption += tb.getCalorie();
        }
        List<DevSportTb> devSportTbs = factory.getDevSportDataManager().getSportDetailList(startTime, endTime);
        if (devSportTbs != null && !devSportTbs.isEmpty()) {
            //设备的最后一条是当天合计
            DevSportTb last = devSportTbs.get(devSportTbs.size() - 1);
            duration += last.getDuration();
            step += last.getWalkSteps();
            consumption += last.getCalories();
        }
        entry.setExerciseDuration(duration);
        entry.setExerciseFrequency(mixList.size());
        entry.setActivitySteps(step);
        entry.setActivityConsumption(consumption);
        // The score is a percentage of 5400: a duration of 2700 gives 50, and a duration above
        // 5400 gives a score above 100.
        entry.setActivityScore(duration / 5400.0f * 100);

        // With no heart readings, the entry gets an empty HeartDataTb with none of its values set.
        HeartDataTb heart = new HeartDataTb();
        List<HeartDataTb> hearts = factory.getHeartDataManager().getHeartDataList(startTime, endTime);
        if (!hearts.isEmpty()) {
            // min starts at Integer.MAX_VALUE so the first reading always replaces it. The average
            // uses integer division, so readings 60 and 61 give 121 / 2 = 60.
            int max = 0, min = Integer.MAX_VALUE, sum = 0;
            for (HeartDataTb tb : hearts) {
                max = Math.max(max, tb.getHeartNumber());
                min = Math.min(min, tb.getHeartNumber());
                sum += tb.getHeartNumber();
            }
            heart.setMaxHeart(max);
            heart.setMinHeart(min);
            heart.setAvgHeart(sum / hearts.size());
        }
        entry.setHeartData(heart);

        List<BloodOxygenTb> bos = factory.getBloodOxygenManager().getBloodOxygenDayNList(startTime);
        // Both extremes start as fresh records, so the loop has something to compare against and
        // the view gets non-null objects even with no readings.
        entry.setMaxBo(new BloodOxygenTb());
        entry.setMinBo(new BloodOxygenTb());
        if (bos != null && !bos.isEmpty()) {
            int sum = 0;
            for (BloodOxygenTb tb : bos) {
                if (tb.getBoValue() > entry.getMaxBo().getBoValue())
                    entry.setMaxBo(tb);
                // A minimum value of 0 counts as unset, so the first reading becomes the minimum.
                // For example, readings 97, 95 and 98 give a minimum of 95 and an average of 290 /
                // 3 = 96 by integer division.
                if (entry.getMinBo().getBoValue() == 0 || tb.getBoValue() < entry.getMinBo().getBoValue())
                    entry.setMinBo(tb);
                sum += tb.getBoValue();
            }
            entry.setAvgBo(sum / bos.size());
        }
        return entry;
    }
}
