/*
 * Holds typed references to the fragment_heart_rate_var_day layout under a LinearLayout root: a
 * LineChart, an included date-selector layout, two LinearLayouts, a RelativeLayout and seven
 * TextViews. inflate builds the tree and passes it to bind. bind looks the children up by id in
 * field order and stops at the first one missing, throwing a NullPointerException with its
 * resource name. The included layout is found as a plain View and then wrapped by
 * LayoutDateSelectorBinding.bind, so the public field exposes that nested binding rather than the
 * view. The constructor is private, so instances come only from bind.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cw.nxwear.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentHeartRateVarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a binding, not a View; reach the included layout's children through this object. bind
   * builds it from the view with id includeCalender.
   */
  @NonNull
  public final LayoutDateSelectorBinding includeCalender;

  /**
   * Looked up under the id line_chart. The generic lookup result is assigned straight to
   * LineChart, so a view of another type under that id throws ClassCastException instead of
   * reaching the missing-id path.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final LinearLayout llOpDefault;

  @NonNull
  public final RelativeLayout rlUnderstandingHeartVar;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCollapsible;

  @NonNull
  public final TextView tvDefaultHeartV;

  @NonNull
  public final TextView tvDefaultStartTime;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvHeartSub;

  @NonNull
  public final TextView tvStartTime;

  private FragmentHeartRateVarDayBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDateSelectorBinding includeCalender,
      @NonNull LineChart lineChart,
      @NonNull LinearLayout llOp,
      @NonNull LinearLayout llOpDefault,
      @NonNull RelativeLayout rlUnderstandingHeartVar,
      @NonNull TextView tvCheck,
      @NonNull TextView tvCollapsible,
      @NonNull TextView tvDefaultHeartV,
      @NonNull TextView tvDefaultStartTime,
      @NonNull TextView tvHeart,
      @NonNull TextView tvHeartSub,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.includeCalender = includeCalender;
    this.lineChart = lineChart;
    this.llOp = llOp;
    this.llOpDefault = llOpDefault;
    this.rlUnderstandingHeartVar = rlUnderstandingHeartVar;
    this.tvCheck = tvCheck;
    this.tvCollapsible = tvCollapsible;
    this.tvDefaultHeartV = tvDefaultHeartV;
    this.tvDefaultStartTime = tvDefaultStartTime;
    this.tvHeart = tvHeart;
    this.tvHeartSub = tvHeartSub;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateVarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created without parent LayoutParams and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateVarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_heart_rate_var_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the root is already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateVarDayBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.includeCalender;
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // The nested bind runs before the chart lookup and the ones after it, so anything it throws
      // propagates from here and the later ids are never checked.
      LayoutDateSelectorBinding binding_includeCalender = LayoutDateSelectorBinding.bind(includeCalender);

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = ViewBindings.findChildViewById(rootView, id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.ll_op_default;
      LinearLayout llOpDefault = ViewBindings.findChildViewById(rootView, id);
      if (llOpDefault == null) {
        break missingId;
      }

      id = R.id.rl_understanding_heart_var;
      RelativeLayout rlUnderstandingHeartVar = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderstandingHeartVar == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_collapsible;
      TextView tvCollapsible = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsible == null) {
        break missingId;
      }

      id = R.id.tv_default_heart_v;
      TextView tvDefaultHeartV = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultHeartV == null) {
        break missingId;
      }

      id = R.id.tv_default_start_time;
      TextView tvDefaultStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultStartTime == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_heart_sub;
      TextView tvHeartSub = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartSub == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // All twelve children are non-null by now. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentHeartRateVarDayBinding((LinearLayout) rootView, binding_includeCalender, lineChart, llOp, llOpDefault, rlUnderstandingHeartVar, tvCheck, tvCollapsible, tvDefaultHeartV, tvDefaultStartTime, tvHeart, tvHeartSub, tvStartTime);
    }
    // Reached only through a break. For example, if tv_heart is absent, id still equals
    // R.id.tv_heart and the message ends with that resource's name; tv_heart_sub and tv_start_time
    // were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
