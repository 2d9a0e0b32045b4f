/*
 * Gives typed access to the item_message_tx layout. inflate builds it, and bind fetches four
 * required children, message, time, tips and title, in that order. They are kept in public final
 * fields next to the ConstraintLayout root. A missing id stops bind there and throws, so a
 * returned binding is always complete.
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

public final class ItemMessageTxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final TextView title;

  private ItemMessageTxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
      @NonNull TextView time, @NonNull ImageView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.time = time;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs, rather than
    // parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(AppResourceIds.layout.item_message_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If message and time are found but tips is not, id holds tips when the block is left. The
      // message names tips, and title is never searched for.
      id = AppResourceIds.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = AppResourceIds.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = AppResourceIds.id.tips;
      // tips is the only ImageView here. A view at that id that is not an ImageView fails the cast
      // rather than the null check.
      ImageView tips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = AppResourceIds.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed.
      return new ItemMessageTxBinding((ConstraintLayout) rootView, message, time, tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
