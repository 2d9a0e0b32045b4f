/*
 * Gives typed access to layout_pay_success. inflate builds it, and bind fetches four required
 * children in a fixed order: a LottieAnimationView, a close image, a status view and a text view.
 * They are stored in public final fields beside the ConstraintLayout root. A missing id stops bind
 * and throws, so no binding is returned with a view absent.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class LayoutPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivSubSuccess;

  @NonNull
  public final AppCompatImageView paySuccessClose;

  /**
   * Held as a plain View and fetched without a cast, so any view type at pay_success_status is
   * accepted.
   */
  @NonNull
  public final View paySuccessStatus;

  @NonNull
  public final AppCompatTextView paySuccessText;

  private LayoutPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivSubSuccess, @NonNull AppCompatImageView paySuccessClose,
      @NonNull View paySuccessStatus, @NonNull AppCompatTextView paySuccessText) {
    this.rootView = rootView;
    this.ivSubSuccess = ivSubSuccess;
    this.paySuccessClose = paySuccessClose;
    this.paySuccessStatus = paySuccessStatus;
    this.paySuccessText = paySuccessText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which is the view bind needs. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(AppResourceIds.layout.layout_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaySuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If iv_sub_success is found but pay_success_close is not, id holds pay_success_close at the
      // break and the message names it. The two later ids are not searched. A view at
      // iv_sub_success that is not a LottieAnimationView fails the cast instead.
      id = AppResourceIds.id.iv_sub_success;
      LottieAnimationView ivSubSuccess = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubSuccess == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_success_close;
      AppCompatImageView paySuccessClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (paySuccessClose == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_success_status;
      View paySuccessStatus = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessStatus == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_success_text;
      AppCompatTextView paySuccessText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (paySuccessText == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after all four children are found.
      return new LayoutPaySuccessBinding((ConstraintLayout) rootView, ivSubSuccess, paySuccessClose,
          paySuccessStatus, paySuccessText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
