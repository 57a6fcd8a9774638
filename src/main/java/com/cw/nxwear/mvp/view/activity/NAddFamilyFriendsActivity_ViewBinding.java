/*
 * Connects NAddFamilyFriendsActivity's views. It stores the title row in the activity's llTitle
 * field and routes clicks on the user-search and scan buttons to the activity's onClick. Both
 * click listeners are debounced, and unbind detaches them and clears every reference so the views
 * can be released.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

/**
 * Binds the title row and connects the user-search and scan rows to NAddFamilyFriendsActivity.onClick.
 */
public class NAddFamilyFriendsActivity_ViewBinding implements Unbinder {
  private NAddFamilyFriendsActivity target;

  private View userAddView;

  private View scanAddView;

  @UiThread
  public NAddFamilyFriendsActivity_ViewBinding(NAddFamilyFriendsActivity target) {
    // Binds against the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NAddFamilyFriendsActivity_ViewBinding(final NAddFamilyFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its id is missing from the layout, naming the field or method
    // in the message.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.civ_user_add, "method 'onClick'");
    userAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_scan_add, "method 'onClick'");
    scanAddView = view;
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
    NAddFamilyFriendsActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;

    userAddView.setOnClickListener(null);
    userAddView = null;
    scanAddView.setOnClickListener(null);
    scanAddView = null;
  }
}
