/*
 * Holds typed references to the activity_understanding_mcycle layout: its LinearLayout root and
 * one required LinearLayout child found by id. inflate creates the tree and passes it to bind.
 * bind either returns both references or throws a NullPointerException naming the missing id.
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

/**
 * Binds activity_understanding_mcycle; ll_heart_root holds the title bar.
 */
public final class ActivityUnderstandingMcycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout llHeartRoot;

  private ActivityUnderstandingMcycleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeartRoot) {
    this.rootView = rootView;
    this.llHeartRoot = llHeartRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnderstandingMcycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderstandingMcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies LayoutParams. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_understanding_mcycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnderstandingMcycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_heart_root;
      LinearLayout llHeartRoot = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRoot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityUnderstandingMcycleBinding((LinearLayout) rootView, llHeartRoot);
    }
    // When control arrives here, id still holds R.id.ll_heart_root, because that is the only
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
