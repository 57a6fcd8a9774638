/*
 * Connects the send-code label and the complete button to the activity's onClick through
 * debouncing click listeners, and undoes both connections in unbind.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class NForgotPasswordActivity_ViewBinding implements Unbinder {
  private NForgotPasswordActivity target;

  private View view7f0a0706;

  private View view7f0a00c8;

  @UiThread
  public NForgotPasswordActivity_ViewBinding(NForgotPasswordActivity target) {
    // With no root view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NForgotPasswordActivity_ViewBinding(final NForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under the source view, and the quoted text
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_smsverify, "method 'onClick'");
    view7f0a0706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "method 'onClick'");
    view7f0a00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0706.setOnClickListener(null);
    view7f0a0706 = null;
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
  }
}
