/*
 * Holds the views of activity_account_manage, two custom item rows under a LinearLayout root.
 * Inflating goes through bind, which looks up each row under the root and fails fast with the
 * resource name of the missing id if either row is absent. On success the holder exposes the rows
 * as final fields and the root through getRoot().
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cw.nxwear.R;
import com.cw.nxwear.widget.CustomItemView;

/**
 * Binds activity_account_manage: the e-mail account row and the third-party login row; the root is ll_root.
 */
public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomItemView civEmailAccount;

  @NonNull
  public final CustomItemView civThirdPartyLogin;

  /**
   * Same object as rootView: the root is reused rather than looked up, because findChildViewById
   * searches only below the view it is given.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ActivityAccountManageBinding(@NonNull LinearLayout rootView, @NonNull CustomItemView civEmailAccount, @NonNull CustomItemView civThirdPartyLogin, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.civEmailAccount = civEmailAccount;
    this.civThirdPartyLogin = civThirdPartyLogin;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.civ_email_account;
      CustomItemView civEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (civEmailAccount == null) {
        break missingId;
      }

      id = R.id.civ_third_party_login;
      CustomItemView civThirdPartyLogin = ViewBindings.findChildViewById(rootView, id);
      if (civThirdPartyLogin == null) {
        break missingId;
      }

      LinearLayout llRoot = (LinearLayout) rootView;

      return new ActivityAccountManageBinding((LinearLayout) rootView, civEmailAccount, civThirdPartyLogin, llRoot);
    }
    // Only a break leads here, so id holds the first missing child. For example, a missing
    // civ_email_account stops the search before civ_third_party_login is checked, and the message
    // ends with com.cw.nxwear:id/civ_email_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
