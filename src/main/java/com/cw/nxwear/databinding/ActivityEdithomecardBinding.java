/*
 * Holds the views of activity_edithomecard: two recycler views with two label text views, plus an
 * included title bar wrapped in a TitleViewBinding, all under a LinearLayout root. Both inflate
 * overloads funnel into bind, which resolves five children in a fixed order and turns the include
 * into its nested binding. It throws naming the first id it cannot find. Nothing in this class
 * sets adapters or data; the holder only hands out the views.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cw.nxwear.R;

/**
 * Binds activity_edithomecard: title bar, the displayed-card list and the addable-card list.
 */
public final class ActivityEdithomecardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addRecyclerView;

  /**
   * Binding of the layout included under the id include; that layout's own root is
   * include.getRoot().
   */
  @NonNull
  public final TitleViewBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDisplayed;

  /**
   * Parameters follow field order, not the lookup order in bind. Several share a type (two
   * RecyclerViews, two TextViews), so swapped arguments would still compile but bind the wrong
   * views.
   */
  private ActivityEdithomecardBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView addRecyclerView, @NonNull TitleViewBinding include, @NonNull RecyclerView recyclerView, @NonNull TextView tvAdd, @NonNull TextView tvDisplayed) {
    this.rootView = rootView;
    this.addRecyclerView = addRecyclerView;
    this.include = include;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvDisplayed = tvDisplayed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdithomecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdithomecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_edithomecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdithomecardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.add_recycler_view;
      RecyclerView addRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addRecyclerView == null) {
        break missingId;
      }

      // A missing include is reported under R.id.include before TitleViewBinding.bind is ever
      // called.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TitleViewBinding binding_include = TitleViewBinding.bind(include);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_displayed;
      TextView tvDisplayed = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayed == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEdithomecardBinding((LinearLayout) rootView, addRecyclerView, binding_include, recyclerView, tvAdd, tvDisplayed);
    }
    // Example: if add_recycler_view and tv_add are both absent, add_recycler_view is checked
    // first, so only com.cw.nxwear:id/add_recycler_view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
