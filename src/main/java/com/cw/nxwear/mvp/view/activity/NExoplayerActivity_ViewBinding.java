/*
 * Butter Knife-style binder that finds tv_back under a source view and sends its clicks,
 * debounced, to NExoplayerActivity.onClick. unbind detaches the listener and clears both
 * references.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class NExoplayerActivity_ViewBinding implements Unbinder {
  private NExoplayerActivity target;

  private View tvBackView;

  @UiThread
  public NExoplayerActivity_ViewBinding(NExoplayerActivity target) {
    // Uses the window's decor view as the search root, so tv_back can be anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NExoplayerActivity_ViewBinding(final NExoplayerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_back is missing; the message names the onClick method for diagnosis.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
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
    NExoplayerActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
