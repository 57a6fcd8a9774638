/*
 * Holds typed references to the fragment_home layout under a LinearLayout root. These are battery
 * ProgressBars and charging icons in paired plain and Rtl variants, thirteen recovery-triangle
 * ImageViews, five TextViews, a row of LinearLayout containers and a SmartRefreshLayout. inflate
 * creates the view tree and always delegates to bind. bind fetches the thirty-six children by id
 * in the same order the fields are declared and throws a NullPointerException at the first one
 * missing. Every field is final and non-null once an instance exists, and bind is the only way to
 * get one.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cw.nxwear.R;
import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;

/**
 * Binds fragment_home: watch state and battery header, recovery score with its band markers, and the card containers.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view passed to bind, cast to LinearLayout, not a looked-up
   * child.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * batteryPb and batteryPbRtl are separate views, and bind requires both to exist in the layout
   * whichever one is shown. Removing either from the XML makes bind throw.
   */
  @NonNull
  public final ProgressBar batteryPb;

  @NonNull
  public final ProgressBar batteryPbRtl;

  /**
   * Found by the id content_container like any other child, so it is distinct from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout contentContainer;

  /**
   * ivBatteryChargingRtl is the twin of this view and is equally required; neither lookup is
   * skipped based on layout direction.
   */
  @NonNull
  public final ImageView ivBatteryCharging;

  @NonNull
  public final ImageView ivBatteryChargingRtl;

  /**
   * The unnumbered triangle and the twelve numbered ones are thirteen separate required lookups.
   * Renaming or dropping any one of these ids in the layout breaks bind.
   */
  @NonNull
  public final ImageView ivRecoveryTriangle;

  /**
   * Each numbered field name follows its layout id directly; for example, iv_recovery_triangle8
   * becomes ivRecoveryTriangle8.
   */
  @NonNull
  public final ImageView ivRecoveryTriangle8;

  @NonNull
  public final ImageView ivRecoveryTriangle16;

  @NonNull
  public final ImageView ivRecoveryTriangle25;

  @NonNull
  public final ImageView ivRecoveryTriangle32;

  @NonNull
  public final ImageView ivRecoveryTriangle40;

  @NonNull
  public final ImageView ivRecoveryTriangle50;

  @NonNull
  public final ImageView ivRecoveryTriangle60;

  @NonNull
  public final ImageView ivRecoveryTriangle70;

  @NonNull
  public final ImageView ivRecoveryTriangle75;

  @NonNull
  public final ImageView ivRecoveryTriangle80;

  @NonNull
  public final ImageView ivRecoveryTriangle90;

  @NonNull
  public final ImageView ivRecoveryTriangle100;

  @NonNull
  public final LinearLayout llBoxyContainer;

  @NonNull
  public final LinearLayout llConnectState;

  @NonNull
  public final LinearLayout llDevInfo;

  /**
   * Declared as an ImageView despite the ll prefix, so ll_dot must name an ImageView in
   * fragment_home. FragmentLifeBinding binds an id of the same name as a LinearLayout.
   */
  @NonNull
  public final ImageView llDot;

  @NonNull
  public final LinearLayout llHrContainer;

  @NonNull
  public final LinearLayout llHrvContainer;

  @NonNull
  public final LinearLayout llMenstrualContainer;

  @NonNull
  public final LinearLayout llMentalStateContainer;

  @NonNull
  public final LinearLayout llPreContainer;

  /**
   * A SmartRefreshLayout from com.nortaro.commonlib. Its id here is refresh_layout, which differs
   * from the refreshLayout id that FragmentLifeBinding uses.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rlLtr and rlRtl are both bound unconditionally; nothing here decides which one is visible.
   */
  @NonNull
  public final RelativeLayout rlLtr;

  /**
   * Required like every other child. bind checks only that a view is present, never whether it is
   * visible, so a view set to gone still binds.
   */
  @NonNull
  public final RelativeLayout rlNoDev;

  @NonNull
  public final RelativeLayout rlRtl;

  @NonNull
  public final TextView tvElectrical;

  @NonNull
  public final TextView tvRecoveryScore;

  @NonNull
  public final TextView tvReleaseSyncing;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalScoreAdvice;

  /**
   * Private, and called only from bind with every argument already checked for null. Many
   * parameters share a type, so the argument order in bind must match this list exactly, because a
   * swap would still compile.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar batteryPb, @NonNull ProgressBar batteryPbRtl, @NonNull LinearLayout contentContainer, @NonNull ImageView ivBatteryCharging, @NonNull ImageView ivBatteryChargingRtl, @NonNull ImageView ivRecoveryTriangle, @NonNull ImageView ivRecoveryTriangle8, @NonNull ImageView ivRecoveryTriangle16, @NonNull ImageView ivRecoveryTriangle25, @NonNull ImageView ivRecoveryTriangle32, @NonNull ImageView ivRecoveryTriangle40, @NonNull ImageView ivRecoveryTriangle50, @NonNull ImageView ivRecoveryTriangle60, @NonNull ImageView ivRecoveryTriangle70, @NonNull ImageView ivRecoveryTriangle75, @NonNull ImageView ivRecoveryTriangle80, @NonNull ImageView ivRecoveryTriangle90, @NonNull ImageView ivRecoveryTriangle100, @NonNull LinearLayout llBoxyContainer, @NonNull LinearLayout llConnectState, @NonNull LinearLayout llDevInfo, @NonNull ImageView llDot, @NonNull LinearLayout llHrContainer, @NonNull LinearLayout llHrvContainer, @NonNull LinearLayout llMenstrualContainer, @NonNull LinearLayout llMentalStateContainer, @NonNull LinearLayout llPreContainer, @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlLtr, @NonNull RelativeLayout rlNoDev, @NonNull RelativeLayout rlRtl, @NonNull TextView tvElectrical, @NonNull TextView tvRecoveryScore, @NonNull TextView tvReleaseSyncing, @NonNull TextView tvStatus, @NonNull TextView tvTotalScoreAdvice) {
    this.rootView = rootView;
    this.batteryPb = batteryPb;
    this.batteryPbRtl = batteryPbRtl;
    this.contentContainer = contentContainer;
    this.ivBatteryCharging = ivBatteryCharging;
    this.ivBatteryChargingRtl = ivBatteryChargingRtl;
    this.ivRecoveryTriangle = ivRecoveryTriangle;
    this.ivRecoveryTriangle8 = ivRecoveryTriangle8;
    this.ivRecoveryTriangle16 = ivRecoveryTriangle16;
    this.ivRecoveryTriangle25 = ivRecoveryTriangle25;
    this.ivRecoveryTriangle32 = ivRecoveryTriangle32;
    this.ivRecoveryTriangle40 = ivRecoveryTriangle40;
    this.ivRecoveryTriangle50 = ivRecoveryTriangle50;
    this.ivRecoveryTriangle60 = ivRecoveryTriangle60;
    this.ivRecoveryTriangle70 = ivRecoveryTriangle70;
    this.ivRecoveryTriangle75 = ivRecoveryTriangle75;
    this.ivRecoveryTriangle80 = ivRecoveryTriangle80;
    this.ivRecoveryTriangle90 = ivRecoveryTriangle90;
    this.ivRecoveryTriangle100 = ivRecoveryTriangle100;
    this.llBoxyContainer = llBoxyContainer;
    this.llConnectState = llConnectState;
    this.llDevInfo = llDevInfo;
    this.llDot = llDot;
    this.llHrContainer = llHrContainer;
    this.llHrvContainer = llHrvContainer;
    this.llMenstrualContainer = llMenstrualContainer;
    this.llMentalStateContainer = llMentalStateContainer;
    this.llPreContainer = llPreContainer;
    this.refreshLayout = refreshLayout;
    this.rlLtr = rlLtr;
    this.rlNoDev = rlNoDev;
    this.rlRtl = rlRtl;
    this.tvElectrical = tvElectrical;
    this.tvRecoveryScore = tvRecoveryScore;
    this.tvReleaseSyncing = tvReleaseSyncing;
    this.tvStatus = tvStatus;
    this.tvTotalScoreAdvice = tvTotalScoreAdvice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind; for callers of inflate, that is the
    // newly inflated layout root.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent LayoutParams and stays unattached until the
    // caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value stays the layout root. If attachToParent is true,
    // parent must be non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child leaves the root already attached to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.battery_pb;
      // findChildViewById searches only the descendants of rootView. Its generic result is cast to
      // the declared type at assignment, so a view of the wrong type under this id throws
      // ClassCastException.
      ProgressBar batteryPb = ViewBindings.findChildViewById(rootView, id);
      if (batteryPb == null) {
        break missingId;
      }

      id = R.id.battery_pb_rtl;
      ProgressBar batteryPbRtl = ViewBindings.findChildViewById(rootView, id);
      if (batteryPbRtl == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_battery_charging;
      ImageView ivBatteryCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryCharging == null) {
        break missingId;
      }

      id = R.id.iv_battery_charging_rtl;
      ImageView ivBatteryChargingRtl = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryChargingRtl == null) {
        break missingId;
      }

      // The thirteen triangle lookups run in ascending order of their id suffixes, and the first
      // absent one ends the search.
      id = R.id.iv_recovery_triangle;
      ImageView ivRecoveryTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryTriangle == null) {
        break missingId;
      }

      id = R.id.iv_recovery_triangle8;
      ImageView ivRecoveryTriangle8 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryTriangle8 == null) {
        break missingId;
      }

      id = R.id.iv_recovery_triangle16;
      ImageView ivRecoveryTriangle16 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryTriangle16 == null) {
        break missingId;
      }

      id = R.id.iv_recovery_triangle25;
      ImageView ivRecoveryTriangle25 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryTriangle25 == null) {
        break missingId;
      }

      id = R.id.iv_recovery_triangle32;
      ImageView ivRecoveryTriangle32 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryTriangle32 == null) {
        break missingId;
      }

      id = R.id.iv_recovery_triangle40;
      ImageView ivRecoveryTriangle40 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryTriangle40 == null) {
        break missingId;
      }

      id = R.id.iv_recovery_triangle50;
      ImageView ivRecoveryTriangle50 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryTriangle50 == null) {
        break missingId;
      }

      id = R.id.iv_recovery_triangle60;
      ImageView ivRecoveryTriangle60 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryTriangle60 == null) {
        break missingId;
      }

      id = R.id.iv_recovery_triangle70;
      ImageView ivRecoveryTriangle70 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryTriangle70 == null) {
        break missingId;
      }

      id = R.id.iv_recovery_triangle75;
      ImageView ivRecoveryTriangle75 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryTriangle75 == null) {
        break missingId;
      }

      id = R.id.iv_recovery_triangle80;
      ImageView ivRecoveryTriangle80 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryTriangle80 == null) {
        break missingId;
      }

      id = R.id.iv_recovery_triangle90;
      ImageView ivRecoveryTriangle90 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryTriangle90 == null) {
        break missingId;
      }

      id = R.id.iv_recovery_triangle100;
      ImageView ivRecoveryTriangle100 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecoveryTriangle100 == null) {
        break missingId;
      }

      id = R.id.ll_boxy_container;
      LinearLayout llBoxyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBoxyContainer == null) {
        break missingId;
      }

      id = R.id.ll_connect_state;
      LinearLayout llConnectState = ViewBindings.findChildViewById(rootView, id);
      if (llConnectState == null) {
        break missingId;
      }

      id = R.id.ll_dev_info;
      LinearLayout llDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevInfo == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      // Assigned to ImageView: if ll_dot in the inflated layout is some other kind of view, this
      // line throws ClassCastException rather than taking the missing-id path.
      ImageView llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.ll_hr_container;
      LinearLayout llHrContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHrContainer == null) {
        break missingId;
      }

      id = R.id.ll_hrv_container;
      LinearLayout llHrvContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHrvContainer == null) {
        break missingId;
      }

      id = R.id.ll_menstrual_container;
      LinearLayout llMenstrualContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMenstrualContainer == null) {
        break missingId;
      }

      id = R.id.ll_mental_state_container;
      LinearLayout llMentalStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMentalStateContainer == null) {
        break missingId;
      }

      id = R.id.ll_pre_container;
      LinearLayout llPreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPreContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The view under refresh_layout must be a SmartRefreshLayout or a subclass of it.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_ltr;
      RelativeLayout rlLtr = ViewBindings.findChildViewById(rootView, id);
      if (rlLtr == null) {
        break missingId;
      }

      id = R.id.rl_no_dev;
      RelativeLayout rlNoDev = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDev == null) {
        break missingId;
      }

      id = R.id.rl_rtl;
      RelativeLayout rlRtl = ViewBindings.findChildViewById(rootView, id);
      if (rlRtl == null) {
        break missingId;
      }

      id = R.id.tv_electrical;
      TextView tvElectrical = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrical == null) {
        break missingId;
      }

      id = R.id.tv_recovery_score;
      TextView tvRecoveryScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryScore == null) {
        break missingId;
      }

      id = R.id.tv_release_syncing;
      TextView tvReleaseSyncing = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseSyncing == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_score_advice;
      TextView tvTotalScoreAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreAdvice == null) {
        break missingId;
      }

      // All thirty-six children are non-null here, and the arguments follow the constructor's
      // parameter list one to one. The root cast throws ClassCastException if the fragment_home
      // root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, batteryPb, batteryPbRtl, contentContainer, ivBatteryCharging, ivBatteryChargingRtl, ivRecoveryTriangle, ivRecoveryTriangle8, ivRecoveryTriangle16, ivRecoveryTriangle25, ivRecoveryTriangle32, ivRecoveryTriangle40, ivRecoveryTriangle50, ivRecoveryTriangle60, ivRecoveryTriangle70, ivRecoveryTriangle75, ivRecoveryTriangle80, ivRecoveryTriangle90, ivRecoveryTriangle100, llBoxyContainer, llConnectState, llDevInfo, llDot, llHrContainer, llHrvContainer, llMenstrualContainer, llMentalStateContainer, llPreContainer, refreshLayout, rlLtr, rlNoDev, rlRtl, tvElectrical, tvRecoveryScore, tvReleaseSyncing, tvStatus, tvTotalScoreAdvice);
    }
    // Reached only by a break. For example, if tv_status is absent, every view before it was
    // found, id equals R.id.tv_status, and tv_total_score_advice is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout that lacks a required id
    // fails at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
