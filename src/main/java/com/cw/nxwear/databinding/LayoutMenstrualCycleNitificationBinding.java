/*
 * Binds layout_menstrual_cycle_nitification. Its RelativeLayout root must hold a LinearLayout
 * ll_logo and two TextViews, textView and tv_close. inflate builds the tree and passes it to bind.
 * bind looks up the children in that order, throws on the first one absent, and otherwise fills
 * the final fields through the private constructor.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cw.nxwear.R;

public final class LayoutMenstrualCycleNitificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLogo;

  /**
   * Set to the root view by bind instead of by a lookup, so it is the same object as getRoot.
   */
  @NonNull
  public final RelativeLayout rlNotificationRoot;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvClose;

  private LayoutMenstrualCycleNitificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLogo, @NonNull RelativeLayout rlNotificationRoot,
      @NonNull TextView textView, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.llLogo = llLogo;
    this.rlNotificationRoot = rlNotificationRoot;
    this.textView = textView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenstrualCycleNitificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenstrualCycleNitificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. When attachToParent is true, the addView below
    // does the attaching, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_menstrual_cycle_nitification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenstrualCycleNitificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      // This cast comes after ll_logo is found. A root that is not a RelativeLayout throws
      // ClassCastException here, before textView is searched.
      RelativeLayout rlNotificationRoot = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new LayoutMenstrualCycleNitificationBinding((RelativeLayout) rootView, llLogo,
          rlNotificationRoot, textView, tvClose);
    }
    // If ll_logo is present but tv_close is missing, the break leaves R.id.tv_close in id, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
