/*
 * Binds the activity_real_measuring layout to typed fields: a RelativeLayout root holding five
 * buttons, five images, an animated GifImageView, four LinearLayout sections and three text views.
 * inflate loads the layout unattached, adds it to a parent if asked, and calls bind. bind looks up
 * all eighteen child ids in sequence, then either builds the binding or throws with the name of
 * the first missing id. The constructor is private, so a binding exists only once every view has
 * been found.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cw.nxwear.R;
import com.nortaro.commonlib.widget.StateButton;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityRealMeasuringBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateButton btCancel;

  @NonNull
  public final StateButton btTestAgain;

  @NonNull
  public final StateButton btnComplete;

  @NonNull
  public final StateButton btnContinue;

  @NonNull
  public final StateButton btnRetry;

  @NonNull
  public final ImageView ivCheckTypeLogo;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivClickFail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseFail;

  /**
   * Typed as GifImageView, so the view found under iv_heartRate must be of that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GifImageView ivHeartRate;

  @NonNull
  public final LinearLayout llTesting;

  @NonNull
  public final LinearLayout llTestingCancel;

  @NonNull
  public final LinearLayout llTestingFail;

  @NonNull
  public final LinearLayout llTestingResult;

  @NonNull
  public final TextView tvResultTip;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueUnit;

  /**
   * Called only from bind after all lookups have succeeded, which is why every field can be marked
   * non-null.
   */
  private ActivityRealMeasuringBinding(@NonNull RelativeLayout rootView,
      @NonNull StateButton btCancel, @NonNull StateButton btTestAgain,
      @NonNull StateButton btnComplete, @NonNull StateButton btnContinue,
      @NonNull StateButton btnRetry, @NonNull ImageView ivCheckTypeLogo, @NonNull ImageView ivClick,
      @NonNull ImageView ivClickFail, @NonNull ImageView ivClose, @NonNull ImageView ivCloseFail,
      @NonNull GifImageView ivHeartRate, @NonNull LinearLayout llTesting,
      @NonNull LinearLayout llTestingCancel, @NonNull LinearLayout llTestingFail,
      @NonNull LinearLayout llTestingResult, @NonNull TextView tvResultTip,
      @NonNull TextView tvValue, @NonNull TextView tvValueUnit) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btTestAgain = btTestAgain;
    this.btnComplete = btnComplete;
    this.btnContinue = btnContinue;
    this.btnRetry = btnRetry;
    this.ivCheckTypeLogo = ivCheckTypeLogo;
    this.ivClick = ivClick;
    this.ivClickFail = ivClickFail;
    this.ivClose = ivClose;
    this.ivCloseFail = ivCloseFail;
    this.ivHeartRate = ivHeartRate;
    this.llTesting = llTesting;
    this.llTestingCancel = llTestingCancel;
    this.llTestingFail = llTestingFail;
    this.llTestingResult = llTestingResult;
    this.tvResultTip = tvResultTip;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealMeasuringBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealMeasuringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the parent's layout params, yet
    // inflate still returns the layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_real_measuring, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealMeasuringBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup searches below the root; a null result stores that id and breaks out of the
      // labeled block, so no later lookup runs.
      StateButton btCancel = ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
      if (btCancel == null) {
        id = R.id.bt_cancel;
        break missingId;
      }

      StateButton btTestAgain = ViewBindings.findChildViewById(rootView, R.id.bt_test_again);
      if (btTestAgain == null) {
        id = R.id.bt_test_again;
        break missingId;
      }

      StateButton btnComplete = ViewBindings.findChildViewById(rootView, R.id.btn_complete);
      if (btnComplete == null) {
        id = R.id.btn_complete;
        break missingId;
      }

      StateButton btnContinue = ViewBindings.findChildViewById(rootView, R.id.btn_continue);
      if (btnContinue == null) {
        id = R.id.btn_continue;
        break missingId;
      }

      StateButton btnRetry = ViewBindings.findChildViewById(rootView, R.id.btn_retry);
      if (btnRetry == null) {
        id = R.id.btn_retry;
        break missingId;
      }

      ImageView ivCheckTypeLogo = ViewBindings.findChildViewById(rootView, R.id.iv_check_type_logo);
      if (ivCheckTypeLogo == null) {
        id = R.id.iv_check_type_logo;
        break missingId;
      }

      ImageView ivClick = ViewBindings.findChildViewById(rootView, R.id.iv_click);
      if (ivClick == null) {
        id = R.id.iv_click;
        break missingId;
      }

      ImageView ivClickFail = ViewBindings.findChildViewById(rootView, R.id.iv_click_fail);
      if (ivClickFail == null) {
        id = R.id.iv_click_fail;
        break missingId;
      }

      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      ImageView ivCloseFail = ViewBindings.findChildViewById(rootView, R.id.iv_close_fail);
      if (ivCloseFail == null) {
        id = R.id.iv_close_fail;
        break missingId;
      }

      // The id keeps its mixed case, iv_heartRate, and must match the layout exactly.
      GifImageView ivHeartRate = ViewBindings.findChildViewById(rootView, R.id.iv_heartRate);
      if (ivHeartRate == null) {
        id = R.id.iv_heartRate;
        break missingId;
      }

      LinearLayout llTesting = ViewBindings.findChildViewById(rootView, R.id.ll_testing);
      if (llTesting == null) {
        id = R.id.ll_testing;
        break missingId;
      }

      LinearLayout llTestingCancel = ViewBindings.findChildViewById(rootView, R.id.ll_testing_cancel);
      if (llTestingCancel == null) {
        id = R.id.ll_testing_cancel;
        break missingId;
      }

      LinearLayout llTestingFail = ViewBindings.findChildViewById(rootView, R.id.ll_testing_fail);
      if (llTestingFail == null) {
        id = R.id.ll_testing_fail;
        break missingId;
      }

      LinearLayout llTestingResult = ViewBindings.findChildViewById(rootView, R.id.ll_testing_result);
      if (llTestingResult == null) {
        id = R.id.ll_testing_result;
        break missingId;
      }

      TextView tvResultTip = ViewBindings.findChildViewById(rootView, R.id.tv_result_tip);
      if (tvResultTip == null) {
        id = R.id.tv_result_tip;
        break missingId;
      }

      TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tv_value);
      if (tvValue == null) {
        id = R.id.tv_value;
        break missingId;
      }

      TextView tvValueUnit = ViewBindings.findChildViewById(rootView, R.id.tv_value_unit);
      if (tvValueUnit == null) {
        id = R.id.tv_value_unit;
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivityRealMeasuringBinding((RelativeLayout) rootView, btCancel, btTestAgain,
          btnComplete, btnContinue, btnRetry, ivCheckTypeLogo, ivClick, ivClickFail, ivClose,
          ivCloseFail, ivHeartRate, llTesting, llTestingCancel, llTestingFail, llTestingResult,
          tvResultTip, tvValue, tvValueUnit);
    }
    // For example, if btn_retry is the first missing view, id holds R.id.btn_retry and the message
    // ends with its full resource name of the form package:id/btn_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
