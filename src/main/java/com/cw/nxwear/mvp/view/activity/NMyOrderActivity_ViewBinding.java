/*
 * Binds the order screen's refresh button. The constructor finds it in the given root, throwing if
 * it is absent, and attaches a debouncing listener that calls NMyOrderActivity.onClick; unbind
 * detaches it and may be called only once.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class NMyOrderActivity_ViewBinding implements Unbinder {
  private NMyOrderActivity target;

  private View viewBtRefresh;

  @UiThread
  public NMyOrderActivity_ViewBinding(NMyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NMyOrderActivity_ViewBinding(final NMyOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onClick'");
    viewBtRefresh = view;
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
    // target is nulled first, so a repeated unbind fails here instead of reaching the cleared view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtRefresh.setOnClickListener(null);
    viewBtRefresh = null;
  }
}
