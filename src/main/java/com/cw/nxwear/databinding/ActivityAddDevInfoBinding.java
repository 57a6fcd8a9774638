/*
 * Holds the views of activity_add_dev_info: a button plus an included title bar that is wrapped in
 * its own TitleViewBinding. Both inflate overloads end in bind, which finds each child under the
 * root and binds the include. It throws with the resource name of the missing id if a lookup
 * returns null.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cw.nxwear.R;

/**
 * Binds activity_add_dev_info: title bar and the add-device button.
 */
public final class ActivityAddDevInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAddDev;

  /**
   * A nested binding rather than a View; the include's root is includeTitle.getRoot(), and its
   * inner views are reached through its fields.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  private ActivityAddDevInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btAddDev, @NonNull TitleViewBinding includeTitle) {
    this.rootView = rootView;
    this.btAddDev = btAddDev;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_dev_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDevInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_addDev;
      Button btAddDev = ViewBindings.findChildViewById(rootView, id);
      if (btAddDev == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is first found as a plain View and only then handed to TitleViewBinding.bind,
      // so a missing include is reported here under include_title.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      // The unchecked cast throws ClassCastException if the layout root is not a LinearLayout;
      // this happens only after all child lookups have succeeded.
      return new ActivityAddDevInfoBinding((LinearLayout) rootView, btAddDev, binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
