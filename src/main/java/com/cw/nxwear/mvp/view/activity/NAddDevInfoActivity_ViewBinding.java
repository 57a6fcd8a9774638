/*
 * Finds the add-device button in the source view and forwards its debounced clicks to the
 * activity's onClick; unbind detaches the listener and clears the references.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class NAddDevInfoActivity_ViewBinding implements Unbinder {
  private NAddDevInfoActivity target;

  private View btAddDevView;

  @UiThread
  public NAddDevInfoActivity_ViewBinding(NAddDevInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NAddDevInfoActivity_ViewBinding(final NAddDevInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_addDev, "method 'onClick'");
    btAddDevView = view;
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
    // target is nulled on the first unbind, so any later call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btAddDevView.setOnClickListener(null);
    btAddDevView = null;
  }
}
