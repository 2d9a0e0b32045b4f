/*
 * Binds the pay_layout_empty layout to an ImageView and an AppCompatTextView under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks ai_empty_img
 * first, then ai_empty_txt. It either builds the binding or throws a NullPointerException naming
 * the first absent id.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class PayLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiEmptyImg;

  @NonNull
  public final AppCompatTextView aiEmptyTxt;

  /**
   * Called only from bind, after both lookups returned non-null views.
   */
  private PayLayoutEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiEmptyImg,
      @NonNull AppCompatTextView aiEmptyTxt) {
    this.rootView = rootView;
    this.aiEmptyImg = aiEmptyImg;
    this.aiEmptyTxt = aiEmptyTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching is left to the check below, so the returned
    // root is always the inflated ConstraintLayout.
    View root = inflater.inflate(AppResourceIds.layout.pay_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayLayoutEmptyBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = AppResourceIds.id.ai_empty_img;
      ImageView aiEmptyImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiEmptyImg == null) {
        break missingId;
      }

      id = AppResourceIds.id.ai_empty_txt;
      // The view with this id must be an AppCompatTextView or a subclass of it; any other TextView
      // makes this cast throw ClassCastException.
      AppCompatTextView aiEmptyTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (aiEmptyTxt == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new PayLayoutEmptyBinding((ConstraintLayout) rootView, aiEmptyImg, aiEmptyTxt);
    }
    // Reached only through a break, so id still holds ai_empty_img or ai_empty_txt, whichever was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
