/*
 * Binds the pay_toolbar_layout views into a container the caller supplies. inflate requires a
 * parent, inflates the layout into it, and binds against the parent itself, so getRoot returns
 * that parent, typed as View. Unlike the other bindings there is no parent-free inflate. bind
 * finds six children by id beneath whatever view it receives and throws a NullPointerException
 * naming the first one missing.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class PayToolbarLayoutBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind was given; after inflate it is the caller's
   * parent, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View spaceStatusbar;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final ImageView titleBarBtn;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final FrameLayout titleRightBtnContainer;

  private PayToolbarLayoutBinding(@NonNull View rootView, @NonNull View spaceStatusbar,
      @NonNull FrameLayout titleBar, @NonNull ImageView titleBarBack,
      @NonNull ImageView titleBarBtn, @NonNull TextView titleBarTitle,
      @NonNull FrameLayout titleRightBtnContainer) {
    this.rootView = rootView;
    this.spaceStatusbar = spaceStatusbar;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleBarBtn = titleBarBtn;
    this.titleBarTitle = titleBarTitle;
    this.titleRightBtnContainer = titleRightBtnContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", before anything is inflated, because the result is
    // bound against parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the new views to parent and
    // returns parent, so the return value is not kept.
    inflater.inflate(AppResourceIds.layout.pay_toolbar_layout, parent);
    // Binding parent means the lookups search all of parent's children; if parent already holds a
    // view with one of these ids, that view may be returned instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static PayToolbarLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Checks run space_statusbar, title_bar, title_bar_back, title_bar_btn, title_bar_title,
    // title_right_btn_container; the first missing one is reported.
    missingId: {
      id = AppResourceIds.id.space_statusbar;
      View spaceStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusbar == null) {
        break missingId;
      }

      id = AppResourceIds.id.title_bar;
      FrameLayout titleBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AppResourceIds.id.title_bar_back;
      ImageView titleBarBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = AppResourceIds.id.title_bar_btn;
      ImageView titleBarBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleBarBtn == null) {
        break missingId;
      }

      id = AppResourceIds.id.title_bar_title;
      TextView titleBarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = AppResourceIds.id.title_right_btn_container;
      FrameLayout titleRightBtnContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtnContainer == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View holding the six children is accepted as
      // root.
      return new PayToolbarLayoutBinding(rootView, spaceStatusbar, titleBar, titleBarBack,
          titleBarBtn, titleBarTitle, titleRightBtnContainer);
    }
    // id holds the failed lookup, for example title_bar_btn when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
