/*
 * Binds NTempCalendarActivity's four view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root view. Each lookup fails when its id is absent or has the wrong type, and
 * the failure message names the field.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cw.nxwear.R;
import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.widget.CalenderSelectorBlackView;

public class NTempCalendarActivity_ViewBinding implements Unbinder {
  private NTempCalendarActivity target;

  @UiThread
  public NTempCalendarActivity_ViewBinding(NTempCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NTempCalendarActivity_ViewBinding(NTempCalendarActivity target, View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calenderSelectorView = Utils.findRequiredViewAsType(source, R.id.csv_calender, "field 'calenderSelectorView'", CalenderSelectorBlackView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NTempCalendarActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code that reads them must not run past
    // unbind.
    target.llTitle = null;
    target.tvDate = null;
    target.calendarView = null;
    target.calenderSelectorView = null;
  }
}
