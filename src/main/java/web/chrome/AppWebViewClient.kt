/*
 * One WebViewClient class serves two page types, told apart by kind, with owner cast to the
 * matching view. In onPageStarted each kind makes its own progress bar fully visible again. For
 * kind 2 only, shouldOverrideUrlLoading keeps http and https in the WebView and hands other
 * schemes to an installed app. Any other kind gets the base behaviour, and an owner of the wrong
 * type throws ClassCastException.
 */
package web.chrome

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pellenor.manager.charging.business.web.WebClientActivityView
import com.zalneren.cleanup.business.web.WebClientActivityView as StorageWebClientActivityView

// WebViewClient shared by the web pages; [kind] selects how [owner] is handled.
class AppWebViewClient(private val kind: Int, private val owner: Any) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        when (kind) {
            1 -> {
                // WebClientActivityView: the bar starts hidden and is hidden again after each
                // load's fade, so every page start shows it from 0.
                val bar = (owner as WebClientActivityView).viewBinder.progressBar
                bar.alpha = 1f
                bar.visibility = View.VISIBLE
            }
            2 -> {
                // A new page shows the bar again; the chrome client moves it and fades it out.
                val progress = (owner as StorageWebClientActivityView).viewBinder.progress
                progress.alpha = 1f
                progress.visibility = View.VISIBLE
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (kind) {
            2 -> {
                // A request with no URL or no scheme is left to the WebView by returning false.
                val uri = request?.url ?: return false
                val scheme = uri.scheme ?: return false
                // Web pages stay in the WebView; other schemes go to an app that handles them.
                if (scheme == "http" || scheme == "https" || view == null) {
                    return false
                }
                // NEW_TASK lets the view's context start the activity even when that context is
                // not an Activity.
                val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // With no app to handle the scheme nothing starts, but true is still returned, so
                // the WebView does not try to load the URL.
                if (intent.resolveActivity(view.context.packageManager) != null) {
                    view.context.startActivity(intent)
                }
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
