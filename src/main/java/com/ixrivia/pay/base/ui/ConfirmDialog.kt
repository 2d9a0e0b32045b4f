/*
 * Shows a dialog with a message and OK and cancel buttons, set up through chained setters that
 * each return the dialog. A click on either button calls that button's listener with the dialog,
 * and the dialog dismisses itself unless the listener returns true. A missing listener or a false
 * result therefore both close it. An empty string, or a resource id of zero or less, hides the
 * button it is set on. The companion repeats the same click rule as static functions that take the
 * dialog and a view.
 */
package com.ixrivia.pay.base.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.BuildConfig
import com.ixrivia.pay.databinding.PayLayoutConfirmDialogBinding
import com.ixrivia.pay.utils.UiUtils

class ConfirmDialog(context: Context) : Dialog(context) {
  /**
   * Inflated on first access, which happens during construction when init passes binding.root to
   * setContentView.
   */
  private val binding by lazy {
    PayLayoutConfirmDialogBinding.inflate(layoutInflater)
  }
  private var onOkBtnClickListener: ((Dialog) -> Boolean)? = null
  private var onCancelBtnClickListener: ((Dialog) -> Boolean)? = null

  init {
    // FLAG_SECURE keeps the window out of screenshots and screen recordings, except in builds with
    // LOG_ENABLED.
    if (!BuildConfig.LOG_ENABLED) {
      window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }
    window?.setBackgroundDrawableResource(AppResourceIds.color.colorTranslate)
    setContentView(binding.root)
    // The root's layoutParams are read only after setContentView has attached it, and 266.7 dp is
    // converted to pixels for the width.
    binding.root.layoutParams.width = UiUtils.dip2px(context, 266.7f)
    binding.confirmOkBtn.setOnClickListener {
      if (onOkBtnClickListener?.invoke(this@ConfirmDialog) != true) {
        dismiss()
      }
    }
    binding.confirmCancelBtn.setOnClickListener {
      if (onCancelBtnClickListener?.invoke(this@ConfirmDialog) != true) {
        dismiss()
      }
    }
  }

  /**
   * Despite its name, this sets the cancel button's listener; returning true keeps the dialog open
   * after the click.
   */
  fun setCancelOkBtnClickListener(onClickListener: (Dialog) -> Boolean): ConfirmDialog {
    onCancelBtnClickListener = onClickListener
    return this
  }

  /**
   * An empty string hides the cancel button, and the text is still assigned either way.
   */
  fun setCancelBtnText(text: String): ConfirmDialog {
    if (text.isNotEmpty()) {
      binding.confirmCancelBtn.visibility = View.VISIBLE
    } else {
      binding.confirmCancelBtn.visibility = View.GONE
    }
    binding.confirmCancelBtn.text = text
    return this
  }

  /**
   * A textRes of zero or less hides the button and leaves its previous text in place.
   */
  fun setCancelBtnText(@StringRes textRes: Int): ConfirmDialog {
    if (textRes > 0) {
      binding.confirmCancelBtn.visibility = View.VISIBLE
    } else {
      binding.confirmCancelBtn.visibility = View.GONE
    }
    if (textRes > 0) {
      binding.confirmCancelBtn.setText(textRes)
    }
    return this
  }

  fun setOnOkBtnClickListener(onClickListener: (Dialog) -> Boolean): ConfirmDialog {
    onOkBtnClickListener = onClickListener
    return this
  }

  fun setOkBtnText(text: String): ConfirmDialog {
    if (text.isNotEmpty()) {
      binding.confirmOkBtn.visibility = View.VISIBLE
    } else {
      binding.confirmOkBtn.visibility = View.GONE
    }
    binding.confirmOkBtn.text = text
    return this
  }

  fun setOkBtnText(@StringRes textRes: Int): ConfirmDialog {
    if (textRes > 0) {
      binding.confirmOkBtn.visibility = View.VISIBLE
    } else {
      binding.confirmOkBtn.visibility = View.GONE
    }
    if (textRes > 0) {
      binding.confirmOkBtn.setText(textRes)
    }
    return this
  }

  fun setContentMessage(message: String): ConfirmDialog {
    binding.confirmMessage.text = message
    return this
  }

  /**
   * messageRes goes straight to setText and, unlike the button setters, is not checked for being
   * positive.
   */
  fun setContentMessage(@StringRes messageRes: Int): ConfirmDialog {
    binding.confirmMessage.setText(messageRes)
    return this
  }

  companion object {
    /**
     * The OK button's click: the listener returns true to keep the dialog open.
     */
    @JvmStatic
    fun onOkButtonClick(dialog: ConfirmDialog, view: View) {
      if (dialog.onOkBtnClickListener?.invoke(dialog) != true) {
        dialog.dismiss()
      }
    }

    /**
     * Same rule as the OK handler, applied with the cancel listener.
     */
    @JvmStatic
    fun onCancelButtonClick(dialog: ConfirmDialog, view: View) {
      if (dialog.onCancelBtnClickListener?.invoke(dialog) != true) {
        dialog.dismiss()
      }
    }
  }
}
