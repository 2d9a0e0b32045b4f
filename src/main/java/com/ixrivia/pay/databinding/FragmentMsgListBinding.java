/*
 * Gives typed access to fragment_msg_list. inflate builds the layout and passes its root to bind,
 * which requires two children, a RecyclerView at ai_rv and an AppToolBar at toolbar. bind throws
 * naming the first one it cannot find.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.product.base.ui.AppToolBar;
import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class FragmentMsgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aiRv;

  @NonNull
  public final AppToolBar toolbar;

  private FragmentMsgListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView aiRv,
      @NonNull AppToolBar toolbar) {
    this.rootView = rootView;
    this.aiRv = aiRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value for bind. The parent, if any,
    // only supplies layout params until the optional addView below.
    View root = inflater.inflate(AppResourceIds.layout.fragment_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResourceIds.id.ai_rv;
      RecyclerView aiRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (aiRv == null) {
        break missingId;
      }

      // If ai_rv was found but this id is absent, the message names toolbar. A view here that is
      // not an AppToolBar fails the cast with ClassCastException instead.
      id = AppResourceIds.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after both children are found.
      return new FragmentMsgListBinding((ConstraintLayout) rootView, aiRv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
