/*
 * Holds typed references to the recovery report screen's child views so callers can reach them
 * without id lookups. The inflate overloads load activity_recovery_report and pass the root to
 * bind. bind checks 41 children in id order and wraps the included title with TitleViewBinding.
 * Only when all are present does it call the private constructor with the root and those 41
 * results. The first absent id stops the process and is reported through a NullPointerException,
 * so a partly populated binding is never returned.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cw.nxwear.R;
import com.cw.nxwear.widget.ScoreBarView;
import com.nortaro.commonlib.widget.ProgressRecoverCircleView;

/**
 * Binds activity_recovery_report: overall score, sleep, activity, heart rate and blood oxygen sections.
 */
public final class ActivityRecoveryReportBinding implements ViewBinding {
  /**
   * Private and read through getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view under R.id.include_title, an underscore id, whereas the login and pressure
   * bindings look up R.id.includeTitle; renaming this id in the layout means updating this lookup.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  /**
   * iv1, iv2 and iv3 are looked up right after the title and before the other image views,
   * following bind's id order.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivActivityScoreBg;

  @NonNull
  public final ImageView ivBoxyIcon;

  @NonNull
  public final ImageView ivEmote;

  @NonNull
  public final ImageView ivHrIcon;

  @NonNull
  public final ImageView ivSleepStatus;

  /**
   * Typed as ProgressRecoverCircleView from the shared widget library; it is the only field here
   * whose class comes from that library.
   */
  @NonNull
  public final ProgressRecoverCircleView pcv;

  @NonNull
  public final ScoreBarView sv;

  /**
   * Every TextView field from here to tvTotalScoreTip is non-null once constructed, since bind
   * checks each one before building.
   */
  @NonNull
  public final TextView tvActivitiesAdvice;

  @NonNull
  public final TextView tvActivityConsumption;

  @NonNull
  public final TextView tvActivityScore;

  @NonNull
  public final TextView tvActivitySteps;

  @NonNull
  public final TextView tvAvgBloodOxygen;

  @NonNull
  public final TextView tvAvgHeartRate;

  @NonNull
  public final TextView tvBloodOxygenAdvice;

  @NonNull
  public final TextView tvBoxyUnit;

  @NonNull
  public final TextView tvExerciseCount;

  @NonNull
  public final TextView tvExerciseDuration;

  @NonNull
  public final TextView tvHeartRateAdvice;

  @NonNull
  public final TextView tvHrUnit;

  @NonNull
  public final TextView tvMaxBloodOxygen;

  @NonNull
  public final TextView tvMaxHeartRate;

  @NonNull
  public final TextView tvMinBloodOxygen;

  @NonNull
  public final TextView tvMinHeartRate;

  @NonNull
  public final TextView tvPreviousDayActivity;

  @NonNull
  public final TextView tvPreviousDayBloodoxygen;

  @NonNull
  public final TextView tvPreviousDayHeartRate;

  @NonNull
  public final TextView tvRecoveryScore;

  @NonNull
  public final TextView tvRestingHeartRate;

  @NonNull
  public final TextView tvSleepAdvice;

  @NonNull
  public final TextView tvSleepEfficiency;

  @NonNull
  public final TextView tvSleepStartTime;

  @NonNull
  public final TextView tvSleepTotalScore;

  @NonNull
  public final TextView tvSleepTotalTime;

  @NonNull
  public final TextView tvTimeData;

  @NonNull
  public final TextView tvTotalScoreAdvice;

  @NonNull
  public final TextView tvTotalScoreStatus;

  @NonNull
  public final TextView tvTotalScoreTip;

  /**
   * Forty-two parameters: the root followed by the 41 children in the same order bind looks them
   * up; all are passed by position, so adding a view means keeping the field list, this signature
   * and bind's return aligned.
   */
  private ActivityRecoveryReportBinding(@NonNull LinearLayout rootView, @NonNull TitleViewBinding includeTitle, @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivActivityScoreBg, @NonNull ImageView ivBoxyIcon, @NonNull ImageView ivEmote, @NonNull ImageView ivHrIcon, @NonNull ImageView ivSleepStatus, @NonNull ProgressRecoverCircleView pcv, @NonNull ScoreBarView sv, @NonNull TextView tvActivitiesAdvice, @NonNull TextView tvActivityConsumption, @NonNull TextView tvActivityScore, @NonNull TextView tvActivitySteps, @NonNull TextView tvAvgBloodOxygen, @NonNull TextView tvAvgHeartRate, @NonNull TextView tvBloodOxygenAdvice, @NonNull TextView tvBoxyUnit, @NonNull TextView tvExerciseCount, @NonNull TextView tvExerciseDuration, @NonNull TextView tvHeartRateAdvice, @NonNull TextView tvHrUnit, @NonNull TextView tvMaxBloodOxygen, @NonNull TextView tvMaxHeartRate, @NonNull TextView tvMinBloodOxygen, @NonNull TextView tvMinHeartRate, @NonNull TextView tvPreviousDayActivity, @NonNull TextView tvPreviousDayBloodoxygen, @NonNull TextView tvPreviousDayHeartRate, @NonNull TextView tvRecoveryScore, @NonNull TextView tvRestingHeartRate, @NonNull TextView tvSleepAdvice, @NonNull TextView tvSleepEfficiency, @NonNull TextView tvSleepStartTime, @NonNull TextView tvSleepTotalScore, @NonNull TextView tvSleepTotalTime, @NonNull TextView tvTimeData, @NonNull TextView tvTotalScoreAdvice, @NonNull TextView tvTotalScoreStatus, @NonNull TextView tvTotalScoreTip) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivActivityScoreBg = ivActivityScoreBg;
    this.ivBoxyIcon = ivBoxyIcon;
    this.ivEmote = ivEmote;
    this.ivHrIcon = ivHrIcon;
    this.ivSleepStatus = ivSleepStatus;
    this.pcv = pcv;
    this.sv = sv;
    this.tvActivitiesAdvice = tvActivitiesAdvice;
    this.tvActivityConsumption = tvActivityConsumption;
    this.tvActivityScore = tvActivityScore;
    this.tvActivitySteps = tvActivitySteps;
    this.tvAvgBloodOxygen = tvAvgBloodOxygen;
    this.tvAvgHeartRate = tvAvgHeartRate;
    this.tvBloodOxygenAdvice = tvBloodOxygenAdvice;
    this.tvBoxyUnit = tvBoxyUnit;
    this.tvExerciseCount = tvExerciseCount;
    this.tvExerciseDuration = tvExerciseDuration;
    this.tvHeartRateAdvice = tvHeartRateAdvice;
    this.tvHrUnit = tvHrUnit;
    this.tvMaxBloodOxygen = tvMaxBloodOxygen;
    this.tvMaxHeartRate = tvMaxHeartRate;
    this.tvMinBloodOxygen = tvMinBloodOxygen;
    this.tvMinHeartRate = tvMinHeartRate;
    this.tvPreviousDayActivity = tvPreviousDayActivity;
    this.tvPreviousDayBloodoxygen = tvPreviousDayBloodoxygen;
    this.tvPreviousDayHeartRate = tvPreviousDayHeartRate;
    this.tvRecoveryScore = tvRecoveryScore;
    this.tvRestingHeartRate = tvRestingHeartRate;
    this.tvSleepAdvice = tvSleepAdvice;
    this.tvSleepEfficiency = tvSleepEfficiency;
    this.tvSleepStartTime = tvSleepStartTime;
    this.tvSleepTotalScore = tvSleepTotalScore;
    this.tvSleepTotalTime = tvSleepTotalTime;
    this.tvTimeData = tvTimeData;
    this.tvTotalScoreAdvice = tvTotalScoreAdvice;
    this.tvTotalScoreStatus = tvTotalScoreStatus;
    this.tvTotalScoreTip = tvTotalScoreTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored by the constructor; every child field was found below this view.
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes yield no LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the parent
    // only informs LayoutParams.
    View root = inflater.inflate(R.layout.activity_recovery_report, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each lookup sets id first, so a break leaves id on the failing resource; returning from
    // inside the block is the only success path.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title is wrapped as soon as it is found, before any other child is checked.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      // From here, lookups run in alphabetical id order. Example: with tv_hr_unit and
      // tv_sleep_advice both absent, the break happens at tv_hr_unit and the message names it;
      // tv_sleep_advice is never reached.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_activity_score_bg;
      ImageView ivActivityScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityScoreBg == null) {
        break missingId;
      }

      id = R.id.iv_boxy_icon;
      ImageView ivBoxyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxyIcon == null) {
        break missingId;
      }

      id = R.id.iv_emote;
      ImageView ivEmote = ViewBindings.findChildViewById(rootView, id);
      if (ivEmote == null) {
        break missingId;
      }

      id = R.id.iv_hr_icon;
      ImageView ivHrIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHrIcon == null) {
        break missingId;
      }

      id = R.id.iv_sleep_status;
      ImageView ivSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepStatus == null) {
        break missingId;
      }

      // The generic lookup result is cast at this assignment, so a view of another class under
      // R.id.pcv throws ClassCastException instead of breaking out.
      id = R.id.pcv;
      ProgressRecoverCircleView pcv = ViewBindings.findChildViewById(rootView, id);
      if (pcv == null) {
        break missingId;
      }

      id = R.id.sv;
      ScoreBarView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // The 30 TextView lookups start here and run through tv_total_score_tip.
      id = R.id.tv_activities_advice;
      TextView tvActivitiesAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesAdvice == null) {
        break missingId;
      }

      id = R.id.tv_activity_consumption;
      TextView tvActivityConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityConsumption == null) {
        break missingId;
      }

      id = R.id.tv_activity_score;
      TextView tvActivityScore = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScore == null) {
        break missingId;
      }

      id = R.id.tv_activity_steps;
      TextView tvActivitySteps = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySteps == null) {
        break missingId;
      }

      id = R.id.tv_avg_blood_oxygen;
      TextView tvAvgBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_avg_heart_rate;
      TextView tvAvgHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_blood_oxygen_advice;
      TextView tvBloodOxygenAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenAdvice == null) {
        break missingId;
      }

      id = R.id.tv_boxy_unit;
      TextView tvBoxyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxyUnit == null) {
        break missingId;
      }

      id = R.id.tv_exercise_count;
      TextView tvExerciseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseCount == null) {
        break missingId;
      }

      id = R.id.tv_exercise_duration;
      TextView tvExerciseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDuration == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_advice;
      TextView tvHeartRateAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateAdvice == null) {
        break missingId;
      }

      id = R.id.tv_hr_unit;
      TextView tvHrUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHrUnit == null) {
        break missingId;
      }

      id = R.id.tv_max_blood_oxygen;
      TextView tvMaxBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_max_heart_rate;
      TextView tvMaxHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_min_blood_oxygen;
      TextView tvMinBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_min_heart_rate;
      TextView tvMinHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_previous_day_activity;
      TextView tvPreviousDayActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousDayActivity == null) {
        break missingId;
      }

      id = R.id.tv_previous_day_bloodoxygen;
      TextView tvPreviousDayBloodoxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousDayBloodoxygen == null) {
        break missingId;
      }

      id = R.id.tv_previous_day_heart_rate;
      TextView tvPreviousDayHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousDayHeartRate == null) {
        break missingId;
      }

      // tv_recovery_score sits between the previous-day views and tv_resting_heart_rate only
      // because of id order; lookup order affects only which missing id gets reported.
      id = R.id.tv_recovery_score;
      TextView tvRecoveryScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryScore == null) {
        break missingId;
      }

      id = R.id.tv_resting_heart_rate;
      TextView tvRestingHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRestingHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_sleep_advice;
      TextView tvSleepAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepAdvice == null) {
        break missingId;
      }

      id = R.id.tv_sleep_efficiency;
      TextView tvSleepEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEfficiency == null) {
        break missingId;
      }

      id = R.id.tv_sleep_start_time;
      TextView tvSleepStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_score;
      TextView tvSleepTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_time;
      TextView tvSleepTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalTime == null) {
        break missingId;
      }

      // tv_time_data is checked before the three total-score views, so if it and
      // tv_total_score_tip are both absent, the message names tv_time_data.
      id = R.id.tv_time_data;
      TextView tvTimeData = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeData == null) {
        break missingId;
      }

      id = R.id.tv_total_score_advice;
      TextView tvTotalScoreAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreAdvice == null) {
        break missingId;
      }

      id = R.id.tv_total_score_status;
      TextView tvTotalScoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreStatus == null) {
        break missingId;
      }

      // Last lookup; only after it passes is the binding constructed.
      id = R.id.tv_total_score_tip;
      TextView tvTotalScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreTip == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; two TextViews swapped
      // here would still compile and would bind views to the wrong fields.
      return new ActivityRecoveryReportBinding((LinearLayout) rootView, binding_includeTitle, iv1, iv2, iv3, ivActivityScoreBg, ivBoxyIcon, ivEmote, ivHrIcon, ivSleepStatus, pcv, sv, tvActivitiesAdvice, tvActivityConsumption, tvActivityScore, tvActivitySteps, tvAvgBloodOxygen, tvAvgHeartRate, tvBloodOxygenAdvice, tvBoxyUnit, tvExerciseCount, tvExerciseDuration, tvHeartRateAdvice, tvHrUnit, tvMaxBloodOxygen, tvMaxHeartRate, tvMinBloodOxygen, tvMinHeartRate, tvPreviousDayActivity, tvPreviousDayBloodoxygen, tvPreviousDayHeartRate, tvRecoveryScore, tvRestingHeartRate, tvSleepAdvice, tvSleepEfficiency, tvSleepStartTime, tvSleepTotalScore, tvSleepTotalTime, tvTimeData, tvTotalScoreAdvice, tvTotalScoreStatus, tvTotalScoreTip);
    }
    // getResourceName converts the failing int id into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so the missing layout id appears in the exception text
    // rather than surfacing later as a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
