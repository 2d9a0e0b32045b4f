/*
 * Binds the ai_dialog layout, whose root is a CardView. No child views are looked up, so bind only
 * checks and casts the view it is given.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class AiDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView aiContainer;

  private AiDialogBinding(@NonNull CardView rootView, @NonNull CardView aiContainer) {
    this.rootView = rootView;
    this.aiContainer = aiContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.ai_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDialogBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this gives a named exception before
    // any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // aiContainer is the root itself, so both fields hold the same object. A root that is not a
    // CardView throws ClassCastException.
    CardView aiContainer = (CardView) rootView;

    return new AiDialogBinding((CardView) rootView, aiContainer);
  }
}
