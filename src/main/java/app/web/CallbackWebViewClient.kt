/*
 * WebViewClient that reports loading state and errors through three optional callbacks.
 * onPageLoaded(true) fires when a page starts or a navigation is checked. onPageLoaded(false)
 * fires when a page finishes, on an error, or after an external scheme is handed off. URLs whose
 * scheme is not web or file are opened as external ACTION_VIEW intents rather than loaded in the
 * WebView.
 */
package app.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.Intent
import app.log.FileLogger

/**
 * 带加载状态和错误回调的WebViewClient
 */
class CallbackWebViewClient : WebViewClient() {
    var onPageLoaded: ((loading: Boolean) -> Unit)? = null
    var onErrorPage: (() -> Unit)? = null
    var onError: (() -> Unit)? = null

    /**
     * super runs before the callback, and onPageLoaded(false) ends the loading state.
     */
    final override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        FileLogger.debug("webView", "onPageFinished:")
        onPageLoaded?.invoke(false)
    }

    final override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        FileLogger.debug("webView", "onPageStarted:")
        onPageLoaded?.invoke(true)
        super.onPageStarted(view, url, favicon)
    }

    final override fun onReceivedError(
        webView: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(webView, request, error)
        // This overload is called for failed subresources such as images, not only for the main
        // page, so onError can fire while a page still loads.
        FileLogger.debug("webView", "onReceivedError:${error?.toString()}")
        onPageLoaded?.invoke(false)
        onError?.invoke()
    }

    final override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Loading is flagged before any checks. Early returns through super do not reset it here.
        onPageLoaded?.invoke(true)
        if (request?.url == null || request.url.scheme == null) {
            return super.shouldOverrideUrlLoading(view, request)
        }
        FileLogger.debug("webView", "shouldOverrideUrlLoading url:${request.url}")
        val scheme: String = request.url.scheme
        //检测是否是错误页
        val currentUrl = request.url.toString()
        // Reaching error.html only triggers onErrorPage, and normal scheme handling goes on
        // afterwards.
        if (currentUrl.contains("error.html")) {
            onErrorPage?.invoke()
        }

        // Any scheme starting with "https" counts as web, while "http" and "file" must match
        // exactly. For example, "mailto" or "tel" is sent to an external app.
        if (!scheme.startsWith("https") && scheme != "http" && scheme != "file") {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // The WebView's context need not be an Activity, so NEW_TASK is required to start
                // an activity from it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = request.url
                if (view?.context != null) {
                    if (intent.resolveActivity(view.context.packageManager) != null) {
                        view.context.startActivity(intent)
                    }
                    onPageLoaded?.invoke(false)
                    // Returning true stops the WebView from loading the URL, even when no app
                    // resolved the intent. A null context falls through to super.
                    return true
                }
            } catch (e: Exception) {
                onPageLoaded?.invoke(false)
            }
        }

        return super.shouldOverrideUrlLoading(view, request)

    }

}
