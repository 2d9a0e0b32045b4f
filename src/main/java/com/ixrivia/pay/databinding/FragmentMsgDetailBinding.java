/*
 * Gives typed access to the views of the fragment_msg_detail layout. Either inflate overload
 * builds the tree and hands its root to bind. bind fetches eight required child views in a fixed
 * order and keeps them in public final fields. A lookup that comes back empty stops bind at that
 * id and throws, so a returned binding always has every view.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class FragmentMsgDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiMsgContent;

  @NonNull
  public final TextView aiMsgTime;

  @NonNull
  public final TextView aiMsgTitle;

  /**
   * Held as a plain View and fetched without a cast, so the layout may use any view type at
   * space_statusbar.
   */
  @NonNull
  public final View spaceStatusbar;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView titleBarBack;

  /**
   * The cast needs an AppCompatTextView or a subclass at title_bar_title. Any other type throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView titleBarTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private. bind calls it only once all eight lookups have succeeded.
   */
  private FragmentMsgDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiMsgContent, @NonNull TextView aiMsgTime, @NonNull TextView aiMsgTitle,
      @NonNull View spaceStatusbar, @NonNull FrameLayout titleBar, @NonNull ImageView titleBarBack,
      @NonNull AppCompatTextView titleBarTitle, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.aiMsgContent = aiMsgContent;
    this.aiMsgTime = aiMsgTime;
    this.aiMsgTitle = aiMsgTitle;
    this.spaceStatusbar = spaceStatusbar;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleBarTitle = titleBarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which is what bind must
    // receive, rather than parent. Attaching happens afterwards by hand.
    View root = inflater.inflate(AppResourceIds.layout.fragment_msg_detail, parent, false);
    // With attachToParent true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If ai_msg_content and ai_msg_time are found but ai_msg_title is not, id holds ai_msg_title
      // at the break. The thrown message names it, and the five later ids are not searched.
      id = AppResourceIds.id.ai_msg_content;
      TextView aiMsgContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aiMsgContent == null) {
        break missingId;
      }

      id = AppResourceIds.id.ai_msg_time;
      TextView aiMsgTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aiMsgTime == null) {
        break missingId;
      }

      id = AppResourceIds.id.ai_msg_title;
      TextView aiMsgTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aiMsgTitle == null) {
        break missingId;
      }

      id = AppResourceIds.id.space_statusbar;
      View spaceStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (spaceStatusbar == null) {
        break missingId;
      }

      id = AppResourceIds.id.title_bar;
      FrameLayout titleBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AppResourceIds.id.title_bar_back;
      ImageView titleBarBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = AppResourceIds.id.title_bar_title;
      AppCompatTextView titleBarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      // AppResourceIds.id.toolbar is a ConstraintLayout here but an AppToolBar in fragment_msg_list. Each bind
      // casts the shared id to its own type, so a view must only be bound with the class for its
      // own layout.
      id = AppResourceIds.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentMsgDetailBinding((ConstraintLayout) rootView, aiMsgContent, aiMsgTime,
          aiMsgTitle, spaceStatusbar, titleBar, titleBarBack, titleBarTitle, toolbar);
    }
    // Reached only by a break. getResourceName gives the readable name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
