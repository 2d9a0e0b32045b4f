/*
 * Bottom-sheet prompt about auto-renewal shown before a payment continues. The close button only
 * dismisses it, while the continue button dismisses it and then runs the caller's callback.
 * setText(Boolean, String) builds the hint in one of two ways: with a tappable agreement link that
 * opens the auto-renewal URL from the pay config, or as plain text naming the pay channel and the
 * price.
 */
package com.ixrivia.pay.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.PayChannel
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.databinding.PayDialogSubRenewalBinding
import app.format.ComponentHelper

class SubAutoRenewalDialog(context: Context, val selectChannel: PayChannel, goOnCallback: () -> Unit) :
	BottomSheetDialog(context, AppResourceIds.style.AutoRenewalDialog) {
	
	private val binding: PayDialogSubRenewalBinding = PayDialogSubRenewalBinding.inflate(layoutInflater)
	
	init {
		// FLAG_SECURE keeps this sheet out of screenshots and screen recordings.
		window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
		
		setContentView(binding.root)
		
		binding.ivClose.setOnClickListener { dismiss() }
		binding.btnGoOn.setOnClickListener {
			dismiss()
			goOnCallback()
		}
		
	}
	
	@Suppress("UNUSED")
	fun setText(text: String) {
		binding.hintText.text = text
	}
	
	fun setText(text: SpannableString) {
		binding.hintText.apply {
			// LinkMovementMethod routes taps to ClickableSpan.onClick. Without it, the link would
			// be drawn but would not respond.
			movementMethod = LinkMovementMethod.getInstance()
			setText(text)
		}
	}
	
	fun setText(hasLinked: Boolean, priceText: String) {
		if (hasLinked) {
			val agreement = context.getString(AppResourceIds.string.cnllgx_pay_vip_auto_renewal_protocol)
			val text = context.getString(AppResourceIds.string.cnllgx_pay_vip_auto_renewal_hint, agreement, priceText)
			val span = SpannableString(text)
			// The agreement title is inserted into the template and then found again with indexOf,
			// so only that range becomes clickable.
			val start = span.indexOf(agreement, 0)
			span.setSpan(object : ClickableSpan() {
				override fun onClick(widget: View) {
					ComponentHelper.openWebPage(
						context,
						AppResourceIds.string.cnllgx_pay_vip_auto_renewal_protocol,
						PayHelper.payConfig?.autoRenewalConfig?.autoRenewalUrl ?: ""
					)
				}
				
				// Because super is not called, the default link color and underline are skipped,
				// and the text takes color_ua instead.
				override fun updateDrawState(ds: TextPaint) {
					ds.color = context.resources.getColor(AppResourceIds.color.color_ua)
					ds.clearShadowLayer()
				}
			}, start, start + agreement.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
			setText(span)
		} else {
			// Any channel other than HUAWEI, HONOR and WX falls back to the Alipay label.
			val payType = when (selectChannel) {
				PayChannel.HUAWEI ->
					context.getString(AppResourceIds.string.cnllgx_pay_vip_pay_type_huawei)
				
				PayChannel.HONOR ->
					context.getString(AppResourceIds.string.cnllgx_pay_vip_pay_type_honor)
				
				PayChannel.WX ->
					context.getString(AppResourceIds.string.cnllgx_pay_vip_pay_type_wx)
				
				else ->
					context.getString(AppResourceIds.string.cnllgx_pay_vip_pay_type_alipay)
			}
			val text = context.getString(
				AppResourceIds.string.cnllgx_pay_sub_auto_renewal_dialog_text,
				payType,
				priceText
			)
			// This goes to the String overload, so this branch shows plain text with no link.
			setText(text)
		}
	}
	
	/**
	 * Static versions of the click handlers set in init, callable from Java. The view argument is
	 * ignored.
	 */
	companion object {
		@JvmStatic
		fun dismissOnClick(dialog: SubAutoRenewalDialog, view: View?) = dialog.dismiss()
		
		@JvmStatic
		fun dismissAndGoOnClick(dialog: SubAutoRenewalDialog, goOnCallback: () -> Unit, view: View) {
			dialog.dismiss()
			goOnCallback()
		}
	}
}
