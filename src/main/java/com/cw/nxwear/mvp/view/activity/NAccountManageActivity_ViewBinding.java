/*
 * Wires the email account and third-party login rows of the account screen to its onClick through
 * debounced click listeners, and keeps the rows so unbind can detach them. The single-argument
 * constructor binds against the activity's decor view. unbind clears the listeners and references
 * and throws if it is called a second time.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class NAccountManageActivity_ViewBinding implements Unbinder {
  private NAccountManageActivity target;

  private View civEmailAccountView;

  private View civThirdPartyLoginView;

  @UiThread
  public NAccountManageActivity_ViewBinding(NAccountManageActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NAccountManageActivity_ViewBinding(final NAccountManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.civ_email_account, "method 'onClick'");
    civEmailAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_third_party_login, "method 'onClick'");
    civThirdPartyLoginView = view;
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
    // target doubles as the bound flag: it is nulled on the first unbind, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    civEmailAccountView.setOnClickListener(null);
    civEmailAccountView = null;
    civThirdPartyLoginView.setOnClickListener(null);
    civThirdPartyLoginView = null;
  }
}
