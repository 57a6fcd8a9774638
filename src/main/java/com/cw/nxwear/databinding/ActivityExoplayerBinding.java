/*
 * Holds the views of activity_exoplayer: a back text view and a PlayerView from ExoPlayer, under a
 * RelativeLayout root. Inflating goes through bind, which finds both children below the root and
 * returns the holder. If a child is missing, it throws with the resource name of the first one
 * missing.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cw.nxwear.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds activity_exoplayer (written by hand in the style of the generated view-binding classes).
 */
public final class ActivityExoplayerBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot() returns it without a cast. bind's cast throws
   * ClassCastException if the layout root is another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBack;

  /**
   * Only the view is held here; no player is created or attached by this class.
   */
  @NonNull
  public final PlayerView videoView;

  private ActivityExoplayerBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBack, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExoplayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityExoplayerBinding((RelativeLayout) rootView, tvBack, videoView);
    }
    // Example: with tv_back present and videoView absent, id ends as R.id.videoView and the
    // message ends with com.cw.nxwear:id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
