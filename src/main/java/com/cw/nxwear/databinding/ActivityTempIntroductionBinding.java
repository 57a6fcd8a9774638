/*
 * Binds the activity_temp_introduction layout, whose top LinearLayout also fills the llHeartRoot
 * field, plus the included title bar as a nested TitleViewBinding. Both inflate overloads end in
 * bind, where the included title is the only child looked up and so the only id that can be
 * reported missing.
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

public final class ActivityTempIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  /**
   * Same object as the one getRoot returns, because bind assigns it by casting the root rather
   * than by a child lookup.
   */
  @NonNull
  public final LinearLayout llHeartRoot;

  private ActivityTempIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding includeTitle,
      @NonNull LinearLayout llHeartRoot) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llHeartRoot = llHeartRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_temp_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      // No search here. The root itself is this view, so it is cast directly, and a root that is
      // not a LinearLayout fails with ClassCastException.
      LinearLayout llHeartRoot = (LinearLayout) rootView;

      return new ActivityTempIntroductionBinding((LinearLayout) rootView, binding_includeTitle, llHeartRoot);
    }
    // Only includeTitle can lead here, since it is the sole id checked; the message names its
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
