/*
 * Gives typed, non-null references to the views of the fragment_sleep_manager layout so callers
 * never call findViewById themselves. Both inflate overloads end in bind, which looks up each
 * required child by id and then builds the binding through the private constructor. A missing
 * child stops the lookup and throws a NullPointerException naming that view's resource. The root
 * is cast to SmartRefreshLayout and stored twice, as the private rootView and as the public
 * refreshLayout, so both refer to one object.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.viewpager.widget.ViewPager;
import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;

import com.cw.nxwear.R;

/**
 * Binds fragment_sleep_manager: the summary card (times, bar marker), the music/coach tabs and their pager, inside the refresh layout.
 */
public final class FragmentSleepManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RelativeLayout clProgress;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSleepStatus;

  @NonNull
  public final TextView tvSleepTimePeriod;

  @NonNull
  public final CheckedTextView tvSleepingCoach;

  @NonNull
  public final CheckedTextView tvSleepingMusic;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentSleepManagerBinding(@NonNull SmartRefreshLayout rootView, @NonNull RelativeLayout clProgress, @NonNull ImageView ivProgress, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvDuration, @NonNull TextView tvSleepStatus, @NonNull TextView tvSleepTimePeriod, @NonNull CheckedTextView tvSleepingCoach, @NonNull CheckedTextView tvSleepingMusic, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.ivProgress = ivProgress;
    this.refreshLayout = refreshLayout;
    this.tvDuration = tvDuration;
    this.tvSleepStatus = tvSleepStatus;
    this.tvSleepTimePeriod = tvSleepTimePeriod;
    this.tvSleepingCoach = tvSleepingCoach;
    this.tvSleepingMusic = tvSleepingMusic;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: a given parent only supplies layout params, and the explicit
    // addView below does the attaching. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sleep_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id holding the id just tried, so the code after the block reports
    // the first missing view in the order listed.
    missingId: {
      id = R.id.cl_progress;
      RelativeLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      // The root itself is refreshLayout; findChildViewById searches below the root, so the root
      // is cast instead of looked up. A root that is not a SmartRefreshLayout throws
      // ClassCastException here, after cl_progress and iv_progress were already found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_sleep_status;
      TextView tvSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStatus == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_period;
      TextView tvSleepTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_sleeping_coach;
      CheckedTextView tvSleepingCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepingCoach == null) {
        break missingId;
      }

      id = R.id.tv_sleeping_music;
      CheckedTextView tvSleepingMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepingMusic == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSleepManagerBinding((SmartRefreshLayout) rootView, clProgress, ivProgress, refreshLayout, tvDuration, tvSleepStatus, tvSleepTimePeriod, tvSleepingCoach, tvSleepingMusic, viewPager);
    }
    // getResourceName turns the numeric id into its resource name so the exception message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
