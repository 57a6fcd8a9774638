/*
 * Binds the layout_controller_bar layout. bind collects two text views for position and duration,
 * play and pause image views, and a DefaultTimeBar, all under a RelativeLayout root. inflate
 * creates that tree and calls bind. The binding keeps each view in a public final field and
 * exposes the root both through getRoot and through llRoot.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cw.nxwear.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class LayoutControllerBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView exoDuration;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final AppCompatTextView exoPosition;

  /**
   * A DefaultTimeBar from the ExoPlayer UI library, found by the exo_progress id.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * This is not a child lookup: bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout llRoot;

  private LayoutControllerBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView exoDuration, @NonNull ImageView exoPause,
      @NonNull ImageView exoPlay, @NonNull AppCompatTextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull RelativeLayout llRoot) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControllerBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent is given and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControllerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the root take layout params from the parent without being added to
    // it. The addView below then attaches it once, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_controller_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControllerBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.exo_duration;
      AppCompatTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      AppCompatTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // This cast runs only after all five children are found. So a root that is not a
      // RelativeLayout, but has every child, fails here with ClassCastException rather than with
      // the missing-view message.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      return new LayoutControllerBarBinding((RelativeLayout) rootView, exoDuration, exoPause,
          exoPlay, exoPosition, exoProgress, llRoot);
    }
    // The id kept at the break is turned into its resource name for the message. For example, it
    // would be R.id.exo_play if only that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
