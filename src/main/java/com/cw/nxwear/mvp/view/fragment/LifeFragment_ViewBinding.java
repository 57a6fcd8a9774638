/*
 * Connects sixteen views in the life fragment's layout to LifeFragment.onClick. One of them, the
 * profile info view, also gets a long-click handler. The constructor finds each view by id, stores
 * it and attaches a debouncing click listener. unbind detaches all listeners, clears the fields
 * and rejects a second call.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class LifeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind nulls it. A null here means the bindings are already cleared.
   */
  private LifeFragment target;

  /**
   * Each view field exists so unbind can find the view and remove its listeners.
   */
  private View rlConnected;

  private View ivSwitch;

  private View civAutoHeartSet;

  private View civGesture;

  private View civMsgNotification;

  private View civPhoto;

  /**
   * The only view with two handlers, so unbind has to clear both of them.
   */
  private View pInfoView;

  private View civTarget;

  private View civUnit;

  private View civUseHelp;

  private View civMyOrder;

  private View civMore;

  private View civFamilyCare;

  private View civMsGames;

  private View tvOperationGuide;

  private View civTheme;

  /**
   * Must run on the UI thread. If any of the sixteen ids is missing from source, findRequiredView
   * throws and the views bound before it keep their listeners.
   */
  @UiThread
  public LifeFragment_ViewBinding(final LifeFragment fragment, View source) {
    this.target = fragment;

    View view;
    // The string names the bound method for the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_connected, "method 'onClick'");
    rlConnected = view;
    // Debouncing drops repeat clicks until the main thread resets the listener, so a fast double
    // tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onClick'");
    ivSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_autoHeartSet, "method 'onClick'");
    civAutoHeartSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_gesture, "method 'onClick'");
    civGesture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_msg_notification, "method 'onClick'");
    civMsgNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_photo, "method 'onClick'");
    civPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The description names both methods because this view feeds both onClick and onLongClick.
    view = Utils.findRequiredView(source, R.id.p_info_view, "method 'onClick' and method 'onLongClick'");
    pInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The long-click handler is a plain listener with no debouncing, and whatever onLongClick
    // returns is ignored.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        fragment.onLongClick(v);
        // Returning true consumes the long press, so the platform does not also deliver a click
        // for that touch.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_target, "method 'onClick'");
    civTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_unit, "method 'onClick'");
    civUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_use_help, "method 'onClick'");
    civUseHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_my_order, "method 'onClick'");
    civMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_more, "method 'onClick'");
    civMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_family_care, "method 'onClick'");
    civFamilyCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // Every click listener here calls the same onClick, so the fragment must tell the views apart
    // by the View it receives.
    view = Utils.findRequiredView(source, R.id.civ_ms_games, "method 'onClick'");
    civMsGames = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operation_guide, "method 'onClick'");
    tvOperationGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_theme, "method 'onClick'");
    civTheme = view;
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
    // A second unbind throws IllegalStateException rather than touching views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, which releases the fragment captured by
    // the listener.
    rlConnected.setOnClickListener(null);
    rlConnected = null;
    ivSwitch.setOnClickListener(null);
    ivSwitch = null;
    civAutoHeartSet.setOnClickListener(null);
    civAutoHeartSet = null;
    civGesture.setOnClickListener(null);
    civGesture = null;
    civMsgNotification.setOnClickListener(null);
    civMsgNotification = null;
    civPhoto.setOnClickListener(null);
    civPhoto = null;
    pInfoView.setOnClickListener(null);
    // The long-click listener is removed as well, or the view would still hold the fragment.
    pInfoView.setOnLongClickListener(null);
    pInfoView = null;
    civTarget.setOnClickListener(null);
    civTarget = null;
    civUnit.setOnClickListener(null);
    civUnit = null;
    civUseHelp.setOnClickListener(null);
    civUseHelp = null;
    civMyOrder.setOnClickListener(null);
    civMyOrder = null;
    civMore.setOnClickListener(null);
    civMore = null;
    civFamilyCare.setOnClickListener(null);
    civFamilyCare = null;
    civMsGames.setOnClickListener(null);
    civMsGames = null;
    tvOperationGuide.setOnClickListener(null);
    tvOperationGuide = null;
    civTheme.setOnClickListener(null);
    civTheme = null;
  }
}
