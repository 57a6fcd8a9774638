/*
 * Looks up NGestureConfigActivity's view fields by id in a source view, and routes clicks on the
 * gesture-description row to target.onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the source. unbind clears every bound field and the
 * row's listener. It may run only once: a second call throws.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;
import com.cw.nxwear.widget.IosSwitchButton;

/**
 * Binds the switch, line, list, row title and title bar, and connects the description row to
 * NGestureConfigActivity.onClick.
 */
public class NGestureConfigActivity_ViewBinding implements Unbinder {
  private NGestureConfigActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View gestureDesView;

  @UiThread
  public NGestureConfigActivity_ViewBinding(NGestureConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NGestureConfigActivity_ViewBinding(final NGestureConfigActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing from the source or the view has the
    // wrong type. The string names the field in that error message.
    target.swGesture = Utils.findRequiredViewAsType(source, R.id.sw_gc, "field 'swGesture'", IosSwitchButton.class);
    target.devLine = Utils.findRequiredView(source, R.id.view_line, "field 'devLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_gesture_des, "method 'onClick'");
    gestureDesView = view;
    // The debouncing listener ignores repeat clicks until its posted re-enable runs, so a fast
    // double tap calls onClick once.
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
    NGestureConfigActivity target = this.target;
    // Makes a second unbind fail loudly instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swGesture = null;
    target.devLine = null;
    target.recyclerView = null;
    target.itemTitle = null;
    target.llTitle = null;

    gestureDesView.setOnClickListener(null);
    gestureDesView = null;
  }
}
