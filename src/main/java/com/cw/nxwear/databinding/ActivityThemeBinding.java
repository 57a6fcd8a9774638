/*
 * Holds typed references to the views of the activity_theme layout: a LinearLayout root and three
 * ImageViews found beneath it by id. inflate builds the view tree and passes it to bind. bind
 * either returns an instance with every field filled, or throws a NullPointerException that names
 * the first id it could not find.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cw.nxwear.R;

/**
 * Binds activity_theme (written by hand in the style of the generated view-binding classes).
 */
public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDarkMode;

  @NonNull
  public final ImageView ivFollowSystem;

  @NonNull
  public final ImageView ivLightMode;

  /**
   * This is the same object as rootView. bind casts the root itself rather than looking it up,
   * because ViewBindings.findChildViewById searches only descendants and would never return the
   * root.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ActivityThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDarkMode, @NonNull ImageView ivFollowSystem, @NonNull ImageView ivLightMode, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivDarkMode = ivDarkMode;
    this.ivFollowSystem = ivFollowSystem;
    this.ivLightMode = ivLightMode;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is inflated without parent LayoutParams and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent.
    // Attaching is done separately below, and a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that after a break it still holds the id of the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.iv_dark_mode;
      ImageView ivDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkMode == null) {
        break missingId;
      }

      id = R.id.iv_follow_system;
      ImageView ivFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowSystem == null) {
        break missingId;
      }

      id = R.id.iv_light_mode;
      ImageView ivLightMode = ViewBindings.findChildViewById(rootView, id);
      if (ivLightMode == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ActivityThemeBinding((LinearLayout) rootView, ivDarkMode, ivFollowSystem, ivLightMode, llRoot);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
