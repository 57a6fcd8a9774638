/*
 * Binds layout_date_selector_black to a LinearLayout root holding a CalenderSelectorBlackView, an
 * inner LinearLayout and a TextView. The inflate overloads create the tree and pass it to bind.
 * bind looks up the three children, stops at the first missing id, and otherwise builds the
 * binding with the root and the views it found.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cw.nxwear.R;
import com.nortaro.commonlib.widget.CalenderSelectorBlackView;

public final class LayoutDateSelectorBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalenderSelectorBlackView csvCalender;

  @NonNull
  public final LinearLayout llData;

  /**
   * Filled with the root view in bind, not found by id, so it always equals getRoot.
   */
  @NonNull
  public final LinearLayout llRootDate;

  @NonNull
  public final TextView tvDate;

  private LayoutDateSelectorBlackBinding(@NonNull LinearLayout rootView,
      @NonNull CalenderSelectorBlackView csvCalender, @NonNull LinearLayout llData,
      @NonNull LinearLayout llRootDate, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.csvCalender = csvCalender;
    this.llData = llData;
    this.llRootDate = llRootDate;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateSelectorBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // It delegates with a null parent, so the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateSelectorBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView below, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_date_selector_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateSelectorBlackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.csv_calender;
      CalenderSelectorBlackView csvCalender = ViewBindings.findChildViewById(rootView, id);
      if (csvCalender == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      // The root is cast only after csv_calender and ll_data lookups succeed. A root of another
      // type therefore fails with ClassCastException, not the missing-view message.
      LinearLayout llRootDate = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutDateSelectorBlackBinding((LinearLayout) rootView, csvCalender, llData,
          llRootDate, tvDate);
    }
    // For example, with ll_data absent the break leaves id at R.id.ll_data, and tv_date is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
