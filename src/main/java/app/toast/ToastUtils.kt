/*
 * Shows a string resource as a toast, resolved against the app context.
 */
package app.toast

import app.util.AppContext
import com.hjq.toast.Toaster

object ToastUtils {
    @JvmStatic
    fun showToastById(resId: Int) {
        Toaster.show(AppContext.getContext().getString(resId))
    }

    @JvmStatic
    fun show(resId: Int) = showToastById(resId)
}
