/*
 * Every entry point ends in show(CharSequence), so the blank check also covers text loaded from
 * resources. The showToast and showToastById names are only aliases.
 */
package com.tools.pay.utils

import app.login.ui.ResourceUtils
import com.hjq.toast.Toaster

/**
 * Short toasts through Toaster; blank texts are not shown.
 */
object ToastUtils {
    fun show(text: CharSequence?) {
        if (!text.isNullOrBlank()) {
            Toaster.show(text)
        }
    }

    fun show(resId: Int) {
        show(ResourceUtils.getString(resId))
    }

    fun showToast(text: CharSequence?) {
        show(text)
    }

    fun showToast(resId: Int) {
        show(resId)
    }

    fun showToastById(resId: Int) {
        show(resId)
    }
}
