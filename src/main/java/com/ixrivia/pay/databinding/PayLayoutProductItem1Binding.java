/*
 * Binds the pay_layout_product_item_1 layout to typed fields for one product entry. inflate builds
 * the tree, can attach it, and passes the root to bind. bind looks up six children by id and
 * builds the binding. productItem is never looked up: it is the root itself, so productItem and
 * getRoot() return the same object. Any missing child throws a NullPointerException naming the
 * first one absent in lookup order.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class PayLayoutProductItem1Binding implements ViewBinding {
  /**
   * The view given to bind; shared with productItem, so changes through either field affect one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cycleDesc;

  @NonNull
  public final AppCompatTextView ivTehuiFlag;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View productBg;

  /**
   * Set by casting the root in bind rather than by an id lookup, so it never fails as a missing
   * view.
   */
  @NonNull
  public final ConstraintLayout productItem;

  @NonNull
  public final TextView renewalDesc;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group tehuiGroup;

  private PayLayoutProductItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cycleDesc, @NonNull AppCompatTextView ivTehuiFlag,
      @NonNull TextView priceText, @NonNull View productBg, @NonNull ConstraintLayout productItem,
      @NonNull TextView renewalDesc, @NonNull Group tehuiGroup) {
    this.rootView = rootView;
    this.cycleDesc = cycleDesc;
    this.ivTehuiFlag = ivTehuiFlag;
    this.priceText = priceText;
    this.productBg = productBg;
    this.productItem = productItem;
    this.renewalDesc = renewalDesc;
    this.tehuiGroup = tehuiGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayLayoutProductItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayLayoutProductItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is this layout's root, which bind then reads; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(AppResourceIds.layout.pay_layout_product_item_1, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayLayoutProductItem1Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Checks run cycle_desc, iv_tehui_flag, price_text, product_bg, renewal_desc, tehui_group; the
    // first null decides which id the error reports.
    missingId: {
      id = AppResourceIds.id.cycle_desc;
      TextView cycleDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cycleDesc == null) {
        break missingId;
      }

      id = AppResourceIds.id.iv_tehui_flag;
      AppCompatTextView ivTehuiFlag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivTehuiFlag == null) {
        break missingId;
      }

      id = AppResourceIds.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppResourceIds.id.product_bg;
      View productBg = ViewBindings.findChildViewById(rootView, id);
      if (productBg == null) {
        break missingId;
      }

      // The root is cast here, between the product_bg and renewal_desc lookups. A root that is not
      // a ConstraintLayout therefore throws ClassCastException before renewal_desc or tehui_group
      // are checked, and a missing one of those is never reported.
      ConstraintLayout productItem = (ConstraintLayout) rootView;

      id = AppResourceIds.id.renewal_desc;
      TextView renewalDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (renewalDesc == null) {
        break missingId;
      }

      id = AppResourceIds.id.tehui_group;
      Group tehuiGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (tehuiGroup == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as productItem.
      return new PayLayoutProductItem1Binding((ConstraintLayout) rootView, cycleDesc, ivTehuiFlag,
          priceText, productBg, productItem, renewalDesc, tehuiGroup);
    }
    // id still holds the lookup that failed, for example tehui_group when only the group is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
