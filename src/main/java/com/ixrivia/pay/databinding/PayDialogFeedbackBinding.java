/*
 * Gives typed access to pay_dialog_feedback, a ConstraintLayout holding three AppCompatTextViews.
 * inflate builds it, and bind fetches the three in a fixed order, stores them in public final
 * fields and throws naming the first id it cannot find.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class PayDialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final AppCompatTextView dialogFeedbackExitBtn;

  @NonNull
  public final AppCompatTextView dialogTitle;

  private PayDialogFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTv,
      @NonNull AppCompatTextView dialogFeedbackExitBtn, @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.dialogFeedbackExitBtn = dialogFeedbackExitBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as inflate's return value for bind. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(AppResourceIds.layout.pay_dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids mix naming styles, descriptionTv and dialogFeedbackExitBtn against dialog_title,
      // and each lookup uses the exact name from AppResourceIds. If descriptionTv is found but
      // dialogFeedbackExitBtn is not, the message names dialogFeedbackExitBtn and dialog_title is
      // never searched.
      id = AppResourceIds.id.descriptionTv;
      AppCompatTextView descriptionTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = AppResourceIds.id.dialogFeedbackExitBtn;
      AppCompatTextView dialogFeedbackExitBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedbackExitBtn == null) {
        break missingId;
      }

      id = AppResourceIds.id.dialog_title;
      AppCompatTextView dialogTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. Any other root type throws
      // ClassCastException.
      return new PayDialogFeedbackBinding((ConstraintLayout) rootView, descriptionTv,
          dialogFeedbackExitBtn, dialogTitle);
    }
    // Reached only by a break. getResourceName gives the full name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
