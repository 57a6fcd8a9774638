/*
 * Connects the close icon, click icon and next-step button of NDetectionNoteActivity to its
 * onClick, finding each by id under a source view and wrapping it in a debouncing listener. The
 * view references are kept only so that unbind can clear those listeners. Each binding can be
 * unbound once.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class NDetectionNoteActivity_ViewBinding implements Unbinder {
  private NDetectionNoteActivity target;

  private View closeView;

  private View clickView;

  private View nextStepView;

  @UiThread
  public NDetectionNoteActivity_ViewBinding(NDetectionNoteActivity target) {
    // Uses the activity's decor view as the search root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NDetectionNoteActivity_ViewBinding(final NDetectionNoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with a message naming onClick, if an id is missing, so all three ids
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_click, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_nextStep, "method 'onClick'");
    nextStepView = view;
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
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
