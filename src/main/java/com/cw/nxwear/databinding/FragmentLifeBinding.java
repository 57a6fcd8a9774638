/*
 * Holds typed references to the fragment_life layout under a LinearLayout root. These are twelve
 * CustomItemView rows, battery and device-status views, a divider-like View, an included
 * person-info layout and a SmartRefreshLayout. inflate builds the tree and always hands it to
 * bind. bind finds each child by id in field order, wraps the included layout in its own
 * LayoutPersonInfoBinding, and throws a NullPointerException naming the first missing id.
 * Instances are created only by bind, with every field non-null.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cw.nxwear.R;
import com.cw.nxwear.widget.CustomItemView;
import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;

/**
 * Binds fragment_life (written by hand in the style of the generated view-binding classes).
 */
public final class FragmentLifeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar batteryPb;

  /**
   * Found under the id civ_autoHeartSet, the one civ id written in camel case rather than with
   * underscores; the generated R field keeps that spelling.
   */
  @NonNull
  public final CustomItemView civAutoHeartSet;

  @NonNull
  public final CustomItemView civFamilyCare;

  @NonNull
  public final CustomItemView civGesture;

  @NonNull
  public final CustomItemView civMore;

  @NonNull
  public final CustomItemView civMsGames;

  @NonNull
  public final CustomItemView civMsgNotification;

  @NonNull
  public final CustomItemView civMyOrder;

  @NonNull
  public final CustomItemView civPhoto;

  @NonNull
  public final CustomItemView civTarget;

  @NonNull
  public final CustomItemView civTheme;

  @NonNull
  public final CustomItemView civUnit;

  @NonNull
  public final CustomItemView civUseHelp;

  @NonNull
  public final ImageView ivBatteryCharging;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Typed as a plain View, so any widget the layout places under line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * A LinearLayout here, while FragmentHomeBinding binds an id of the same name as an ImageView.
   * Each binding applies only to its own layout.
   */
  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final LinearLayout llViewVideoBg;

  /**
   * A nested binding, not a View; its children are reached through this object.
   * LayoutPersonInfoBinding.bind creates it from the view with id p_info_view.
   */
  @NonNull
  public final LayoutPersonInfoBinding pInfoView;

  /**
   * Uses the id refreshLayout, not refresh_layout as in fragment_home.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDevInfo;

  @NonNull
  public final RelativeLayout rlNoDev;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvElectrical;

  @NonNull
  public final TextView tvStatus;

  /**
   * Called only from bind. Twelve parameters share the CustomItemView type, so the argument order
   * in bind must match this list exactly, or rows would be swapped without any compile error.
   */
  private FragmentLifeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar batteryPb, @NonNull CustomItemView civAutoHeartSet, @NonNull CustomItemView civFamilyCare, @NonNull CustomItemView civGesture, @NonNull CustomItemView civMore, @NonNull CustomItemView civMsGames, @NonNull CustomItemView civMsgNotification, @NonNull CustomItemView civMyOrder, @NonNull CustomItemView civPhoto, @NonNull CustomItemView civTarget, @NonNull CustomItemView civTheme, @NonNull CustomItemView civUnit, @NonNull CustomItemView civUseHelp, @NonNull ImageView ivBatteryCharging, @NonNull ImageView ivSwitch, @NonNull View lineView, @NonNull LinearLayout llDot, @NonNull LinearLayout llViewVideoBg, @NonNull LayoutPersonInfoBinding pInfoView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlDevInfo, @NonNull RelativeLayout rlNoDev, @NonNull TextView tvDevName, @NonNull TextView tvElectrical, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.batteryPb = batteryPb;
    this.civAutoHeartSet = civAutoHeartSet;
    this.civFamilyCare = civFamilyCare;
    this.civGesture = civGesture;
    this.civMore = civMore;
    this.civMsGames = civMsGames;
    this.civMsgNotification = civMsgNotification;
    this.civMyOrder = civMyOrder;
    this.civPhoto = civPhoto;
    this.civTarget = civTarget;
    this.civTheme = civTheme;
    this.civUnit = civUnit;
    this.civUseHelp = civUseHelp;
    this.ivBatteryCharging = ivBatteryCharging;
    this.ivSwitch = ivSwitch;
    this.lineView = lineView;
    this.llDot = llDot;
    this.llViewVideoBg = llViewVideoBg;
    this.pInfoView = pInfoView;
    this.refreshLayout = refreshLayout;
    this.rlDevInfo = rlDevInfo;
    this.rlNoDev = rlNoDev;
    this.tvDevName = tvDevName;
    this.tvElectrical = tvElectrical;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value stays the layout root. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLifeBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the code after the block can report which id failed.
    int id;
    missingId: {
      id = R.id.battery_pb;
      ProgressBar batteryPb = ViewBindings.findChildViewById(rootView, id);
      if (batteryPb == null) {
        break missingId;
      }

      id = R.id.civ_autoHeartSet;
      CustomItemView civAutoHeartSet = ViewBindings.findChildViewById(rootView, id);
      if (civAutoHeartSet == null) {
        break missingId;
      }

      id = R.id.civ_family_care;
      CustomItemView civFamilyCare = ViewBindings.findChildViewById(rootView, id);
      if (civFamilyCare == null) {
        break missingId;
      }

      id = R.id.civ_gesture;
      CustomItemView civGesture = ViewBindings.findChildViewById(rootView, id);
      if (civGesture == null) {
        break missingId;
      }

      id = R.id.civ_more;
      CustomItemView civMore = ViewBindings.findChildViewById(rootView, id);
      if (civMore == null) {
        break missingId;
      }

      id = R.id.civ_ms_games;
      CustomItemView civMsGames = ViewBindings.findChildViewById(rootView, id);
      if (civMsGames == null) {
        break missingId;
      }

      id = R.id.civ_msg_notification;
      CustomItemView civMsgNotification = ViewBindings.findChildViewById(rootView, id);
      if (civMsgNotification == null) {
        break missingId;
      }

      id = R.id.civ_my_order;
      CustomItemView civMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (civMyOrder == null) {
        break missingId;
      }

      id = R.id.civ_photo;
      CustomItemView civPhoto = ViewBindings.findChildViewById(rootView, id);
      if (civPhoto == null) {
        break missingId;
      }

      id = R.id.civ_target;
      CustomItemView civTarget = ViewBindings.findChildViewById(rootView, id);
      if (civTarget == null) {
        break missingId;
      }

      id = R.id.civ_theme;
      CustomItemView civTheme = ViewBindings.findChildViewById(rootView, id);
      if (civTheme == null) {
        break missingId;
      }

      id = R.id.civ_unit;
      CustomItemView civUnit = ViewBindings.findChildViewById(rootView, id);
      if (civUnit == null) {
        break missingId;
      }

      id = R.id.civ_use_help;
      CustomItemView civUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (civUseHelp == null) {
        break missingId;
      }

      id = R.id.iv_battery_charging;
      ImageView ivBatteryCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryCharging == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.ll_view_video_bg;
      LinearLayout llViewVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (llViewVideoBg == null) {
        break missingId;
      }

      id = R.id.p_info_view;
      // Fetched first as a plain View so that a missing include takes the shared missing-id path
      // before it is wrapped.
      View pInfoViewView = ViewBindings.findChildViewById(rootView, id);
      if (pInfoViewView == null) {
        break missingId;
      }
      // Runs before the refreshLayout lookup and the ones after it, so anything it throws
      // propagates from here and those ids are never checked.
      LayoutPersonInfoBinding pInfoView = LayoutPersonInfoBinding.bind(pInfoViewView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_dev_info;
      RelativeLayout rlDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDevInfo == null) {
        break missingId;
      }

      id = R.id.rl_no_dev;
      RelativeLayout rlNoDev = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDev == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_electrical;
      TextView tvElectrical = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrical == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All twenty-five children are non-null at this point. The root cast throws
      // ClassCastException if the fragment_life root is not a LinearLayout.
      return new FragmentLifeBinding((LinearLayout) rootView, batteryPb, civAutoHeartSet, civFamilyCare, civGesture, civMore, civMsGames, civMsgNotification, civMyOrder, civPhoto, civTarget, civTheme, civUnit, civUseHelp, ivBatteryCharging, ivSwitch, lineView, llDot, llViewVideoBg, pInfoView, refreshLayout, rlDevInfo, rlNoDev, tvDevName, tvElectrical, tvStatus);
    }
    // For example, if civ_theme is missing, the ten lookups before it succeeded, id equals
    // R.id.civ_theme, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not prompted at compile time to handle it; a layout that lacks any
    // required id fails when it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
