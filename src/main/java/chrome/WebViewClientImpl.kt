/*
 * Drives a login agreement page's loading state from WebView callbacks when kind is 3: a page
 * start marks the owner's state as loading and shows its progress bar at full opacity, a page
 * finish clears loading, and only http and https links load inside the WebView. Any other kind
 * keeps WebViewClient's default behaviour.
 */
package chrome

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

/**
 * WebViewClients picked by [kind]. Kind 3: the login protocol page; a new page shows the progress
 * bar again, links stay in the WebView.
 */
class WebViewClientImpl(private val kind: Int, private val owner: Any) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        when (kind) {
            3 -> {
                // Kind 3 requires owner to be a PhoneLoginWebClientActivity, or the cast throws; a
                // null state skips the update.
                val state = (owner as PhoneLoginWebClientActivity).state ?: return
                state.loading = true
                state.finished = false
                (state.progressBar as ProgressBar?)?.let {
                    it.alpha = 1f
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        when (kind) {
            // Only loading is cleared here; finished and the progress bar are left as they are.
            3 -> (owner as PhoneLoginWebClientActivity).state?.loading = false
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return when (kind) {
            3 -> {
                val scheme = request.url.scheme
                // Only web links are followed; other schemes are not opened from the agreement.
                scheme != "http" && scheme != "https"
            }
            else -> false
        }
    }
}
