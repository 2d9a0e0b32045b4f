/*
 * Binds item_message_top, whose whole layout is one AppCompatImageView. With no child lookups,
 * bind only casts the given view, and the binding exposes it through getRoot alone.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class ItemMessageTopBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ItemMessageTopBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the image view itself rather than parent.
    View root = inflater.inflate(AppResourceIds.layout.item_message_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTopBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemMessageTopBinding((AppCompatImageView) rootView);
  }
}
