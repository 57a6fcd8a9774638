/*
 * Wires click handling for the music player screen. The constructor looks up six required views in
 * the given root and gives each a debouncing listener that forwards to
 * NMusicPlayerActivity.onClick. unbind removes those listeners and drops every reference. A lookup
 * throws if an id is missing from the layout, so the layout and the activity's click annotation
 * must name the same views.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class NMusicPlayerActivity_ViewBinding implements Unbinder {
  private NMusicPlayerActivity target;

  private View viewTvBack;

  private View viewIvCollect;

  private View viewPlayOrPause;

  private View viewPlayPre;

  private View viewPlayNext;

  private View viewLlPlayTime;

  @UiThread
  public NMusicPlayerActivity_ViewBinding(NMusicPlayerActivity target) {
    // When only the activity is given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NMusicPlayerActivity_ViewBinding(final NMusicPlayerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onClick'");
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_or_pause, "method 'onClick'");
    viewPlayOrPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_pre, "method 'onClick'");
    viewPlayPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_next, "method 'onClick'");
    viewPlayNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_time, "method 'onClick'");
    viewLlPlayTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the first call clears target. Clearing each listener stops
    // the views from keeping the activity reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewPlayOrPause.setOnClickListener(null);
    viewPlayOrPause = null;
    viewPlayPre.setOnClickListener(null);
    viewPlayPre = null;
    viewPlayNext.setOnClickListener(null);
    viewPlayNext = null;
    viewLlPlayTime.setOnClickListener(null);
    viewLlPlayTime = null;
  }
}
