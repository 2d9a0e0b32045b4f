/*
 * Turns the pay_dialog_sub_renewal layout into typed fields. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up six child views by id and hands them to the
 * private constructor. Since bind is the only way to get an instance, every public field holds a
 * view that was actually found under the root. A missing child ends in a NullPointerException that
 * names its resource. A child of the wrong type, or a root that is not a ConstraintLayout, ends in
 * a ClassCastException from the casts.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class PayDialogSubRenewalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGoOn;

  @NonNull
  public final View contentBg;

  @NonNull
  public final View crownCenter;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCrown;

  /**
   * Private, so that bind is the only caller and no field can be built null.
   */
  private PayDialogSubRenewalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGoOn, @NonNull View contentBg, @NonNull View crownCenter,
      @NonNull TextView hintText, @NonNull ImageView ivClose, @NonNull ImageView ivCrown) {
    this.rootView = rootView;
    this.btnGoOn = btnGoOn;
    this.contentBg = contentBg;
    this.crownCenter = crownCenter;
    this.hintText = hintText;
    this.ivClose = ivClose;
    this.ivCrown = ivCrown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogSubRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to make LayoutParams from,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogSubRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here so that inflate returns the layout's own root rather than parent,
    // which bind needs; parent is used only to build LayoutParams.
    View root = inflater.inflate(AppResourceIds.layout.pay_dialog_sub_renewal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogSubRenewalBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Lookups run in field order, so the error names the first missing id: if hint_text and
    // iv_close are both absent, the message names hint_text.
    missingId: {
      id = AppResourceIds.id.btn_go_on;
      TextView btnGoOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGoOn == null) {
        break missingId;
      }

      id = AppResourceIds.id.content_bg;
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = AppResourceIds.id.crown_center;
      View crownCenter = ViewBindings.findChildViewById(rootView, id);
      if (crownCenter == null) {
        break missingId;
      }

      id = AppResourceIds.id.hint_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AppResourceIds.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResourceIds.id.iv_crown;
      ImageView ivCrown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new PayDialogSubRenewalBinding((ConstraintLayout) rootView, btnGoOn, contentBg,
          crownCenter, hintText, ivClose, ivCrown);
    }
    // getResourceName returns the package-qualified name, so the message reads like "Missing
    // required view with ID: <package>:id/btn_go_on".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
