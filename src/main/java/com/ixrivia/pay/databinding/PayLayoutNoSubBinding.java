/*
 * Binds the pay_layout_no_sub layout, a ConstraintLayout holding one required TextView, through
 * the same inflate-then-bind path as the other bindings. With a single child, bind checks it with
 * a plain if instead of a labelled block.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class PayLayoutNoSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subManagerEmpty;

  private PayLayoutNoSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subManagerEmpty) {
    this.rootView = rootView;
    this.subManagerEmpty = subManagerEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayLayoutNoSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayLayoutNoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so the method gets the inflated root back to bind; parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(AppResourceIds.layout.pay_layout_no_sub, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayLayoutNoSubBinding bind(@NonNull View rootView) {
    int id = AppResourceIds.id.sub_manager_empty;
    // findChildViewById searches the root's children, not the root itself, so an id carried by the
    // root would not be found.
    TextView subManagerEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (subManagerEmpty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast runs only after the child is found, so a wrong root type throws
    // ClassCastException rather than the missing-view error.
    return new PayLayoutNoSubBinding((ConstraintLayout) rootView, subManagerEmpty);
  }
}
