/*
 * Callable action bound to a WebViewActivity, usable wherever a () -> Unit callback is expected.
 * The kind value chooses what it does to the activity.
 */
package app.web

import android.webkit.WebView
import com.product.base.ui.WebViewActivity

/**
 * WebViewActivity 使用的回调动作
 */
class WebViewAction(val activity: WebViewActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        when (kind) {
            0 -> {
                val webView = activity.viewBinding.webView as WebView
            }
            // Kind 1 and every kind other than 0 mark the activity's hasLoaded as true.
            1 -> activity.hasLoaded = true
            else -> {
                activity.hasLoaded = true
            }
        }
    }
}
