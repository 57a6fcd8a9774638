/*
 * Holds the views of activity_forgot_password under a LinearLayout root: an included title bar,
 * the e-mail, code and two password inputs, their error marker views and tip texts, the code-send
 * text and the complete button. Both inflate overloads pass the inflated tree to bind. bind
 * resolves seventeen children, wraps the title include in a TitleViewBinding, and throws naming
 * the first one it cannot find. bind looks children up in one order but calls the constructor in
 * field order, so the two sequences differ.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cw.nxwear.R;

/**
 * Binds activity_forgot_password: e-mail, code with its send link, new password twice, and the complete button.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btComplete;

  /**
   * The four EditText fields are distinct views found under separate ids; each keeps its own text
   * and listeners.
   */
  @NonNull
  public final EditText etLoginEmail;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final EditText etLoginPwdAgain;

  @NonNull
  public final EditText etSmsverify;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPasswordAgain;

  @NonNull
  public final TextView tvEmailErrorTip;

  @NonNull
  public final TextView tvPwdErrorTip;

  @NonNull
  public final TextView tvSmsverify;

  @NonNull
  public final TextView tvVCodeErrorTip;

  /**
   * The four error markers are typed only as View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View viewCodeError;

  @NonNull
  public final View viewEmailError;

  @NonNull
  public final View viewPwdError;

  @NonNull
  public final View viewPwdError2;

  /**
   * Arguments arrive in field order. Same-typed slots (four EditTexts, four Views, four TextViews)
   * would still compile if swapped and would silently bind the wrong views, so the call in bind
   * must match this order.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btComplete, @NonNull EditText etLoginEmail, @NonNull EditText etLoginPwd, @NonNull EditText etLoginPwdAgain, @NonNull EditText etSmsverify, @NonNull TitleViewBinding includeTitle, @NonNull LinearLayout llVerify, @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlPasswordAgain, @NonNull TextView tvEmailErrorTip, @NonNull TextView tvPwdErrorTip, @NonNull TextView tvSmsverify, @NonNull TextView tvVCodeErrorTip, @NonNull View viewCodeError, @NonNull View viewEmailError, @NonNull View viewPwdError, @NonNull View viewPwdError2) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPwd = etLoginPwd;
    this.etLoginPwdAgain = etLoginPwdAgain;
    this.etSmsverify = etSmsverify;
    this.includeTitle = includeTitle;
    this.llVerify = llVerify;
    this.rlPassword = rlPassword;
    this.rlPasswordAgain = rlPasswordAgain;
    this.tvEmailErrorTip = tvEmailErrorTip;
    this.tvPwdErrorTip = tvPwdErrorTip;
    this.tvSmsverify = tvSmsverify;
    this.tvVCodeErrorTip = tvVCodeErrorTip;
    this.viewCodeError = viewCodeError;
    this.viewEmailError = viewEmailError;
    this.viewPwdError = viewPwdError;
    this.viewPwdError2 = viewPwdError2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, addView below attaches the view
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // includeTitle is checked first, so a missing title is reported even when every input
      // exists.
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // TitleViewBinding.bind runs only after the include was found; the nested binding replaces
      // the raw View in the holder.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.et_login_email;
      EditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.view_email_error;
      View viewEmailError = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailError == null) {
        break missingId;
      }

      id = R.id.tv_email_error_tip;
      TextView tvEmailErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorTip == null) {
        break missingId;
      }

      id = R.id.ll_verify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      // The code input and its send text are found from rootView, not from llVerify, so they need
      // only sit somewhere below the root.
      id = R.id.et_smsverify;
      EditText etSmsverify = ViewBindings.findChildViewById(rootView, id);
      if (etSmsverify == null) {
        break missingId;
      }

      id = R.id.tv_smsverify;
      TextView tvSmsverify = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsverify == null) {
        break missingId;
      }

      id = R.id.view_code_error;
      View viewCodeError = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeError == null) {
        break missingId;
      }

      id = R.id.tv_v_code_error_tip;
      TextView tvVCodeErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVCodeErrorTip == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      EditText etLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.view_pwd_error;
      View viewPwdError = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdError == null) {
        break missingId;
      }

      // The repeated-password row is resolved in the same way as the first, with its own input and
      // its own marker, viewPwdError2.
      id = R.id.rl_password_again;
      RelativeLayout rlPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_login_pwd_again;
      EditText etLoginPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwdAgain == null) {
        break missingId;
      }

      id = R.id.view_pwd_error2;
      View viewPwdError2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdError2 == null) {
        break missingId;
      }

      id = R.id.tv_pwd_error_tip;
      TextView tvPwdErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdErrorTip == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      Button btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, after all
      // seventeen lookups have passed.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btComplete, etLoginEmail, etLoginPwd, etLoginPwdAgain, etSmsverify, binding_includeTitle, llVerify, rlPassword, rlPasswordAgain, tvEmailErrorTip, tvPwdErrorTip, tvSmsverify, tvVCodeErrorTip, viewCodeError, viewEmailError, viewPwdError, viewPwdError2);
    }
    // Example: if rl_password_again and bt_complete are both missing, rl_password_again is checked
    // earlier, so the message is "Missing required view with ID:
    // com.cw.nxwear:id/rl_password_again" and bt_complete is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
