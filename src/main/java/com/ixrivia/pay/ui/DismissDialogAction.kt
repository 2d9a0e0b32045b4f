/*
 * Wraps a dialog as a no-argument function that dismisses it.
 */
package com.ixrivia.pay.ui

import android.app.Dialog

internal class DismissDialogAction(private val dialog: Dialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
