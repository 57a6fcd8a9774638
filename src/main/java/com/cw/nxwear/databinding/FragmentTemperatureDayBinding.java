/*
 * Gives typed, non-null references to the views of the fragment_temperature_day layout: a line
 * chart inside a horizontal scroll view, an included date selector, and text views for the current
 * value, unit, average, minimum, maximum, start time and axis labels. Both inflate overloads end
 * in bind, which looks up fourteen children by id in a fixed order. The included date selector is
 * found as a plain View and wrapped in its own LayoutDateSelectorBinding, which is then stored in
 * place of the view. The first missing id throws a NullPointerException carrying that view's
 * resource name; otherwise the root is cast to LinearLayout and the binding is built.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cw.nxwear.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentTemperatureDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart bcDayTemp;

  @NonNull
  public final HorizontalScrollView gestureRollView;

  /**
   * A nested binding, not a View; the date selector's children are reached through its fields and
   * its root through its getRoot().
   */
  @NonNull
  public final LayoutDateSelectorBinding includeCalender;

  @NonNull
  public final RelativeLayout rlUnderstandingTemp;

  @NonNull
  public final TextView tvAvgTemp;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvMax38;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMiddle37;

  @NonNull
  public final TextView tvMin37;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvTempValue;

  /**
   * Private so instances come only from bind, after every child, including the nested binding, has
   * been resolved.
   */
  private FragmentTemperatureDayBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart bcDayTemp,
      @NonNull HorizontalScrollView gestureRollView,
      @NonNull LayoutDateSelectorBinding includeCalender,
      @NonNull RelativeLayout rlUnderstandingTemp,
      @NonNull TextView tvAvgTemp,
      @NonNull TextView tvCheck,
      @NonNull TextView tvMax38,
      @NonNull TextView tvMaxTemp,
      @NonNull TextView tvMiddle37,
      @NonNull TextView tvMin37,
      @NonNull TextView tvMinTemp,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvTempUnit,
      @NonNull TextView tvTempValue) {
    this.rootView = rootView;
    this.bcDayTemp = bcDayTemp;
    this.gestureRollView = gestureRollView;
    this.includeCalender = includeCalender;
    this.rlUnderstandingTemp = rlUnderstandingTemp;
    this.tvAvgTemp = tvAvgTemp;
    this.tvCheck = tvCheck;
    this.tvMax38 = tvMax38;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMiddle37 = tvMiddle37;
    this.tvMin37 = tvMin37;
    this.tvMinTemp = tvMinTemp;
    this.tvStartTime = tvStartTime;
    this.tvTempUnit = tvTempUnit;
    this.tvTempValue = tvTempValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemperatureDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperatureDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on the inflater call: parent only supplies layout params, and addView
    // below attaches. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_temperature_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemperatureDayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the listed order; the first null breaks out with id still holding that view's
    // id.
    missingId: {
      id = R.id.bc_day_temp;
      LineChart bcDayTemp = ViewBindings.findChildViewById(rootView, id);
      if (bcDayTemp == null) {
        break missingId;
      }

      id = R.id.gesture_roll_view;
      HorizontalScrollView gestureRollView = ViewBindings.findChildViewById(rootView, id);
      if (gestureRollView == null) {
        break missingId;
      }

      id = R.id.includeCalender;
      // Found as a plain View; only the nested binding's bind needs to know the included layout's
      // root and children.
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before the remaining lookups. If, for
      // example, tv_temp_value is missing, this nested binding has already been built and is
      // simply dropped when the exception is thrown.
      LayoutDateSelectorBinding binding_includeCalender = LayoutDateSelectorBinding.bind(includeCalender);

      id = R.id.rl_understanding_temp;
      RelativeLayout rlUnderstandingTemp = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderstandingTemp == null) {
        break missingId;
      }

      id = R.id.tv_avg_temp;
      TextView tvAvgTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTemp == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_max38;
      TextView tvMax38 = ViewBindings.findChildViewById(rootView, id);
      if (tvMax38 == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_middle37;
      TextView tvMiddle37 = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle37 == null) {
        break missingId;
      }

      id = R.id.tv_min37;
      TextView tvMin37 = ViewBindings.findChildViewById(rootView, id);
      if (tvMin37 == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp_value;
      TextView tvTempValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTempValue == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after all lookups passed.
      return new FragmentTemperatureDayBinding((LinearLayout) rootView, bcDayTemp, gestureRollView, binding_includeCalender, rlUnderstandingTemp, tvAvgTemp, tvCheck, tvMax38, tvMaxTemp, tvMiddle37, tvMin37, tvMinTemp, tvStartTime, tvTempUnit, tvTempValue);
    }
    // Names the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
