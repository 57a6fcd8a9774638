/*
 * Makes ten login-screen views call the activity's one onClick method, each through a debouncing
 * listener. It also keeps each view so unbind can remove its listener. The view passed to onClick
 * is the one tapped, so the activity must tell the buttons apart by id. Unbind must be called only
 * once, and must be called after this constructor has finished.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class NLoginActivity_ViewBinding implements Unbinder {
  private NLoginActivity target;

  /**
   * These fields exist only so unbind can reach the views; the activity has no fields for them.
   */
  private View btLogin;

  private View tvForgotPassword;

  private View ivWxLogin;

  private View ivFbLogin;

  private View ivQqLogin;

  private View ivWbLogin;

  private View ivGoogleLogin;

  private View tvNewUser;

  private View ivInputEmailClose;

  private View ivInputPassClose;

  @UiThread
  public NLoginActivity_ViewBinding(NLoginActivity target) {
    // Searches the whole window from the decor view, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NLoginActivity_ViewBinding(final NLoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the method in the error thrown when this id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    btLogin = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, which guards
    // against double taps such as sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view on, so onClick can branch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgotPassword, "method 'onClick'");
    tvForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The social-login icons use the same pattern and the same handler as the login button.
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onClick'");
    ivWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fb_login, "method 'onClick'");
    ivFbLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onClick'");
    ivQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wb_login, "method 'onClick'");
    ivWbLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_google_login, "method 'onClick'");
    ivGoogleLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_user, "method 'onClick'");
    tvNewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_email_close, "method 'onClick'");
    ivInputEmailClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last view is bound the same way; a new clickable view needs a field, a binding block
    // here and a matching line in unbind.
    view = Utils.findRequiredView(source, R.id.iv_input_pass_close, "method 'onClick'");
    ivInputPassClose = view;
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
    // Checked first so a repeated unbind fails before touching views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases the anonymous classes that still hold the activity after
    // target is cleared.
    btLogin.setOnClickListener(null);
    btLogin = null;
    tvForgotPassword.setOnClickListener(null);
    tvForgotPassword = null;
    ivWxLogin.setOnClickListener(null);
    ivWxLogin = null;
    ivFbLogin.setOnClickListener(null);
    ivFbLogin = null;
    ivQqLogin.setOnClickListener(null);
    ivQqLogin = null;
    ivWbLogin.setOnClickListener(null);
    ivWbLogin = null;
    ivGoogleLogin.setOnClickListener(null);
    ivGoogleLogin = null;
    tvNewUser.setOnClickListener(null);
    tvNewUser = null;
    ivInputEmailClose.setOnClickListener(null);
    ivInputEmailClose = null;
    ivInputPassClose.setOnClickListener(null);
    ivInputPassClose = null;
  }
}
