/*
 * Gives the music playback screen typed access to twelve child views under a RelativeLayout root.
 * The inflate overloads load activity_music_play and hand the root to bind. bind fetches each
 * child by id in alphabetical id order. It builds the binding only if all twelve are present;
 * otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaro.commonlib.widget.LabelsView;

import com.cw.nxwear.R;

/**
 * Binds activity_music_play: cover disc and needle, name, labels, price, timer label, seek bar with times, play/pause.
 */
public final class ActivityMusicPlayBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that type, and bind's final cast needs the layout's
   * top element to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivNeedle;

  /**
   * Typed as LabelsView from the shared widget library; the lookup assigns into that type, so the
   * layout must declare that class under labe_view.
   */
  @NonNull
  public final LabelsView labeView;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvPlayTime;

  /**
   * Private: instances come only from bind, which passes views in the same alphabetical order as
   * its lookups.
   */
  private ActivityMusicPlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentTime, @NonNull ImageView imageView, @NonNull ImageView ivBg, @NonNull ImageView ivCollect, @NonNull ImageView ivNeedle, @NonNull LabelsView labeView, @NonNull ImageView playOrPause, @NonNull SeekBar seekbar, @NonNull TextView totalTime, @NonNull TextView tvFree, @NonNull TextView tvMusicName, @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.imageView = imageView;
    this.ivBg = ivBg;
    this.ivCollect = ivCollect;
    this.ivNeedle = ivNeedle;
    this.labeView = labeView;
    this.playOrPause = playOrPause;
    this.seekbar = seekbar;
    this.totalTime = totalTime;
    this.tvFree = tvFree;
    this.tvMusicName = tvMusicName;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams, and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape LayoutParams while the
    // returned view stays the layout root; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it names the view that was not found.
    int id;
    // Success returns inside this block; a break falls through to the throw. Example: if seekbar
    // is missing, the first seven lookups pass, the break leaves id equal to R.id.seekbar, and the
    // later ids are never checked.
    missingId: {
      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_needle;
      ImageView ivNeedle = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedle == null) {
        break missingId;
      }

      id = R.id.labe_view;
      // The generic result is cast on assignment; a view of another class under labe_view throws
      // ClassCastException here instead of breaking out.
      LabelsView labeView = ViewBindings.findChildViewById(rootView, id);
      if (labeView == null) {
        break missingId;
      }

      id = R.id.play_or_pause;
      ImageView playOrPause = ViewBindings.findChildViewById(rootView, id);
      if (playOrPause == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      return new ActivityMusicPlayBinding((RelativeLayout) rootView, currentTime, imageView, ivBg, ivCollect, ivNeedle, labeView, playOrPause, seekbar, totalTime, tvFree, tvMusicName, tvPlayTime);
    }
    // Resolves the failing int id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
