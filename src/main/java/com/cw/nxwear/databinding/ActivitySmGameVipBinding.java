/*
 * Holds typed references to the views of the activity_sm_game_vip layout: a user header, an
 * expiry-date row, and four plan cards (month, quarter, year, permanent), each with title, price
 * and discount texts. It also holds an agreement checkbox with its tip, a not-available text and
 * the activate/renew button. Both inflate overloads build the tree and hand it to bind. bind
 * checks twenty-six ids one by one, wraps the included title in TitleViewBinding, and then calls
 * the private constructor. Any absent id aborts binding with a NullPointerException naming the
 * first one checked, so a returned instance never holds a null field.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cw.nxwear.R;

/**
 * Binds activity_sm_game_vip (written by hand in the style of the generated view-binding classes).
 */
public final class ActivitySmGameVipBinding implements ViewBinding {
  /**
   * The layout's top element, kept private and exposed through getRoot; bind casts the passed view
   * to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btActivateRenew;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * Nested binding of the included title layout rather than a View; the title's own children are
   * reached through it.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llCardContainer;

  /**
   * Each plan is bound as four separate fields: one card layout plus title, price and discount
   * TextViews. Changing how one plan is shown may mean touching several of these fields.
   */
  @NonNull
  public final LinearLayout llMonthCard;

  @NonNull
  public final LinearLayout llPermanentCard;

  @NonNull
  public final LinearLayout llQuarterCard;

  @NonNull
  public final LinearLayout llVipDate;

  @NonNull
  public final LinearLayout llYearCard;

  @NonNull
  public final TextView tvAgreeVipTip;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvMonthDiscount;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvMonthTitle;

  @NonNull
  public final TextView tvPermanentDiscount;

  @NonNull
  public final TextView tvPermanentPrice;

  @NonNull
  public final TextView tvPermanentTitle;

  @NonNull
  public final TextView tvQuarterDiscount;

  @NonNull
  public final TextView tvQuarterPrice;

  @NonNull
  public final TextView tvQuarterTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipNotAvailable;

  @NonNull
  public final TextView tvYearDiscount;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvYearTitle;

  /**
   * Private, so only bind constructs it. Adding a view means changing this parameter list, the
   * assignments below and the constructor call at the end of bind together.
   */
  private ActivitySmGameVipBinding(@NonNull LinearLayout rootView, @NonNull Button btActivateRenew, @NonNull CheckBox cbAgree, @NonNull TitleViewBinding includeTitle, @NonNull ImageView ivUserHead, @NonNull LinearLayout llCardContainer, @NonNull LinearLayout llMonthCard, @NonNull LinearLayout llPermanentCard, @NonNull LinearLayout llQuarterCard, @NonNull LinearLayout llVipDate, @NonNull LinearLayout llYearCard, @NonNull TextView tvAgreeVipTip, @NonNull TextView tvExpirationDate, @NonNull TextView tvMonthDiscount, @NonNull TextView tvMonthPrice, @NonNull TextView tvMonthTitle, @NonNull TextView tvPermanentDiscount, @NonNull TextView tvPermanentPrice, @NonNull TextView tvPermanentTitle, @NonNull TextView tvQuarterDiscount, @NonNull TextView tvQuarterPrice, @NonNull TextView tvQuarterTitle, @NonNull TextView tvUserName, @NonNull TextView tvVipNotAvailable, @NonNull TextView tvYearDiscount, @NonNull TextView tvYearPrice, @NonNull TextView tvYearTitle) {
    this.rootView = rootView;
    this.btActivateRenew = btActivateRenew;
    this.cbAgree = cbAgree;
    this.includeTitle = includeTitle;
    this.ivUserHead = ivUserHead;
    this.llCardContainer = llCardContainer;
    this.llMonthCard = llMonthCard;
    this.llPermanentCard = llPermanentCard;
    this.llQuarterCard = llQuarterCard;
    this.llVipDate = llVipDate;
    this.llYearCard = llYearCard;
    this.tvAgreeVipTip = tvAgreeVipTip;
    this.tvExpirationDate = tvExpirationDate;
    this.tvMonthDiscount = tvMonthDiscount;
    this.tvMonthPrice = tvMonthPrice;
    this.tvMonthTitle = tvMonthTitle;
    this.tvPermanentDiscount = tvPermanentDiscount;
    this.tvPermanentPrice = tvPermanentPrice;
    this.tvPermanentTitle = tvPermanentTitle;
    this.tvQuarterDiscount = tvQuarterDiscount;
    this.tvQuarterPrice = tvQuarterPrice;
    this.tvQuarterTitle = tvQuarterTitle;
    this.tvUserName = tvUserName;
    this.tvVipNotAvailable = tvVipNotAvailable;
    this.tvYearDiscount = tvYearDiscount;
    this.tvYearPrice = tvYearPrice;
    this.tvYearTitle = tvYearTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmGameVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmGameVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false. Attaching happens by
    // hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sm_game_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmGameVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this sequence is reported. For example, with both tv_month_price and tv_year_title gone,
      // the error names tv_month_price and the year views are never searched.
      id = R.id.bt_activate_renew;
      Button btActivateRenew = ViewBindings.findChildViewById(rootView, id);
      if (btActivateRenew == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wrapped straight after its root is found and before iv_user_head is checked, so any
      // exception from the nested bind surfaces ahead of the remaining lookups.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_card_container;
      LinearLayout llCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardContainer == null) {
        break missingId;
      }

      id = R.id.ll_month_card;
      LinearLayout llMonthCard = ViewBindings.findChildViewById(rootView, id);
      if (llMonthCard == null) {
        break missingId;
      }

      id = R.id.ll_permanent_card;
      LinearLayout llPermanentCard = ViewBindings.findChildViewById(rootView, id);
      if (llPermanentCard == null) {
        break missingId;
      }

      id = R.id.ll_quarter_card;
      LinearLayout llQuarterCard = ViewBindings.findChildViewById(rootView, id);
      if (llQuarterCard == null) {
        break missingId;
      }

      id = R.id.ll_vip_date;
      LinearLayout llVipDate = ViewBindings.findChildViewById(rootView, id);
      if (llVipDate == null) {
        break missingId;
      }

      id = R.id.ll_year_card;
      LinearLayout llYearCard = ViewBindings.findChildViewById(rootView, id);
      if (llYearCard == null) {
        break missingId;
      }

      id = R.id.tv_agree_vip_tip;
      TextView tvAgreeVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeVipTip == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      // The plan texts are checked in the order month, permanent, quarter, year, each as discount,
      // price, title. A card missing several texts therefore reports its discount view first.
      id = R.id.tv_month_discount;
      TextView tvMonthDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDiscount == null) {
        break missingId;
      }

      id = R.id.tv_month_price;
      TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_title;
      TextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_permanent_discount;
      TextView tvPermanentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentDiscount == null) {
        break missingId;
      }

      id = R.id.tv_permanent_price;
      TextView tvPermanentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentPrice == null) {
        break missingId;
      }

      id = R.id.tv_permanent_title;
      TextView tvPermanentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentTitle == null) {
        break missingId;
      }

      id = R.id.tv_quarter_discount;
      TextView tvQuarterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterDiscount == null) {
        break missingId;
      }

      id = R.id.tv_quarter_price;
      TextView tvQuarterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterPrice == null) {
        break missingId;
      }

      id = R.id.tv_quarter_title;
      TextView tvQuarterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_not_available;
      TextView tvVipNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNotAvailable == null) {
        break missingId;
      }

      id = R.id.tv_year_discount;
      TextView tvYearDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvYearDiscount == null) {
        break missingId;
      }

      id = R.id.tv_year_price;
      TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_title;
      TextView tvYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Most of them are TextView, so
      // a swapped pair would still compile and bind the texts to the wrong fields. The cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySmGameVipBinding((LinearLayout) rootView, btActivateRenew, cbAgree, binding_includeTitle, ivUserHead, llCardContainer, llMonthCard, llPermanentCard, llQuarterCard, llVipDate, llYearCard, tvAgreeVipTip, tvExpirationDate, tvMonthDiscount, tvMonthPrice, tvMonthTitle, tvPermanentDiscount, tvPermanentPrice, tvPermanentTitle, tvQuarterDiscount, tvQuarterPrice, tvQuarterTitle, tvUserName, tvVipNotAvailable, tvYearDiscount, tvYearPrice, tvYearTitle);
    }
    // Only reached by break, with id holding the failing lookup. For example, a missing cb_agree
    // yields a message ending in a name of the form package:id/cb_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
