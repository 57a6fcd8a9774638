/*
 * Holds the views of activity_detection_note: a StateButton and two image views under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which checks bt_nextStep,
 * iv_click and iv_close in that order. bind either returns a holder with all three or throws
 * naming the first one not found.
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
import com.nortaro.commonlib.widget.StateButton;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance is returned.
 */
public final class ActivityDetectionNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btNextStep;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivClose;

  private ActivityDetectionNoteBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btNextStep, @NonNull ImageView ivClick, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btNextStep = btNextStep;
    this.ivClick = ivClick;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectionNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when the caller asked for attaching; the manual addView below
    // does that, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_detection_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectionNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_nextStep;
      StateButton btNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btNextStep == null) {
        break missingId;
      }

      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new ActivityDetectionNoteBinding((LinearLayout) rootView, btNextStep, ivClick, ivClose);
    }
    // Example: if iv_click is missing, id was last set to R.id.iv_click, so iv_close is never
    // checked and the message reports com.cw.nxwear:id/iv_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
