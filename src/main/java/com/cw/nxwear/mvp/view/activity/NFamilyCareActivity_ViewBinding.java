/*
 * Butter Knife-style binder that finds the add-family, QR code and refresh buttons under a source
 * view and sends each click, debounced, to NFamilyCareActivity.onClick, which switches on the view
 * id. The three views are kept so unbind can remove their listeners; target is nulled first, so
 * binding twice is caught.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class NFamilyCareActivity_ViewBinding implements Unbinder {
  private NFamilyCareActivity target;

  private View addFamilyView;

  private View qrCodeView;

  private View refreshView;

  @UiThread
  public NFamilyCareActivity_ViewBinding(NFamilyCareActivity target) {
    // Uses the window's decor view as the root, so the buttons can sit anywhere in the activity
    // layout, including the nested no-network panel that holds the refresh button.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NFamilyCareActivity_ViewBinding(final NFamilyCareActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws if its id is missing, so all three buttons must be present in
    // the inflated layout, or binding fails on the first one that is absent.
    view = Utils.findRequiredView(source, R.id.bt_add_family, "method 'onClick'");
    addFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qr_code, "method 'onClick'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onClick'");
    refreshView = view;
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
    NFamilyCareActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    addFamilyView.setOnClickListener(null);
    addFamilyView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
