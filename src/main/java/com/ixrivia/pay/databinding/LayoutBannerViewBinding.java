/*
 * Binds layout_banner_view by inflating it straight into a caller-given parent and then binding
 * that parent. As a result, getRoot returns the parent, not a view from the layout itself. There
 * is no overload without a parent and no choice about attaching.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class LayoutBannerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout indicatorGroup;

  @NonNull
  public final ViewPager viewPager;

  private LayoutBannerViewBinding(@NonNull View rootView, @NonNull LinearLayout indicatorGroup,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorGroup = indicatorGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check names the null argument before inflate
    // is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the new views to parent and returns parent. The ViewPager and
    // indicator group are therefore looked up among parent's descendants.
    inflater.inflate(AppResourceIds.layout.layout_banner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBannerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResourceIds.id.indicator_group;
      LinearLayout indicatorGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicatorGroup == null) {
        break missingId;
      }

      id = AppResourceIds.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is kept uncast as a View, so any parent type is accepted.
      return new LayoutBannerViewBinding(rootView, indicatorGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
