package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;
import com.ixrivia.pay.AppResourceIds;
import com.ixrivia.pay.view.BannerView;

import androidx.viewbinding.ViewBinding;

/**
 * @generated  view binding class for layout activity_alipay.xml.
 */
public final class ActivityAlipayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final FontTextView btnLogin;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Group descGroup3;

  @NonNull
  public final ImageView descImg0;

  @NonNull
  public final ImageView descImg00;

  @NonNull
  public final ImageView descImg1;

  @NonNull
  public final ImageView descImg2;

  @NonNull
  public final ImageView descImg3;

  @NonNull
  public final TextView descText0;

  @NonNull
  public final TextView descText00;

  @NonNull
  public final TextView descText1;

  @NonNull
  public final TextView descText2;

  @NonNull
  public final TextView descText3;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final Group groupUser;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final Group layoutNoGroup4;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final ConstraintLayout payChannelAli;

  @NonNull
  public final ImageView payChannelAliCheck;

  @NonNull
  public final TextView payChannelAliDesc;

  @NonNull
  public final ImageView payChannelAliIcon;

  @NonNull
  public final LinearLayout payChannelArea;

  @NonNull
  public final ConstraintLayout payChannelWx;

  @NonNull
  public final ImageView payChannelWxCheck;

  @NonNull
  public final TextView payChannelWxDesc;

  @NonNull
  public final ImageView payChannelWxIcon;

  @NonNull
  public final ImageView payConfirmCheck;

  @NonNull
  public final TextView payConfirmDesc;

  @NonNull
  public final TextView payOnceBubbleHint;

  @NonNull
  public final ImageView payOnceConfirmCheck;

  @NonNull
  public final TextView paySubDesc;

  @NonNull
  public final View paySubDescStartLine;

  @NonNull
  public final ViewStub paySuccessStub;

  @NonNull
  public final Group payTrialCheckGroup;

  @NonNull
  public final LottieAnimationView plan4Lot;

  @NonNull
  public final FrameLayout product1;

  @NonNull
  public final FrameLayout product2;

  @NonNull
  public final ConstraintLayout productArea;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final TextView vipManagerBtn;

  @NonNull
  public final Group vipPayGroup;

  private ActivityAlipayBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerView, @NonNull FontTextView btnLogin,
      @NonNull ImageView closeBtn, @NonNull Group descGroup3, @NonNull ImageView descImg0,
      @NonNull ImageView descImg00, @NonNull ImageView descImg1, @NonNull ImageView descImg2,
      @NonNull ImageView descImg3, @NonNull TextView descText0, @NonNull TextView descText00,
      @NonNull TextView descText1, @NonNull TextView descText2, @NonNull TextView descText3,
      @NonNull TextView descTitle, @NonNull View divider, @NonNull Group groupUser,
      @NonNull ShapeableImageView headImg, @NonNull Group layoutNoGroup4, @NonNull TextView payBtn,
      @NonNull ConstraintLayout payChannelAli, @NonNull ImageView payChannelAliCheck,
      @NonNull TextView payChannelAliDesc, @NonNull ImageView payChannelAliIcon,
      @NonNull LinearLayout payChannelArea, @NonNull ConstraintLayout payChannelWx,
      @NonNull ImageView payChannelWxCheck, @NonNull TextView payChannelWxDesc,
      @NonNull ImageView payChannelWxIcon, @NonNull ImageView payConfirmCheck,
      @NonNull TextView payConfirmDesc, @NonNull TextView payOnceBubbleHint,
      @NonNull ImageView payOnceConfirmCheck, @NonNull TextView paySubDesc,
      @NonNull View paySubDescStartLine, @NonNull ViewStub paySuccessStub,
      @NonNull Group payTrialCheckGroup, @NonNull LottieAnimationView plan4Lot,
      @NonNull FrameLayout product1, @NonNull FrameLayout product2,
      @NonNull ConstraintLayout productArea, @NonNull View statusBarSpace,
      @NonNull TextView username, @NonNull TextView vipDesc, @NonNull TextView vipManagerBtn,
      @NonNull Group vipPayGroup) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnLogin = btnLogin;
    this.closeBtn = closeBtn;
    this.descGroup3 = descGroup3;
    this.descImg0 = descImg0;
    this.descImg00 = descImg00;
    this.descImg1 = descImg1;
    this.descImg2 = descImg2;
    this.descImg3 = descImg3;
    this.descText0 = descText0;
    this.descText00 = descText00;
    this.descText1 = descText1;
    this.descText2 = descText2;
    this.descText3 = descText3;
    this.descTitle = descTitle;
    this.divider = divider;
    this.groupUser = groupUser;
    this.headImg = headImg;
    this.layoutNoGroup4 = layoutNoGroup4;
    this.payBtn = payBtn;
    this.payChannelAli = payChannelAli;
    this.payChannelAliCheck = payChannelAliCheck;
    this.payChannelAliDesc = payChannelAliDesc;
    this.payChannelAliIcon = payChannelAliIcon;
    this.payChannelArea = payChannelArea;
    this.payChannelWx = payChannelWx;
    this.payChannelWxCheck = payChannelWxCheck;
    this.payChannelWxDesc = payChannelWxDesc;
    this.payChannelWxIcon = payChannelWxIcon;
    this.payConfirmCheck = payConfirmCheck;
    this.payConfirmDesc = payConfirmDesc;
    this.payOnceBubbleHint = payOnceBubbleHint;
    this.payOnceConfirmCheck = payOnceConfirmCheck;
    this.paySubDesc = paySubDesc;
    this.paySubDescStartLine = paySubDescStartLine;
    this.paySuccessStub = paySuccessStub;
    this.payTrialCheckGroup = payTrialCheckGroup;
    this.plan4Lot = plan4Lot;
    this.product1 = product1;
    this.product2 = product2;
    this.productArea = productArea;
    this.statusBarSpace = statusBarSpace;
    this.username = username;
    this.vipDesc = vipDesc;
    this.vipManagerBtn = vipManagerBtn;
    this.vipPayGroup = vipPayGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.activity_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResourceIds.id.banner_view;
      BannerView bannerView = (BannerView) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = AppResourceIds.id.btn_login;
      FontTextView btnLogin = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = AppResourceIds.id.close_btn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = AppResourceIds.id.desc_group_3;
      Group descGroup3 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (descGroup3 == null) {
        break missingId;
      }

      id = AppResourceIds.id.desc_img_0;
      ImageView descImg0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (descImg0 == null) {
        break missingId;
      }

      id = AppResourceIds.id.desc_img_00;
      ImageView descImg00 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (descImg00 == null) {
        break missingId;
      }

      id = AppResourceIds.id.desc_img_1;
      ImageView descImg1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (descImg1 == null) {
        break missingId;
      }

      id = AppResourceIds.id.desc_img_2;
      ImageView descImg2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (descImg2 == null) {
        break missingId;
      }

      id = AppResourceIds.id.desc_img_3;
      ImageView descImg3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (descImg3 == null) {
        break missingId;
      }

      id = AppResourceIds.id.desc_text_0;
      TextView descText0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText0 == null) {
        break missingId;
      }

      id = AppResourceIds.id.desc_text_00;
      TextView descText00 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText00 == null) {
        break missingId;
      }

      id = AppResourceIds.id.desc_text_1;
      TextView descText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText1 == null) {
        break missingId;
      }

      id = AppResourceIds.id.desc_text_2;
      TextView descText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText2 == null) {
        break missingId;
      }

      id = AppResourceIds.id.desc_text_3;
      TextView descText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText3 == null) {
        break missingId;
      }

      id = AppResourceIds.id.desc_title;
      TextView descTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = AppResourceIds.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResourceIds.id.group_user;
      Group groupUser = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupUser == null) {
        break missingId;
      }

      id = AppResourceIds.id.head_img;
      ShapeableImageView headImg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = AppResourceIds.id.layout_no_group_4;
      Group layoutNoGroup4 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoGroup4 == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_btn;
      TextView payBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_channel_ali;
      ConstraintLayout payChannelAli = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (payChannelAli == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_channel_ali_check;
      ImageView payChannelAliCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payChannelAliCheck == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_channel_ali_desc;
      TextView payChannelAliDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payChannelAliDesc == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_channel_ali_icon;
      ImageView payChannelAliIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payChannelAliIcon == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_channel_area;
      LinearLayout payChannelArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (payChannelArea == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_channel_wx;
      ConstraintLayout payChannelWx = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (payChannelWx == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_channel_wx_check;
      ImageView payChannelWxCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payChannelWxCheck == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_channel_wx_desc;
      TextView payChannelWxDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payChannelWxDesc == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_channel_wx_icon;
      ImageView payChannelWxIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payChannelWxIcon == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_confirm_check;
      ImageView payConfirmCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payConfirmCheck == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_confirm_desc;
      TextView payConfirmDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payConfirmDesc == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_once_bubble_hint;
      TextView payOnceBubbleHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payOnceBubbleHint == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_once_confirm_check;
      ImageView payOnceConfirmCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payOnceConfirmCheck == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_sub_desc;
      TextView paySubDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paySubDesc == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_sub_desc_start_line;
      View paySubDescStartLine = ViewBindings.findChildViewById(rootView, id);
      if (paySubDescStartLine == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_success_stub;
      ViewStub paySuccessStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (paySuccessStub == null) {
        break missingId;
      }

      id = AppResourceIds.id.pay_trial_check_group;
      Group payTrialCheckGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (payTrialCheckGroup == null) {
        break missingId;
      }

      id = AppResourceIds.id.plan4_lot;
      LottieAnimationView plan4Lot = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (plan4Lot == null) {
        break missingId;
      }

      id = AppResourceIds.id.product_1;
      FrameLayout product1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (product1 == null) {
        break missingId;
      }

      id = AppResourceIds.id.product_2;
      FrameLayout product2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (product2 == null) {
        break missingId;
      }

      id = AppResourceIds.id.product_area;
      ConstraintLayout productArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (productArea == null) {
        break missingId;
      }

      id = AppResourceIds.id.status_bar_space;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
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

      id = AppResourceIds.id.vip_manager_btn;
      TextView vipManagerBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipManagerBtn == null) {
        break missingId;
      }

      id = AppResourceIds.id.vip_pay_group;
      Group vipPayGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (vipPayGroup == null) {
        break missingId;
      }

      return new ActivityAlipayBinding((ConstraintLayout) rootView, bannerView, btnLogin, closeBtn,
          descGroup3, descImg0, descImg00, descImg1, descImg2, descImg3, descText0, descText00,
          descText1, descText2, descText3, descTitle, divider, groupUser, headImg, layoutNoGroup4,
          payBtn, payChannelAli, payChannelAliCheck, payChannelAliDesc, payChannelAliIcon,
          payChannelArea, payChannelWx, payChannelWxCheck, payChannelWxDesc, payChannelWxIcon,
          payConfirmCheck, payConfirmDesc, payOnceBubbleHint, payOnceConfirmCheck, paySubDesc,
          paySubDescStartLine, paySuccessStub, payTrialCheckGroup, plan4Lot, product1, product2,
          productArea, statusBarSpace, username, vipDesc, vipManagerBtn, vipPayGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
