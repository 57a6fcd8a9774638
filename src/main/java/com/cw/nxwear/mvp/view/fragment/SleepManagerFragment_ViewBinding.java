/*
 * Wires the sleep screen's four clickable views to the fragment's onClick and undoes that wiring
 * on unbind. The constructor looks up each view by id in the given root, keeps a reference to it
 * and attaches a debouncing listener that forwards the clicked view. unbind clears the target,
 * then each listener and view reference, and may be called only once.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class SleepManagerFragment_ViewBinding implements Unbinder {
  private SleepManagerFragment target;

  private View rlSleepTop;

  private View ivSleepCalendar;

  private View tvSleepingMusic;

  private View tvSleepingCoach;

  /**
   * Each lookup uses findRequiredView, so a layout missing one of the four ids fails here rather
   * than leaving a view without a listener; the string names the method in that failure message.
   */
  @UiThread
  public SleepManagerFragment_ViewBinding(final SleepManagerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_sleep_top, "method 'onClick'");
    rlSleepTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sleep_calendar, "method 'onClick'");
    ivSleepCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sleeping_music, "method 'onClick'");
    tvSleepingMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sleeping_coach, "method 'onClick'");
    tvSleepingCoach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, which makes unbinding a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped so the views no longer call into a
    // fragment that has been unbound.
    rlSleepTop.setOnClickListener(null);
    rlSleepTop = null;
    ivSleepCalendar.setOnClickListener(null);
    ivSleepCalendar = null;
    tvSleepingMusic.setOnClickListener(null);
    tvSleepingMusic = null;
    tvSleepingCoach.setOnClickListener(null);
    tvSleepingCoach = null;
  }
}
