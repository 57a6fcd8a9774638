/*
 * Binds the sports screen's clickable views to one handler, SportsFragment.onClick, which decides
 * what to do by view id. The constructor must get a root view whose layout contains every id. Each
 * listener is wrapped for debouncing. unbind may be called once, and a second call throws.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

/**
 * Connects seven clickable views to SportsFragment.onClick and keeps each view so unbind can detach
 * its listener.
 */
public class SportsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the clicks. It is set to null by unbind, and that null is also how
   * a repeated unbind is detected.
   */
  private SportsFragment target;

  private View view7f0a03a4;

  private View view7f0a03b6;

  private View view7f0a036d;

  private View view7f0a032a;

  private View view7f0a02cc;

  private View view7f0a02ff;

  private View view7f0b032f;

  @UiThread
  public SportsFragment_ViewBinding(final SportsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming 'onClick' if the layout lacks the id, so all
    // seven ids must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.ll_run_view, "method 'onClick'");
    view7f0a03a4 = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wrapper forwards the clicked view unchanged, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_walking_view, "method 'onClick'");
    view7f0a03b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cycling_view, "method 'onClick'");
    view7f0a036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_target, "method 'onClick'");
    view7f0a032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go, "method 'onClick'");
    view7f0a02cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "method 'onClick'");
    view7f0a02ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sports_calendar, "method 'onClick'");
    view7f0b032f = view;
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
    // A second call fails here instead of clearing listeners that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed and its reference dropped, so the views stop holding the fragment
    // through the anonymous listener.
    view7f0a03a4.setOnClickListener(null);
    view7f0a03a4 = null;
    view7f0a03b6.setOnClickListener(null);
    view7f0a03b6 = null;
    view7f0a036d.setOnClickListener(null);
    view7f0a036d = null;
    view7f0a032a.setOnClickListener(null);
    view7f0a032a = null;
    view7f0a02cc.setOnClickListener(null);
    view7f0a02cc = null;
    view7f0a02ff.setOnClickListener(null);
    view7f0a02ff = null;
    view7f0b032f.setOnClickListener(null);
    view7f0b032f = null;
  }
}
