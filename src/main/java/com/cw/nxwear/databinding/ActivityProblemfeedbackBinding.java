/*
 * Binds the activity_problemfeedback layout to typed fields for a button, a checkbox, two text
 * inputs, a grid, a labels view and three text views. inflate loads the layout and passes its root
 * to bind. bind looks up each required id below the root in a fixed order and stops at the first
 * one missing. The root LinearLayout is held twice, privately for getRoot and publicly as
 * rootView, and bind supplies the same object for both.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cw.nxwear.R;
import com.nortaro.commonlib.widget.LabelsView;
import com.nortaro.commonlib.widget.StateButton;

public final class ActivityProblemfeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final StateButton btSure;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final AppCompatEditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final LabelsView labelView;

  @NonNull
  public final LinearLayout llCbAgree;

  /**
   * Public handle to the root layout; since bind passes the same object here as for rootView_, it
   * and getRoot are interchangeable.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAgreeVipTip;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPicCount;

  /**
   * Private, so bind is the only caller; the first parameter fills rootView_ and rootView2 fills
   * the public rootView field.
   */
  private ActivityProblemfeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btSure, @NonNull CheckBox cbAgree, @NonNull AppCompatEditText etContact,
      @NonNull EditText etContent, @NonNull GridView gridview, @NonNull LabelsView labelView,
      @NonNull LinearLayout llCbAgree, @NonNull LinearLayout rootView2,
      @NonNull TextView tvAgreeVipTip, @NonNull TextView tvCount, @NonNull TextView tvPicCount) {
    this.rootView_ = rootView;
    this.btSure = btSure;
    this.cbAgree = cbAgree;
    this.etContact = etContact;
    this.etContent = etContent;
    this.gridview = gridview;
    this.labelView = labelView;
    this.llCbAgree = llCbAgree;
    this.rootView = rootView2;
    this.tvAgreeVipTip = tvAgreeVipTip;
    this.tvCount = tvCount;
    this.tvPicCount = tvPicCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityProblemfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attachToRoot false, inflate returns the
    // layout's own root, so bind receives the right view, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_problemfeedback, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemfeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order and the first null one decides the reported id; if both cb_agree
      // and tv_count were missing, the exception names only cb_agree.
      StateButton btSure = ViewBindings.findChildViewById(rootView, R.id.bt_sure);
      if (btSure == null) {
        id = R.id.bt_sure;
        break missingId;
      }

      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, R.id.cb_agree);
      if (cbAgree == null) {
        id = R.id.cb_agree;
        break missingId;
      }

      AppCompatEditText etContact = ViewBindings.findChildViewById(rootView, R.id.et_contact);
      if (etContact == null) {
        id = R.id.et_contact;
        break missingId;
      }

      EditText etContent = ViewBindings.findChildViewById(rootView, R.id.et_content);
      if (etContent == null) {
        id = R.id.et_content;
        break missingId;
      }

      GridView gridview = ViewBindings.findChildViewById(rootView, R.id.gridview);
      if (gridview == null) {
        id = R.id.gridview;
        break missingId;
      }

      LabelsView labelView = ViewBindings.findChildViewById(rootView, R.id.labelView);
      if (labelView == null) {
        id = R.id.labelView;
        break missingId;
      }

      LinearLayout llCbAgree = ViewBindings.findChildViewById(rootView, R.id.ll_cb_agree);
      if (llCbAgree == null) {
        id = R.id.ll_cb_agree;
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before tv_agree_vip_tip and the later ids are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      TextView tvAgreeVipTip = ViewBindings.findChildViewById(rootView, R.id.tv_agree_vip_tip);
      if (tvAgreeVipTip == null) {
        id = R.id.tv_agree_vip_tip;
        break missingId;
      }

      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (tvCount == null) {
        id = R.id.tv_count;
        break missingId;
      }

      TextView tvPicCount = ViewBindings.findChildViewById(rootView, R.id.tv_pic_count);
      if (tvPicCount == null) {
        id = R.id.tv_pic_count;
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is passed twice, once as the cast
      // parameter and once as rootView_, filling both root fields.
      return new ActivityProblemfeedbackBinding((LinearLayout) rootView, btSure, cbAgree, etContact,
          etContent, gridview, labelView, llCbAgree, rootView_, tvAgreeVipTip, tvCount, tvPicCount);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
