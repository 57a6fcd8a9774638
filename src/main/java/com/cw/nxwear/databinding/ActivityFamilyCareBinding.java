/*
 * Holds the views of activity_family_care under a LinearLayout root: a refresh layout, a nested
 * scroll container, two recycler views with their heading text views, an empty-state layout and an
 * included no-network layout. Both inflate overloads end in bind, which checks eight children in
 * order, wraps the no-network include in its own LayoutNoNetworkBinding, and throws on the first
 * missing id. The root is also exposed as llRoot, so the holder has nine public fields besides the
 * private rootView.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cw.nxwear.R;
import com.nortaro.commonlib.refreshlayout.layout.SmartRefreshLayout;

/**
 * Binds activity_family_care (written by hand in the style of the generated view-binding classes).
 */
public final class ActivityFamilyCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  /**
   * A binding, not a View: the include's root is llNoNetwork.getRoot(), and its inner views are
   * reached through its fields.
   */
  @NonNull
  public final LayoutNoNetworkBinding llNoNetwork;

  /**
   * Same object as rootView and getRoot(); it is not looked up separately.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final RecyclerView recyclerViewNew;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFriendsList;

  @NonNull
  public final TextView tvNewFriends;

  private ActivityFamilyCareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmptyView, @NonNull LayoutNoNetworkBinding llNoNetwork, @NonNull LinearLayout llRoot, @NonNull NestedScrollView nsvContainer, @NonNull RecyclerView recyclerViewList, @NonNull RecyclerView recyclerViewNew, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvFriendsList, @NonNull TextView tvNewFriends) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.llNoNetwork = llNoNetwork;
    this.llRoot = llRoot;
    this.nsvContainer = nsvContainer;
    this.recyclerViewList = recyclerViewList;
    this.recyclerViewNew = recyclerViewNew;
    this.refreshLayout = refreshLayout;
    this.tvFriendsList = tvFriendsList;
    this.tvNewFriends = tvNewFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_family_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyCareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      // Found as a plain View first, so a missing include is reported under ll_no_network before
      // LayoutNoNetworkBinding.bind runs.
      View llNoNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetworkView == null) {
        break missingId;
      }
      LayoutNoNetworkBinding llNoNetwork = LayoutNoNetworkBinding.bind(llNoNetworkView);

      id = R.id.nsv_container;
      // The scroll container, the refresh layout and the recycler views are all found from
      // rootView, not from each other. Each lookup only needs the id somewhere below the root,
      // whatever the nesting.
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.recyclerViewNew;
      RecyclerView recyclerViewNew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNew == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_friends_list;
      TextView tvFriendsList = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsList == null) {
        break missingId;
      }

      id = R.id.tv_new_friends;
      TextView tvNewFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFriends == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given and never matches the root
      // itself, so the cast root is reused for llRoot instead.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ActivityFamilyCareBinding((LinearLayout) rootView, llEmptyView, llNoNetwork, llRoot, nsvContainer, recyclerViewList, recyclerViewNew, refreshLayout, tvFriendsList, tvNewFriends);
    }
    // Example: if refreshLayout is absent but every earlier child exists, id was last set to
    // R.id.refreshLayout. tv_friends_list and tv_new_friends are then never checked, and the
    // message ends with com.cw.nxwear:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
