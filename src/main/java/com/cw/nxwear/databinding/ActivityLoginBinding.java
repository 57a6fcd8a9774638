/*
 * Wraps an inflated login layout so its twenty child views can be read as typed, non-null fields
 * instead of repeated id lookups. Both inflate overloads end in bind, and a caller can also call
 * bind directly on a view it already has. bind finds each required child under the root and wraps
 * the included title through TitleViewBinding. Only after every lookup succeeds does bind call the
 * private constructor. If a child is missing, no instance is created and a NullPointerException
 * naming that id is thrown, so any binding that exists holds every view.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cw.nxwear.R;

/**
 * Binds activity_login: the e-mail form, the agreement row and the third-party sign-in buttons.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; bind casts the root to LinearLayout, so a layout whose
   * top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are set once in the constructor and never reassigned; each is non-null
   * because bind breaks out before construction whenever its lookup returns null.
   */
  @NonNull
  public final Button btLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etLoginEmail;

  @NonNull
  public final EditText etLoginPwd;

  /**
   * This is the binding of an included layout, not a view: TitleViewBinding.bind builds it from
   * the view found under R.id.includeTitle, and the title's own children are reached through it.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final TextView ivFbLogin;

  @NonNull
  public final TextView ivGoogleLogin;

  @NonNull
  public final TextView ivInputEmailClose;

  @NonNull
  public final TextView ivInputPassClose;

  @NonNull
  public final TextView ivQqLogin;

  @NonNull
  public final TextView ivWbLogin;

  @NonNull
  public final TextView ivWxLogin;

  @NonNull
  public final LinearLayout llCbAgree;

  @NonNull
  public final TextView tvAgreeTip;

  @NonNull
  public final TextView tvEmailErrorTip;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvNewUser;

  @NonNull
  public final TextView tvPwdErrorTip;

  @NonNull
  public final View viewErrorEmail;

  @NonNull
  public final View viewPwdError;

  /**
   * Only bind calls this, after every lookup has succeeded; parameters are in alphabetical order,
   * which differs from bind's lookup order, so match arguments by name when adding a view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin, @NonNull CheckBox cbAgree, @NonNull EditText etLoginEmail, @NonNull EditText etLoginPwd, @NonNull TitleViewBinding includeTitle, @NonNull TextView ivFbLogin, @NonNull TextView ivGoogleLogin, @NonNull TextView ivInputEmailClose, @NonNull TextView ivInputPassClose, @NonNull TextView ivQqLogin, @NonNull TextView ivWbLogin, @NonNull TextView ivWxLogin, @NonNull LinearLayout llCbAgree, @NonNull TextView tvAgreeTip, @NonNull TextView tvEmailErrorTip, @NonNull TextView tvForgotPassword, @NonNull TextView tvNewUser, @NonNull TextView tvPwdErrorTip, @NonNull View viewErrorEmail, @NonNull View viewPwdError) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.cbAgree = cbAgree;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPwd = etLoginPwd;
    this.includeTitle = includeTitle;
    this.ivFbLogin = ivFbLogin;
    this.ivGoogleLogin = ivGoogleLogin;
    this.ivInputEmailClose = ivInputEmailClose;
    this.ivInputPassClose = ivInputPassClose;
    this.ivQqLogin = ivQqLogin;
    this.ivWbLogin = ivWbLogin;
    this.ivWxLogin = ivWxLogin;
    this.llCbAgree = llCbAgree;
    this.tvAgreeTip = tvAgreeTip;
    this.tvEmailErrorTip = tvEmailErrorTip;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNewUser = tvNewUser;
    this.tvPwdErrorTip = tvPwdErrorTip;
    this.viewErrorEmail = viewErrorEmail;
    this.viewPwdError = viewPwdError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes produce no LayoutParams, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies
    // LayoutParams and the returned view is the layout root rather than the parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving this labeled block by break is the only way to reach the throw below; success
    // returns from inside it.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      // Lookups follow the form's order: title, email group, password group, links, login button,
      // agreement row, then third-party buttons. If several are missing, the message names the
      // earliest here; with et_login_email and bt_login both absent, it reports et_login_email.
      id = R.id.et_login_email;
      // The generic lookup result is cast at this assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      EditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.iv_input_email_close;
      TextView ivInputEmailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivInputEmailClose == null) {
        break missingId;
      }

      id = R.id.view_error_email;
      View viewErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_error_tip;
      TextView tvEmailErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorTip == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      EditText etLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.iv_input_pass_close;
      TextView ivInputPassClose = ViewBindings.findChildViewById(rootView, id);
      if (ivInputPassClose == null) {
        break missingId;
      }

      id = R.id.view_pwd_error;
      View viewPwdError = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdError == null) {
        break missingId;
      }

      id = R.id.tv_pwd_error_tip;
      TextView tvPwdErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_forgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.tv_new_user;
      TextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
        break missingId;
      }

      id = R.id.ll_cb_agree;
      LinearLayout llCbAgree = ViewBindings.findChildViewById(rootView, id);
      if (llCbAgree == null) {
        break missingId;
      }

      // cb_agree is searched from rootView like every other id, not from llCbAgree.
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree_tip;
      TextView tvAgreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTip == null) {
        break missingId;
      }

      id = R.id.iv_google_login;
      TextView ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      id = R.id.iv_fb_login;
      TextView ivFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivFbLogin == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      TextView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.iv_qq_login;
      TextView ivQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R.id.iv_wb_login;
      TextView ivWbLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWbLogin == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, btLogin, cbAgree, etLoginEmail, etLoginPwd, binding_includeTitle, ivFbLogin, ivGoogleLogin, ivInputEmailClose, ivInputPassClose, ivQqLogin, ivWbLogin, ivWxLogin, llCbAgree, tvAgreeTip, tvEmailErrorTip, tvForgotPassword, tvNewUser, tvPwdErrorTip, viewErrorEmail, viewPwdError);
    }
    // getResourceName turns the failing int id into a package:id/name string, such as one ending
    // in :id/bt_login, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means inflate and bind never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
