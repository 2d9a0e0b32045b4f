/*
 * Gives typed access to the views of the activity_sub_manager layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up seventeen child views by id in a
 * fixed order and stores them in public final fields beside the root. The lookups run once, so
 * callers read the fields instead of searching the tree again. If any id is absent, bind stops at
 * that id and throws, so a binding never exists with only some of its views.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.AppToolBar;
import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of AppResourceIds.layout.activity_sub_manager, each looked up once by bind. Every field is
 * required, so bind throws rather than build a binding with a null view.
 */
public final class ActivitySubManagerBinding implements ViewBinding {
  /**
   * The layout's own root: the same view bind was given, cast to ConstraintLayout. getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final TextView nextPayPrice;

  @NonNull
  public final TextView nextPayPriceLabel;

  @NonNull
  public final TextView nextPaySubMana;

  @NonNull
  public final TextView nextPaySubManaLabel;

  @NonNull
  public final TextView nextPayTime;

  @NonNull
  public final TextView nextPayTimeLabel;

  @NonNull
  public final TextView nextPayType;

  @NonNull
  public final TextView nextPayTypeLabel;

  /**
   * Both stubs are held as ViewStub objects. Inflating a stub replaces it in the hierarchy, and
   * these fields keep referring to the stub, not to the content it inflates.
   */
  @NonNull
  public final ViewStub payFailStub;

  @NonNull
  public final ViewStub payNoSub;

  @NonNull
  public final AppToolBar payToolbar;

  /**
   * Typed as a plain View and fetched without a cast, so any view type at split_line satisfies
   * bind.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView subCanceled;

  /**
   * A second ConstraintLayout below the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout subManagerContent;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView vipDesc;

  /**
   * Private, so bind is the only way to create one, and bind calls it only after every lookup has
   * returned a view.
   */
  private ActivitySubManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView headImg, @NonNull TextView nextPayPrice,
      @NonNull TextView nextPayPriceLabel, @NonNull TextView nextPaySubMana,
      @NonNull TextView nextPaySubManaLabel, @NonNull TextView nextPayTime,
      @NonNull TextView nextPayTimeLabel, @NonNull TextView nextPayType,
      @NonNull TextView nextPayTypeLabel, @NonNull ViewStub payFailStub,
      @NonNull ViewStub payNoSub, @NonNull AppToolBar payToolbar, @NonNull View splitLine,
      @NonNull TextView subCanceled, @NonNull ConstraintLayout subManagerContent,
      @NonNull TextView username, @NonNull TextView vipDesc) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.nextPayPrice = nextPayPrice;
    this.nextPayPriceLabel = nextPayPriceLabel;
    this.nextPaySubMana = nextPaySubMana;
    this.nextPaySubManaLabel = nextPaySubManaLabel;
    this.nextPayTime = nextPayTime;
    this.nextPayTimeLabel = nextPayTimeLabel;
    this.nextPayType = nextPayType;
    this.nextPayTypeLabel = nextPayTypeLabel;
    this.payFailStub = payFailStub;
    this.payNoSub = payNoSub;
    this.payToolbar = payToolbar;
    this.splitLine = splitLine;
    this.subCanceled = subCanceled;
    this.subManagerContent = subManagerContent;
    this.username = username;
    this.vipDesc = vipDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent. A
    // parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(AppResourceIds.layout.activity_sub_manager, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added as parent's last
    // child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If head_img is found but
      // next_pay_price is not, id still holds next_pay_price at the break, so the message names it
      // and the later ids are never looked up.
      id = AppResourceIds.id.head_img;
      ShapeableImageView headImg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = AppResourceIds.id.next_pay_price;
      TextView nextPayPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextPayPrice == null) {
        break missingId;
      }

      id = AppResourceIds.id.next_pay_price_label;
      TextView nextPayPriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextPayPriceLabel == null) {
        break missingId;
      }

      id = AppResourceIds.id.next_pay_sub_mana;
      TextView nextPaySubMana = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextPaySubMana == null) {
        break missingId;
      }

      id = AppResourceIds.id.next_pay_sub_mana_label;
      TextView nextPaySubManaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextPaySubManaLabel == null) {
        break missingId;
      }

      id = AppResourceIds.id.next_pay_time;
      TextView nextPayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextPayTime == null) {
        break missingId;
      }

      id = AppResourceIds.id.next_pay_time_label;
      TextView nextPayTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextPayTimeLabel == null) {
        break missingId;
      }

      id = AppResourceIds.id.next_pay_type;
      TextView nextPayType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextPayType == null) {
        break missingId;
      }

      id = AppResourceIds.id.next_pay_type_label;
      TextView nextPayTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextPayTypeLabel == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_fail_stub;
      // A stub is found only while it is still in the tree. After a stub has been inflated and
      // removed, this lookup can come back empty and make bind throw.
      ViewStub payFailStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (payFailStub == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_no_sub;
      ViewStub payNoSub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (payNoSub == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_toolbar;
      AppToolBar payToolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (payToolbar == null) {
        break missingId;
      }

      id = AppResourceIds.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = AppResourceIds.id.sub_canceled;
      TextView subCanceled = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subCanceled == null) {
        break missingId;
      }

      id = AppResourceIds.id.sub_manager_content;
      ConstraintLayout subManagerContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (subManagerContent == null) {
        break missingId;
      }

      id = AppResourceIds.id.username;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = AppResourceIds.id.vip_desc;
      TextView vipDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found. A root of
      // another type throws ClassCastException instead of the missing-view exception.
      return new ActivitySubManagerBinding((ConstraintLayout) rootView, headImg, nextPayPrice,
          nextPayPriceLabel, nextPaySubMana, nextPaySubManaLabel, nextPayTime, nextPayTimeLabel,
          nextPayType, nextPayTypeLabel, payFailStub, payNoSub, payToolbar, splitLine, subCanceled,
          subManagerContent, username, vipDesc);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
