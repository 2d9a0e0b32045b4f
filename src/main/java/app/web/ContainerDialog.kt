/*
 * Dialog shell that holds web content. It blocks screenshots of its window and skips showing when
 * its Activity is gone.
 */
package app.web

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import com.product.base.R

/**
 * WebView容器Dialog
 */
open class ContainerDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    init {
        // FLAG_SECURE stops screenshots and screen recording from capturing this window's content.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.app_dialog)
    }

    /**
     * This initializer runs after init because of declaration order. Moving it above init would
     * look up the view before setContentView has run.
     */
    val container: ViewGroup = findViewById(R.id.ai_container)

    /**
     * final keeps subclasses from changing the default back behaviour.
     */
    final override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun show() {
        val context = context
        if (context is Activity) {
            val activity = context
            // A finishing or destroyed Activity has no usable window, so showing is skipped.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        try {
            // BadTokenException, thrown when the window token is no longer valid, is swallowed, so
            // show just does nothing.
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }
}
