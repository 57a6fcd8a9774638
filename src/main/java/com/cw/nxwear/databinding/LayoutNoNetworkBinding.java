/*
 * Gives typed references to the layout_no_network views: a refresh button and the LinearLayout
 * root, also exposed as llNoNetwork. Both inflate overloads end in bind, which looks up only
 * bt_refresh and throws a NullPointerException naming it when absent.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cw.nxwear.R;

/**
 * Binds layout_no_network (written by hand in the style of the generated view-binding classes).
 */
public final class LayoutNoNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRefresh;

  @NonNull
  public final LinearLayout llNoNetwork;

  private LayoutNoNetworkBinding(@NonNull LinearLayout rootView, @NonNull Button btRefresh, @NonNull LinearLayout llNoNetwork) {
    this.rootView = rootView;
    this.btRefresh = btRefresh;
    this.llNoNetwork = llNoNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on the inflater call; parent only supplies layout params and addView
    // below attaches. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_refresh;
      Button btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      // llNoNetwork is the root itself, cast rather than found, since child lookup does not match
      // the root; rootView and llNoNetwork are one object. A non-LinearLayout root throws
      // ClassCastException.
      LinearLayout llNoNetwork = (LinearLayout) rootView;

      return new LayoutNoNetworkBinding((LinearLayout) rootView, btRefresh, llNoNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
