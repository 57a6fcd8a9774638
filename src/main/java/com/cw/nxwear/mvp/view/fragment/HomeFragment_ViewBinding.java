/*
 * Connects six views in the home fragment's layout to HomeFragment.onClick, each through a
 * debouncing click listener. The constructor looks up each view by id, stores it and attaches a
 * listener. unbind later removes every listener and reference, and it may run only once.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each view is kept in a field only so unbind can detach its listener later.
   */
  private View ivNavigation;

  private View tvAdd;

  private View rlRecovery;

  private View rlNoCard;

  private View tvEditCard;

  private View tvAppName;

  /**
   * Must run on the UI thread. If any required id is missing from source, findRequiredView throws
   * and binding stops partway.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment fragment, View source) {
    this.target = fragment;

    View view;
    // The text names the bound method and is used in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onClick'");
    ivNavigation = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recovery, "method 'onClick'");
    rlRecovery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_card, "method 'onClick'");
    rlNoCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_card, "method 'onClick'");
    tvEditCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_name, "method 'onClick'");
    tvAppName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its captured reference to the fragment before the field is
    // cleared.
    ivNavigation.setOnClickListener(null);
    ivNavigation = null;
    tvAdd.setOnClickListener(null);
    tvAdd = null;
    rlRecovery.setOnClickListener(null);
    rlRecovery = null;
    rlNoCard.setOnClickListener(null);
    rlNoCard = null;
    tvEditCard.setOnClickListener(null);
    tvEditCard = null;
    tvAppName.setOnClickListener(null);
    tvAppName = null;
  }
}
