/*
 * Binds the pay_layout_confirm_dialog layout, whose root is a CardView, to three TextView fields.
 * inflate builds the tree, can attach it to a parent, and then calls bind. bind finds the children
 * by id and builds the binding through the private constructor. Lookups run cancel, message, then
 * ok, so the error names the first of these that is missing.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class PayLayoutConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView confirmCancelBtn;

  @NonNull
  public final TextView confirmMessage;

  @NonNull
  public final TextView confirmOkBtn;

  private PayLayoutConfirmDialogBinding(@NonNull CardView rootView,
      @NonNull TextView confirmCancelBtn, @NonNull TextView confirmMessage,
      @NonNull TextView confirmOkBtn) {
    this.rootView = rootView;
    this.confirmCancelBtn = confirmCancelBtn;
    this.confirmMessage = confirmMessage;
    this.confirmOkBtn = confirmOkBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayLayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayLayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so the inflater returns the new CardView root rather than parent; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(AppResourceIds.layout.pay_layout_confirm_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayLayoutConfirmDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = AppResourceIds.id.confirm_cancel_btn;
      TextView confirmCancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmCancelBtn == null) {
        break missingId;
      }

      id = AppResourceIds.id.confirm_message;
      TextView confirmMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmMessage == null) {
        break missingId;
      }

      id = AppResourceIds.id.confirm_ok_btn;
      TextView confirmOkBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmOkBtn == null) {
        break missingId;
      }

      // Runs only after all three children were found; a root that is not a CardView throws
      // ClassCastException here.
      return new PayLayoutConfirmDialogBinding((CardView) rootView, confirmCancelBtn,
          confirmMessage, confirmOkBtn);
    }
    // id holds whichever lookup failed; for a missing confirm_ok_btn the message ends in
    // "id/confirm_ok_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
