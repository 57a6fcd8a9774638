/*
 * Connects NThemeActivity's three theme rows to its onClick method, and disconnects them later.
 * Each row is found by id in the given root and kept in a field. Each row gets a
 * DebouncingOnClickListener that forwards the view to target.onClick, where the switch on the view
 * id picks the mode offered. unbind removes all three listeners and drops the references.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class NThemeActivity_ViewBinding implements Unbinder {
  private NThemeActivity target;

  private View viewFollowSystem;

  private View viewDarkMode;

  private View viewLightMode;

  @UiThread
  public NThemeActivity_ViewBinding(NThemeActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NThemeActivity_ViewBinding(final NThemeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing, and the message names the onClick method it was bound
    // for.
    view = Utils.findRequiredView(source, R.id.ll_follow_system, "method 'onClick'");
    viewFollowSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dark_mode, "method 'onClick'");
    viewDarkMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_light_mode, "method 'onClick'");
    viewLightMode = view;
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
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops a late tap from reaching the activity after unbinding.
    viewFollowSystem.setOnClickListener(null);
    viewFollowSystem = null;
    viewDarkMode.setOnClickListener(null);
    viewDarkMode = null;
    viewLightMode.setOnClickListener(null);
    viewLightMode = null;
  }
}
