/*
 * Shows the previous day's recovery report. initData sets the title and date label and asks the
 * presenter to load the day-before data. The presenter answers through showScore with a
 * ReportEntry, which fills the sleep, activity, heart-rate, blood-oxygen and overall-score
 * sections. A missing or zero value is shown as a dash placeholder in place of a number. The sleep
 * scores are computed here, while the overall score, rating texts and images come from
 * SleepScoringRules and AppUtils.
 */
package com.cw.nxwear.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cw.nxwear.bean.ReportEntry;
import com.cw.nxwear.databinding.ActivityRecoveryReportBinding;
import com.cw.nxwear.mvp.presenter.RecoveryReportPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IRecoveryReportView;
import com.cw.nxwear.room.table.HeartDataTb;
import com.cw.nxwear.room.table.SleepDataTb;
import com.cw.nxwear.utils.AppUtils;
import com.cw.nxwear.utils.SleepScoringRules;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.WordUtil;

public class NRecoveryReportActivity extends MultipleActivity implements IRecoveryReportView {
    private ActivityRecoveryReportBinding recoveryReportBinding;


    @Override
    public BasePresenter createPresenter() {
        return new RecoveryReportPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getTitleView() {
        // Dereferences the binding, so it only works after createContentView has inflated it.
        return recoveryReportBinding.includeTitle.llMyTitle;
    }


    @Override
    public View createContentView() {
        recoveryReportBinding = ActivityRecoveryReportBinding.inflate(getLayoutInflater());

        return recoveryReportBinding.getRoot();
    }


    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }


    @Override
    public Context getSelfContext() {
        return context;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleText(getString(R.string.physical_mental_readiness));
        // The date label is set only on API 26 and above; on older versions tvTimeData keeps
        // whatever the layout holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Current time minus 86,400,000 ms gives the same clock time yesterday, formatted with
            // a month-and-day pattern.
            recoveryReportBinding.tvTimeData.setText(DateUtils.getTimeFormatter(System.currentTimeMillis() - 24 * 60 * 60 * 1000, "MM月dd日"));
        }
        ((RecoveryReportPresenter) presenter).loadDayBeforeReportData();

    }

    /**
     * avg > 100 shows iv1, 60..100 shows iv2, 1..59 shows iv3. 0 and negatives hide all three.
     */
    private void showHeartRateProgress(int average) {
        if (average > 100) {
            recoveryReportBinding.iv1.setVisibility(View.VISIBLE);
            recoveryReportBinding.iv2.setVisibility(View.GONE);
            recoveryReportBinding.iv3.setVisibility(View.GONE);
        } else if (average >= 60 && average <= 100) {
            recoveryReportBinding.iv1.setVisibility(View.GONE);
            recoveryReportBinding.iv2.setVisibility(View.VISIBLE);
            recoveryReportBinding.iv3.setVisibility(View.GONE);
        } else if (average > 0 && average < 60) {
            recoveryReportBinding.iv1.setVisibility(View.GONE);
            recoveryReportBinding.iv2.setVisibility(View.GONE);
            recoveryReportBinding.iv3.setVisibility(View.VISIBLE);
        } else {
            recoveryReportBinding.iv1.setVisibility(View.GONE);
            recoveryReportBinding.iv2.setVisibility(View.GONE);
            recoveryReportBinding.iv3.setVisibility(View.GONE);
        }
    }


    @SuppressLint("SetTextI18n")
	@Override
	public void showScore(ReportEntry reportsEntry) {
		int deepTime;
		String sleepStartTime;
		String sleepTimeText;
		int sleepScore;
		// Starts at 0 so the no-sleep branch still shows "0%" for efficiency.
		int sleepEffic = 0;
		int totalSleepTime;
		SleepDataTb sleepDataTb = reportsEntry.getSleepData();
		if (sleepDataTb != null) {
			deepTime = reportsEntry.getSleepData().getDeepTime();
			int lightTime = reportsEntry.getSleepData().getLightTime();
			// Deep plus light minutes count as asleep, and getMovementTimes is added as awake
			// minutes to get the total time in bed.
			int sleepTimeMin = deepTime + lightTime;
			int wakeTimeMin = reportsEntry.getSleepData().getMovementTimes();
			int allTimeMin = sleepTimeMin + wakeTimeMin;

			int[] allTime = TimeUtil.getHourAndMin(allTimeMin);
			// The total is split into hours and minutes for the text, then recombined as hours *
			// 60 + minutes for the score math.
			int allTimeMinCount = (60 * allTime[0] + allTime[1]);
			totalSleepTime = allTimeMinCount;
			sleepTimeText = allTime[0] + " " + getString(R.string.hour) + " " + allTime[1] + " " + getString(R.string.min);
			int[] deepSleepTime = TimeUtil.getHourAndMin(deepTime);
			float deepSleepTimeMin = 60 * deepSleepTime[0] + deepSleepTime[1];
			// Efficiency is deep sleep measured against 25% of the total, capped at 100; for
			// example, 90 deep out of 480 total gives 90 / 120 * 100 = 75. This is float division,
			// so an all-zero record gives NaN, which the int cast turns into 0 instead of
			// throwing.
			sleepEffic = (int) (deepSleepTimeMin / (allTimeMinCount * 0.25f) * 100);
			sleepEffic = Math.min(sleepEffic, 100);
			long start = reportsEntry.getSleepData().getStartTime();
			// The start time is multiplied by 1000 before formatting as HH:mm.
			sleepStartTime = DateUtils.formatDataTime(start * 1000, "HH:mm");
			// Deep sleep earns up to 60 points (120 minutes or more gives the full 60), and total
			// duration earns up to 40 (480 minutes or more). For example, 60 deep and 240 total
			// gives 30 + 20 = 50.
			sleepScore = (int) (deepSleepTimeMin / 120f * 0.6f * 100);
			sleepScore = Math.min(sleepScore, 60);
			int sleepTimeScore = (int) (allTimeMinCount / (8 * 60f) * 0.4f * 100);
			sleepTimeScore = Math.min(sleepTimeScore, 40);
			sleepScore += sleepTimeScore;
			recoveryReportBinding.tvSleepTotalScore.setText(sleepScore + "");
			recoveryReportBinding.tvSleepTotalTime.setText(String.format(getString(R.string.sleep_total_time), sleepTimeText));
			recoveryReportBinding.tvSleepEfficiency.setText(String.format(getString(R.string.sleep_efficiency), sleepEffic + "%"));
			recoveryReportBinding.tvSleepStartTime.setText(String.format(getString(R.string.sleep_start_time), sleepStartTime));
			recoveryReportBinding.ivSleepStatus.setImageResource(AppUtils.getSleepStatusSrc(sleepScore));
			recoveryReportBinding.tvSleepAdvice.setText(AppUtils.getSleepAdvice(activity, sleepScore));
		} else {
			recoveryReportBinding.tvSleepTotalScore.setText("_ _");
			// Without sleep data, SleepScoringRules receives a total sleep time of 0.
			totalSleepTime = 0;
			recoveryReportBinding.tvSleepTotalTime.setText(String.format(getString(R.string.sleep_total_time), "- -"));
			recoveryReportBinding.tvSleepEfficiency.setText(String.format(getString(R.string.sleep_efficiency), sleepEffic + "%"));
			recoveryReportBinding.tvSleepStartTime.setText(String.format(getString(R.string.sleep_start_time), "- - "));
			recoveryReportBinding.ivSleepStatus.setImageResource(AppUtils.getSleepStatusSrc(0));
			recoveryReportBinding.tvSleepAdvice.setText(AppUtils.getSleepAdvice(activity, 0));
		}
		// Divided by 60 with integer division, which truncates, before being split into hours and
		// minutes.
		int[] exerciseDurationTime = TimeUtil.getHourAndMin(reportsEntry.getExerciseDuration() / 60);
		String exerciseDuration = String.format(getString(R.string.exercise_duration), exerciseDurationTime[0] + " " + getString(R.string.hour) + " " + exerciseDurationTime[1] + " " + getString(R.string.min));
		// Capped at 100, and a score of 0 shows as a dash placeholder instead of the number.
		int activityScore = (int) Math.min(reportsEntry.getActivityScore(), 100);
		recoveryReportBinding.tvActivityScore.setText(activityScore == 0 ? "_ _" : activityScore + "");
		recoveryReportBinding.tvExerciseDuration.setText(exerciseDuration);
		recoveryReportBinding.tvExerciseCount.setText(String.format(getString(R.string.exercise_frequency), reportsEntry.getExerciseFrequency()));
		recoveryReportBinding.tvActivitySteps.setText(String.format(getString(R.string.activity_steps), reportsEntry.getActivitySteps()));
		recoveryReportBinding.tvActivityConsumption.setText(String.format(getString(R.string.activity_consumption), StringUtils.tranK_1f(reportsEntry.getActivityConsumption())));
		recoveryReportBinding.ivActivityScoreBg.setImageResource(AppUtils.getActivityScoreBg(activityScore));
		recoveryReportBinding.tvActivitiesAdvice.setText(AppUtils.getActivityAdvice(activity, activityScore));
		// The overall score also drives the emote icon, which is hidden when the score is 0.
		final int score = SleepScoringRules.getScore(totalSleepTime, reportsEntry);
		// 设置睡眠表情图标
		recoveryReportBinding.ivEmote.setImageResource(AppUtils.getRatingSrc(score));
		recoveryReportBinding.ivEmote.setVisibility(score == 0 ? View.GONE : View.VISIBLE);
		HeartDataTb heartDataTb = reportsEntry.getHeartData();
		// An average of 0 is treated as no heart-rate data, so the text becomes a dash, the
		// neutral icon is used and the unit is hidden.
		if (heartDataTb.getAvgHeart() == 0) {
			recoveryReportBinding.ivHrIcon.setImageResource(R.mipmap.icon_hear_rate);
			recoveryReportBinding.tvRestingHeartRate.setText(String.format(getString(R.string.resting_heart_rate), "--"));
			recoveryReportBinding.tvAvgHeartRate.setText("- -");
			recoveryReportBinding.tvHrUnit.setVisibility(View.GONE);
		} else {
			recoveryReportBinding.ivHrIcon.setImageResource(R.mipmap.icon_hear_rate1);
			recoveryReportBinding.tvRestingHeartRate.setText(String.format(getString(R.string.resting_heart_rate), heartDataTb.getAvgHeart() + ""));
			recoveryReportBinding.tvAvgHeartRate.setText(heartDataTb.getAvgHeart() + "");
			recoveryReportBinding.tvHrUnit.setVisibility(View.VISIBLE);
		}
		if (heartDataTb.getMaxHeart() == 0) {
			recoveryReportBinding.tvMaxHeartRate.setText(String.format(getString(R.string.max_heart_rate), "--"));
		} else {
			recoveryReportBinding.tvMaxHeartRate.setText(String.format(getString(R.string.max_heart_rate), heartDataTb.getMaxHeart() + ""));
		}
		if (heartDataTb.getMinHeart() == 0) {
			recoveryReportBinding.tvMinHeartRate.setText(String.format(getString(R.string.min_heart_rate), "--"));
		} else {
			recoveryReportBinding.tvMinHeartRate.setText(String.format(getString(R.string.min_heart_rate), heartDataTb.getMinHeart() + ""));
		}
		showHeartRateProgress(heartDataTb.getAvgHeart());
		recoveryReportBinding.tvHeartRateAdvice.setText(AppUtils.getHeartRateAdvice(activity, heartDataTb.getAvgHeart()));

		// A null reading or a value of 0 or below shows a placeholder percentage; the same rule is
		// used for the minimum below.
		if (reportsEntry.getMaxBo() != null && reportsEntry.getMaxBo().getBoValue() > 0) {
			recoveryReportBinding.tvMaxBloodOxygen.setText(String.format(getString(R.string.max_blood_oxygen), reportsEntry.getMaxBo().getBoValue() + "%"));
		} else {
			recoveryReportBinding.tvMaxBloodOxygen.setText(String.format(getString(R.string.max_blood_oxygen), "- -%"));
		}
		if (reportsEntry.getMinBo() != null && reportsEntry.getMinBo().getBoValue() > 0) {
			recoveryReportBinding.tvMinBloodOxygen.setText(String.format(getString(R.string.min_blood_oxygen), reportsEntry.getMinBo().getBoValue() + "%"));
		} else {
			recoveryReportBinding.tvMinBloodOxygen.setText(String.format(getString(R.string.min_blood_oxygen), "- -%"));
		}
		// An average oxygen of 0 switches to dash text, the normal-state icon and a hidden unit.
		if (reportsEntry.getAvgBo() != 0) {
			recoveryReportBinding.tvAvgBloodOxygen.setText(reportsEntry.getAvgBo() + "");
			recoveryReportBinding.tvBoxyUnit.setVisibility(View.VISIBLE);
			recoveryReportBinding.ivBoxyIcon.setImageResource(R.mipmap.icon_boxy);
		} else {
			recoveryReportBinding.tvAvgBloodOxygen.setText("- -");
			recoveryReportBinding.tvBoxyUnit.setVisibility(View.GONE);
			recoveryReportBinding.ivBoxyIcon.setImageResource(R.mipmap.icon_boxy_normal);
		}
		recoveryReportBinding.tvBloodOxygenAdvice.setText(AppUtils.getBloodOxygenAdvice(activity, reportsEntry.getAvgBo()));
		// 计算评级
		int realScore = score < 0 ? 0 : score;
		recoveryReportBinding.tvRecoveryScore.setText(realScore == 0 ? "- -" : realScore + "");
		// When AppUtils gives an empty rating level, the generic no-data string is shown in its
		// place.
		recoveryReportBinding.tvTotalScoreStatus.setText(TextUtils.isEmpty(AppUtils.getRatingLevel(activity, realScore)) ? WordUtil.getString(R.string.no_data_available) : AppUtils.getRatingLevel(activity, realScore));
		if (realScore == 0) {
			recoveryReportBinding.tvTotalScoreTip.setText(R.string.Keep_ring_during_sleep_sub1);
			recoveryReportBinding.tvTotalScoreAdvice.setText(R.string.home_not_data_top_tip);
		} else {
			recoveryReportBinding.tvTotalScoreTip.setText(AppUtils.getRatingTip(activity, realScore));
			recoveryReportBinding.tvTotalScoreAdvice.setText(AppUtils.getTotalScoreAdvice(activity, realScore));
		}
		// The star-style view takes the score divided by 10 with integer division (87 gives 8),
		// while the progress view takes the full score.
		recoveryReportBinding.sv.setScore(realScore / 10);
		recoveryReportBinding.pcv.setProgress(realScore);
		// Start of today minus 86,400,000 ms is the start of yesterday, formatted "M/d" for the
		// three section labels. This differs from initData, which subtracts a day from the current
		// time.
		long yesTime = TimeUtil.getNowLongDayStart() - 86400000L; // 昨天时间
		recoveryReportBinding.tvPreviousDayActivity.setText(String.format(getString(R.string.previous_day_activity), TimeUtil.long2String(yesTime, "M/d")));
		recoveryReportBinding.tvPreviousDayHeartRate.setText(String.format(getString(R.string.previous_day_heart_rate), TimeUtil.long2String(yesTime, "M/d")));
		recoveryReportBinding.tvPreviousDayBloodoxygen.setText(String.format(getString(R.string.previous_day_oxygen), TimeUtil.long2String(yesTime, "M/d")));
	}



}
