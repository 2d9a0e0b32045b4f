/*
 * Dialog base with the AppDialog style; show skips finishing or destroyed activities and swallows
 * any exception thrown while showing.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.zalneren.cleanup.R

open class SafeDialog(val mCtx: Context) : Dialog(mCtx, R.style.AppDialog) {
    override fun show() {
        if(mCtx is Activity && mCtx.isFinishing || mCtx is Activity && mCtx.isDestroyed) return

        kotlin.runCatching {
            super.show()
        }
    }
}
