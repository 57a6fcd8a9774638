/*
 * Exposes the order-list screen's root, an empty-state text view, an included no-network layout
 * and a RecyclerView as typed fields. bind looks up the three children and wraps the included view
 * with LayoutNoNetworkBinding. It then reuses the root itself as llRoot before calling the private
 * constructor. A missing child ends in a NullPointerException naming its id.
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
 * Binds activity_my_order (written by hand in the style of the generated view-binding classes).
 */
public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * A nested binding rather than a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final LayoutNoNetworkBinding llNoNetwork;

  /**
   * Same object as the one getRoot returns, since bind assigns the root to it without a lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView, @NonNull LayoutNoNetworkBinding llNoNetwork, @NonNull LinearLayout llRoot, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llNoNetwork = llNoNetwork;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // Wrapping happens as soon as ll_no_network is found, before recycler_view is checked.
      LayoutNoNetworkBinding binding_llNoNetwork = LayoutNoNetworkBinding.bind(llNoNetwork);

      // No id lookup and no null check: the root is taken as llRoot, so this step cannot break
      // out; it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMyOrderBinding((LinearLayout) rootView, emptyView, binding_llNoNetwork, llRoot, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
