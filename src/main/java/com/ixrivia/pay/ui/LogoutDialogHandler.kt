/*
 * Starts logout with a callback that dismisses the dialog, and always returns true.
 */
package com.ixrivia.pay.ui

import android.app.Dialog

internal class LogoutDialogHandler(private val activity: AliPayActivity) : (Dialog) -> Boolean {
    override fun invoke(dialog: Dialog): Boolean {
        activity.logout(DismissDialogAction(dialog))
        return true
    }
}
