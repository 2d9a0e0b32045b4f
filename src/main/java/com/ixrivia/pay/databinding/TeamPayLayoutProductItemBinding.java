/*
 * Binds the team_pay_layout_product_item layout, a product entry with a member-limit text, to
 * typed fields. inflate creates the view tree, can attach it to a parent, and passes the root to
 * bind. bind requires seven children by id and reuses the root as productItem, so productItem and
 * getRoot() are one ConstraintLayout. A missing child ends in a NullPointerException naming its
 * id, and a view of the wrong class ends in a ClassCastException from its cast.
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

public final class TeamPayLayoutProductItemBinding implements ViewBinding {
  /**
   * The view given to bind; productItem refers to the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivTehuiFlag;

  /**
   * Required by bind like the other children, so it is never null once a binding exists.
   */
  @NonNull
  public final TextView maxMembers;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceUnitText;

  @NonNull
  public final View productBg;

  /**
   * Not found by id: bind casts the root into this field, so it cannot fail as a missing view.
   */
  @NonNull
  public final ConstraintLayout productItem;

  @NonNull
  public final TextView renewalDesc;

  /**
   * A ConstraintLayout Group, whose visibility applies to every view it references in the layout.
   */
  @NonNull
  public final Group tehuiGroup;

  private TeamPayLayoutProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivTehuiFlag, @NonNull TextView maxMembers,
      @NonNull TextView priceText, @NonNull TextView priceUnitText, @NonNull View productBg,
      @NonNull ConstraintLayout productItem, @NonNull TextView renewalDesc,
      @NonNull Group tehuiGroup) {
    this.rootView = rootView;
    this.ivTehuiFlag = ivTehuiFlag;
    this.maxMembers = maxMembers;
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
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
  public static TeamPayLayoutProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamPayLayoutProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root for bind; parent only provides
    // LayoutParams.
    View root = inflater.inflate(AppResourceIds.layout.team_pay_layout_product_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamPayLayoutProductItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Order is iv_tehui_flag, max_members, price_text, price_unit_text, product_bg, renewal_desc,
    // tehui_group; e.g. with max_members and tehui_group both missing, the error names
    // max_members.
    missingId: {
      id = AppResourceIds.id.iv_tehui_flag;
      // The view must be an AppCompatTextView or subclass; a plain TextView with this id throws
      // ClassCastException.
      AppCompatTextView ivTehuiFlag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivTehuiFlag == null) {
        break missingId;
      }

      id = AppResourceIds.id.max_members;
      TextView maxMembers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxMembers == null) {
        break missingId;
      }

      id = AppResourceIds.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppResourceIds.id.price_unit_text;
      TextView priceUnitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceUnitText == null) {
        break missingId;
      }

      id = AppResourceIds.id.product_bg;
      View productBg = ViewBindings.findChildViewById(rootView, id);
      if (productBg == null) {
        break missingId;
      }

      // Cast between the product_bg and renewal_desc lookups, so a non-ConstraintLayout root
      // throws ClassCastException before the last two ids are checked.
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

      // Reached only after all seven lookups succeeded; the root fills both rootView and
      // productItem.
      return new TeamPayLayoutProductItemBinding((ConstraintLayout) rootView, ivTehuiFlag,
          maxMembers, priceText, priceUnitText, productBg, productItem, renewalDesc, tehuiGroup);
    }
    // Only a break reaches this, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
