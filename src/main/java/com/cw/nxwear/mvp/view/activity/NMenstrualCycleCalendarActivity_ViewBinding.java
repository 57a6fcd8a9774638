/*
 * Binds NMenstrualCycleCalendarActivity's view fields to views found by id under a source view,
 * and routes debounced clicks on rl_understanding_mc to target.onClick. unbind reverses this by
 * nulling every bound field and removing the click listener, and it may run only once.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;
import com.cw.nxwear.widget.IosSwitchButton;
import com.haibin.calendarview.CalendarView;

public class NMenstrualCycleCalendarActivity_ViewBinding implements Unbinder {
  private NMenstrualCycleCalendarActivity target;

  private View rlUnderstandingMc;

  @UiThread
  public NMenstrualCycleCalendarActivity_ViewBinding(NMenstrualCycleCalendarActivity target) {
    // Uses the window's decor view as the source, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NMenstrualCycleCalendarActivity_ViewBinding(final NMenstrualCycleCalendarActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws IllegalStateException naming the field when an id is
    // missing or the view has the wrong type, rather than leaving the field null.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calenderView = Utils.findRequiredView(source, R.id.includeCalender, "field 'calenderView'");
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.sw_start_day, "field 'switchButton'", IosSwitchButton.class);
    target.tvPredictDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_predict_day_title, "field 'tvPredictDayTitle'", TextView.class);
    target.tvPredictDay = Utils.findRequiredViewAsType(source, R.id.tv_predict_day, "field 'tvPredictDay'", TextView.class);
    target.llPredictDay = Utils.findRequiredViewAsType(source, R.id.ll_period_day, "field 'llPredictDay'", LinearLayout.class);
    target.tvMcDay = Utils.findRequiredViewAsType(source, R.id.tv_mc_day, "field 'tvMcDay'", TextView.class);
    target.tvAvgDay = Utils.findRequiredViewAsType(source, R.id.tv_avg_day, "field 'tvAvgDay'", TextView.class);
    target.tvCollapsible = Utils.findRequiredViewAsType(source, R.id.tv_collapsible, "field 'tvCollapsible'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_understanding_mc, "method 'onClick'");
    rlUnderstandingMc = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not call onClick twice.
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
    NMenstrualCycleCalendarActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.calendarView = null;
    target.calenderView = null;
    target.switchButton = null;
    target.tvPredictDayTitle = null;
    target.tvPredictDay = null;
    target.llPredictDay = null;
    target.tvMcDay = null;
    target.tvAvgDay = null;
    target.tvCollapsible = null;

    // Removing the listener drops its reference to the activity, so the view cannot keep the
    // activity alive.
    rlUnderstandingMc.setOnClickListener(null);
    rlUnderstandingMc = null;
  }
}
