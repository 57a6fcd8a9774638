/*
 * Looks up the language screen's title bar and list by id and assigns them to the activity's
 * fields, then sets them back to null on unbind. Each lookup fails with an exception if the id is
 * missing or the view has the wrong type.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class NLanguageSettingActivity_ViewBinding implements Unbinder {
  private NLanguageSettingActivity target;

  @UiThread
  public NLanguageSettingActivity_ViewBinding(NLanguageSettingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NLanguageSettingActivity_ViewBinding(NLanguageSettingActivity target, View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy so the fields can still be cleared after the binding's own reference is
    // dropped.
    NLanguageSettingActivity target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.recyclerView = null;
  }
}
