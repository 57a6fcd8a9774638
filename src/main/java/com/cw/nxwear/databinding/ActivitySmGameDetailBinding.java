/*
 * Wraps the activity_sm_game_detail layout in a typed holder, so callers reach its banner list,
 * indicator, buttons, pay panel and instruction texts without repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves each required child, wraps the
 * included title in a TitleViewBinding, and only then calls the private constructor. A returned
 * binding therefore holds no null field. If a view is absent, bind throws a NullPointerException
 * that names the first missing id it checked.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cw.nxwear.R;
import com.cw.nxwear.widget.CircleIndicator;

/**
 * Binds activity_sm_game_detail (written by hand in the style of the generated view-binding classes).
 */
public final class ActivitySmGameDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bannerNew;

  @NonNull
  public final Button btBuy;

  @NonNull
  public final Button btMembership;

  @NonNull
  public final Button btStartGame;

  @NonNull
  public final CircleIndicator circleIndicator;

  /**
   * Nested binding for the included title layout, not a raw View; the title's own views are
   * reached through this object.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final LinearLayout llPayView;

  @NonNull
  public final TextView tvGameInstructions;

  @NonNull
  public final TextView tvInstructions;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * null-checked there.
   */
  private ActivitySmGameDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bannerNew, @NonNull Button btBuy, @NonNull Button btMembership, @NonNull Button btStartGame, @NonNull CircleIndicator circleIndicator, @NonNull TitleViewBinding includeTitle, @NonNull LinearLayout llPayView, @NonNull TextView tvGameInstructions, @NonNull TextView tvInstructions) {
    this.rootView = rootView;
    this.bannerNew = bannerNew;
    this.btBuy = btBuy;
    this.btMembership = btMembership;
    this.btStartGame = btStartGame;
    this.circleIndicator = circleIndicator;
    this.includeTitle = includeTitle;
    this.llPayView = llPayView;
    this.tvGameInstructions = tvGameInstructions;
    this.tvInstructions = tvInstructions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. attachToRoot stays false,
    // and attaching is done by hand below, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sm_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmGameDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.banner_new;
      RecyclerView bannerNew = ViewBindings.findChildViewById(rootView, id);
      if (bannerNew == null) {
        break missingId;
      }

      id = R.id.bt_buy;
      Button btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.bt_membership;
      Button btMembership = ViewBindings.findChildViewById(rootView, id);
      if (btMembership == null) {
        break missingId;
      }

      id = R.id.bt_start_game;
      Button btStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btStartGame == null) {
        break missingId;
      }

      id = R.id.circle_indicator;
      CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included root is found as a plain View and wrapped here, before the later ids are
      // checked, so any exception from the nested bind surfaces ahead of those lookups.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.ll_pay_view;
      LinearLayout llPayView = ViewBindings.findChildViewById(rootView, id);
      if (llPayView == null) {
        break missingId;
      }

      id = R.id.tv_game_instructions;
      TextView tvGameInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvGameInstructions == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivitySmGameDetailBinding((LinearLayout) rootView, bannerNew, btBuy, btMembership, btStartGame, circleIndicator, binding_includeTitle, llPayView, tvGameInstructions, tvInstructions);
    }
    // Reached only through break, so id still holds the last id tried. For example, with
    // bt_membership absent the message ends in a resource name of the form
    // package:id/bt_membership, and bt_start_game and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
