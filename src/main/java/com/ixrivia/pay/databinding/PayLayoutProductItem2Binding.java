/*
 * Binds the pay_layout_product_item_2 layout, a product entry that adds a price unit text and a
 * guideline to the item_1 fields. inflate creates the view tree, can attach it to a parent, and
 * passes the root to bind. bind requires eight child views by id and takes productItem straight
 * from the root. productItem and getRoot() are therefore the same ConstraintLayout. A missing
 * child throws a NullPointerException naming it, and a wrong view type throws a ClassCastException
 * from its cast.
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
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.ixrivia.pay.AppResourceIds;

import androidx.viewbinding.ViewBinding;

public final class PayLayoutProductItem2Binding implements ViewBinding {
  /**
   * The view passed to bind; productItem holds the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cycleDesc;

  /**
   * A Guideline is a ConstraintLayout helper that other views are positioned against; as a View it
   * is looked up and required like the other children.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatTextView ivTehuiFlag;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceUnitText;

  @NonNull
  public final View productBg;

  /**
   * Same object as rootView, set by casting the root in bind instead of by an id lookup.
   */
  @NonNull
  public final ConstraintLayout productItem;

  @NonNull
  public final TextView renewalDesc;

  /**
   * A ConstraintLayout Group: its visibility setting applies to all views it references in the
   * layout.
   */
  @NonNull
  public final Group tehuiGroup;

  private PayLayoutProductItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cycleDesc, @NonNull Guideline guideLine,
      @NonNull AppCompatTextView ivTehuiFlag, @NonNull TextView priceText,
      @NonNull TextView priceUnitText, @NonNull View productBg,
      @NonNull ConstraintLayout productItem, @NonNull TextView renewalDesc,
      @NonNull Group tehuiGroup) {
    this.rootView = rootView;
    this.cycleDesc = cycleDesc;
    this.guideLine = guideLine;
    this.ivTehuiFlag = ivTehuiFlag;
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
  public static PayLayoutProductItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayLayoutProductItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's root rather than parent, which is what bind must
    // receive; parent only shapes LayoutParams.
    View root = inflater.inflate(AppResourceIds.layout.pay_layout_product_item_2, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayLayoutProductItem2Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Lookup order is cycle_desc, guide_line, iv_tehui_flag, price_text, price_unit_text,
    // product_bg, renewal_desc, tehui_group; if both price_unit_text and renewal_desc are absent,
    // the error names price_unit_text.
    missingId: {
      id = AppResourceIds.id.cycle_desc;
      TextView cycleDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cycleDesc == null) {
        break missingId;
      }

      id = AppResourceIds.id.guide_line;
      // The view with id guide_line must be a Guideline, or this cast throws ClassCastException.
      Guideline guideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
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

      // Cast between the product_bg and renewal_desc lookups, so a non-ConstraintLayout root fails
      // here before the last two children are checked.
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

      // Reached only after every lookup succeeded; the root goes in as both rootView and
      // productItem.
      return new PayLayoutProductItem2Binding((ConstraintLayout) rootView, cycleDesc, guideLine,
          ivTehuiFlag, priceText, priceUnitText, productBg, productItem, renewalDesc, tehuiGroup);
    }
    // Only a break gets here, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
