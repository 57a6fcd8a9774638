/*
 * Binds the activity_temperature_v2 layout: an included title bar as TitleViewBinding, an included
 * row wrapped by ItemTimeTypeV2Binding, and a ViewPager. Both inflate overloads build the tree and
 * call bind. bind checks includeTitle, itemTitle and viewPager in that order, wrapping each
 * included root as soon as it is found. Any absent id stops binding with a NullPointerException
 * naming it, so a constructed instance has all fields set.
 */
package com.cw.nxwear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cw.nxwear.R;
import androidx.viewpager.widget.ViewPager;

public final class ActivityTemperatureV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  /**
   * Typed as ItemTimeTypeV2Binding, so code using this field must go through that class's views,
   * not ItemTimeTypeBinding's.
   */
  @NonNull
  public final ItemTimeTypeV2Binding itemTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTemperatureV2Binding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding includeTitle,
      @NonNull ItemTimeTypeV2Binding itemTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.itemTitle = itemTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.activity_temperature_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.itemTitle;
      View itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      // The itemTitle root is wrapped by ItemTimeTypeV2Binding before viewPager is checked, so its
      // exceptions, if any, come first.
      ItemTimeTypeV2Binding binding_itemTitle = ItemTimeTypeV2Binding.bind(itemTitle);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top element is another
      // type.
      return new ActivityTemperatureV2Binding((LinearLayout) rootView, binding_includeTitle, binding_itemTitle, viewPager);
    }
    // The id left in place names the first failing lookup; for example, a missing itemTitle gives
    // a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
