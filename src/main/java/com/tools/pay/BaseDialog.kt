package com.tools.pay

import android.app.Dialog
import android.content.Context
import android.view.Window

/**
 * The SDK's dialogs: no title bar.
 */
internal open class BaseDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
