/*
 * Gives typed, non-null references to the views of the fragment_sports layout: three tiles, each a
 * LinearLayout with an image and a text, plus three action TextViews and a refresh-time label.
 * Both inflate overloads end in bind, which checks thirteen child ids in a fixed order and throws
 * a NullPointerException naming the first one absent. Only after every lookup succeeds is the root
 * cast to LinearLayout and the binding built.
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

/**
 * Binds fragment_sports: the three sport tiles, the GO, target and record buttons and the "updated" label.
 */
public final class FragmentSportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCycling;

  /**
   * Typed TextView despite its prefix, as are ivRecord and ivTarget; the layout must hold a
   * TextView or subclass at that id, since the generic lookup's result is cast on assignment and
   * another type throws ClassCastException.
   */
  @NonNull
  public final TextView ivGo;

  @NonNull
  public final TextView ivRecord;

  @NonNull
  public final ImageView ivRun;

  @NonNull
  public final TextView ivTarget;

  @NonNull
  public final ImageView ivWalking;

  @NonNull
  public final LinearLayout llCyclingView;

  @NonNull
  public final LinearLayout llRunView;

  @NonNull
  public final LinearLayout llWalkingView;

  @NonNull
  public final TextView tvCycling;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvWalking;

  /**
   * Private so instances come only from bind, after all thirteen lookups have succeeded.
   */
  private FragmentSportsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCycling,
      @NonNull TextView ivGo, @NonNull TextView ivRecord, @NonNull ImageView ivRun,
      @NonNull TextView ivTarget, @NonNull ImageView ivWalking,
      @NonNull LinearLayout llCyclingView, @NonNull LinearLayout llRunView,
      @NonNull LinearLayout llWalkingView, @NonNull TextView tvCycling,
      @NonNull TextView tvRefreshTime, @NonNull TextView tvRun, @NonNull TextView tvWalking) {
    this.rootView = rootView;
    this.ivCycling = ivCycling;
    this.ivGo = ivGo;
    this.ivRecord = ivRecord;
    this.ivRun = ivRun;
    this.ivTarget = ivTarget;
    this.ivWalking = ivWalking;
    this.llCyclingView = llCyclingView;
    this.llRunView = llRunView;
    this.llWalkingView = llWalkingView;
    this.tvCycling = tvCycling;
    this.tvRefreshTime = tvRefreshTime;
    this.tvRun = tvRun;
    this.tvWalking = tvWalking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on the inflater call: parent only supplies layout params, and addView
    // below attaches. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order; the first null breaks out with id still set to that view's
    // id, and later lookups are skipped.
    missingId: {
      id = R.id.iv_cycling;
      ImageView ivCycling = ViewBindings.findChildViewById(rootView, id);
      if (ivCycling == null) {
        break missingId;
      }

      // Assigned to a TextView, so a view of an unrelated type at iv_go fails here with
      // ClassCastException rather than through the missing-view path.
      id = R.id.iv_go;
      TextView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_record;
      TextView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_run;
      ImageView ivRun = ViewBindings.findChildViewById(rootView, id);
      if (ivRun == null) {
        break missingId;
      }

      id = R.id.iv_target;
      TextView ivTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.iv_walking;
      ImageView ivWalking = ViewBindings.findChildViewById(rootView, id);
      if (ivWalking == null) {
        break missingId;
      }

      id = R.id.ll_cycling_view;
      LinearLayout llCyclingView = ViewBindings.findChildViewById(rootView, id);
      if (llCyclingView == null) {
        break missingId;
      }

      id = R.id.ll_run_view;
      LinearLayout llRunView = ViewBindings.findChildViewById(rootView, id);
      if (llRunView == null) {
        break missingId;
      }

      id = R.id.ll_walking_view;
      LinearLayout llWalkingView = ViewBindings.findChildViewById(rootView, id);
      if (llWalkingView == null) {
        break missingId;
      }

      id = R.id.tv_cycling;
      TextView tvCycling = ViewBindings.findChildViewById(rootView, id);
      if (tvCycling == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_run;
      TextView tvRun = ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tv_walking;
      TextView tvWalking = ViewBindings.findChildViewById(rootView, id);
      if (tvWalking == null) {
        break missingId;
      }

      // The root is not looked up but cast; a root that is not a LinearLayout throws
      // ClassCastException here, after all child lookups passed.
      return new FragmentSportsBinding((LinearLayout) rootView, ivCycling, ivGo, ivRecord, ivRun,
          ivTarget, ivWalking, llCyclingView, llRunView, llWalkingView, tvCycling, tvRefreshTime,
          tvRun, tvWalking);
    }
    // Converts the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
