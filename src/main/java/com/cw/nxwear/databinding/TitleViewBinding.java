/*
 * Gives typed, non-null references to the title_view views: a left text, a title text and a right
 * text inside a LinearLayout root. Both inflate overloads end in bind, which requires all three
 * text views and throws a NullPointerException naming the first missing one. The root is stored
 * twice, as the private rootView returned by getRoot and as the public llMyTitle.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cw.nxwear.R;

/**
 * Binds title_view, the title bar that screens include as includeTitle; its root is ll_myTitle.
 */
public final class TitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot; it is not a separate child.
   */
  @NonNull
  public final LinearLayout llMyTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRightadd;

  @NonNull
  public final TextView tvTitle;

  private TitleViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMyTitle, @NonNull TextView tvLeft, @NonNull TextView tvRightadd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMyTitle = llMyTitle;
    this.tvLeft = tvLeft;
    this.tvRightadd = tvRightadd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on the inflater call: parent only supplies layout params, and addView
    // below attaches. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_rightadd;
      TextView tvRightadd = ViewBindings.findChildViewById(rootView, id);
      if (tvRightadd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast, not looked up, because it is the root and child lookup does not match the root. The
      // cast runs only after the three text views were found; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llMyTitle = (LinearLayout) rootView;

      return new TitleViewBinding((LinearLayout) rootView, llMyTitle, tvLeft, tvRightadd, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
