package web.chrome

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pellenor.manager.charging.business.web.WebClientActivityView

// WebViewClient shared by several screens; [kind] selects how [owner] is handled.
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
        }
    }
}
