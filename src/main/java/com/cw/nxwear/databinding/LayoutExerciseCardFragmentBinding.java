/*
 * Binds layout_exercise_card_fragment, whose RelativeLayout root must contain an image view
 * iv_logo and a text view tv_sportName. bind finds both and hands them with the root to the
 * private constructor. The inflate methods create the tree and then call bind.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cw.nxwear.R;

public final class LayoutExerciseCardFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * bind assigns the root view here, so this field and getRoot give the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlTopRoot;

  @NonNull
  public final TextView tvSportName;

  private LayoutExerciseCardFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout rlTopRoot,
      @NonNull TextView tvSportName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlTopRoot = rlTopRoot;
    this.tvSportName = tvSportName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The root still gets the parent's layout params, and
    // addView below attaches it only on request, which fails if parent is null.
    View root = inflater.inflate(R.layout.layout_exercise_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseCardFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // This cast runs after iv_logo is found, so a root of the wrong type throws
      // ClassCastException at this point.
      RelativeLayout rlTopRoot = (RelativeLayout) rootView;

      id = R.id.tv_sportName;
      TextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      return new LayoutExerciseCardFragmentBinding((RelativeLayout) rootView, ivLogo, rlTopRoot,
          tvSportName);
    }
    // For example, if iv_logo exists but tv_sportName does not, id holds R.id.tv_sportName and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
