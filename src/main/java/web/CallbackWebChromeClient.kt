/*
 * action starts as null and may be set at any time; a close with no action set only runs the base
 * behaviour.
 */
package web

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Runs [action] when the page asks to close its window.
 */
class CallbackWebChromeClient : WebChromeClient() {
    var action: (() -> Unit)? = null

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        action?.invoke()
    }
}
