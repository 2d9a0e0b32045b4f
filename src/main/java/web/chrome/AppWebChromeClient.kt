/*
 * Forwards WebView chrome callbacks to one of several owner objects, picked by the kind given at
 * construction: 0 means FlowerViewModel, 1 and 2 mean two different WebClientActivityView types,
 * and any other value means PhoneLoginWebClientActivity. Each override switches on kind and casts
 * owner, so owner must be of the type matching kind or the first callback throws
 * ClassCastException. For kind 0, prompt and title handling lock the same object read from the
 * view model, so they never run at the same time. Only kinds other than 0 call the superclass
 * progress handler.
 */
package web.chrome

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import app.login.ui.ProgressHideListener
import com.pellenor.manager.charging.business.web.WebClientActivityView
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.zalneren.cleanup.business.web.WebClientActivityView as StorageWebClientActivityView
import tasks.DispatchRunnable
import com.alipay.sdk.m.c0.d as GroupingFunction
import com.alipay.sdk.m.c0.e as FlowerViewModel
import widget.progress.ProgressUpdateListener

// WebChromeClient shared by several screens; [kind] selects how [owner] is handled.
class AppWebChromeClient(private val kind: Int, private val owner: Any) : WebChromeClient() {

    override fun onJsPrompt(webView: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        // Only kind 0 intercepts prompts; every other kind keeps the default WebChromeClient
        // behaviour.
        return when (kind) {
            0 -> {
                val fv = owner as FlowerViewModel
                val groupingFn = fv.g as GroupingFunction
                // This lock is the same object that onReceivedTitle locks for kind 0.
                synchronized(groupingFn) {
                    // A page prompt carrying the SDK result code is handed to the UI thread
                    if (message!!.startsWith("<head>") && message.contains("sdk_result_code:")) {
                        val action = DispatchRunnable(14, groupingFn)
                        groupingFn.a.runOnUiThread(action)
                    }
                    // Every prompt is cancelled, so the page's prompt() call gets null, whether or
                    // not the SDK marker matched.
                    result!!.cancel()
                }
                // Returning true tells WebView the prompt was handled, so no dialog is shown.
                return true
            }
            else -> super.onJsPrompt(webView, url, message, defaultValue, result)
        }
    }

    override fun onProgressChanged(webView: WebView?, newProgress: Int) {
        when (kind) {
            0 -> {
                val fv = owner as FlowerViewModel
                // Example when fv.f.b is true: 95 sets visibility 4 (INVISIBLE), and a later 10
                // restores 0 (VISIBLE) and sets progress 10. When it is false, visibility is set
                // to 8 (GONE), and the branch below never undoes GONE.
                if (fv.f.b) {
                    if (newProgress > 90) {
                        fv.d.setVisibility(4)
                    } else {
                        if (fv.d.getVisibility() == 4) {
                            fv.d.setVisibility(0)
                        }
                        fv.d.setProgress(newProgress)
                    }
                } else {
                    fv.d.setVisibility(8)
                }
            }
            1 -> {
                // WebClientActivityView
                super.onProgressChanged(webView, newProgress)
                val cav = owner as WebClientActivityView
                val helper = cav.progressHelper
                // With no progress helper, the update is dropped.
                if (helper != null) {
                    helper.animateTo(newProgress)
                }
            }
            2 -> {
                // WebClientActivityView storage cleanup
                super.onProgressChanged(webView, newProgress)
                val cav = owner as StorageWebClientActivityView
                val helper = cav.progressController
                if (helper != null) {
                    helper.animateTo(newProgress)
                }
            }
            else -> {
                // PhoneLoginWebClientActivity: animates the progress bar, fading it out once loading completes
                super.onProgressChanged(webView, newProgress)
                val phoneAct = owner as PhoneLoginWebClientActivity
                val state = phoneAct.state
                if (state != null) {
                    val pb = state.progressBar as ProgressBar
                    val prevProgress = pb.getProgress()
                    // The finished flag makes the fade run only once, on the first report of 100
                    // or more. A later 100 takes the else branch and animates normally.
                    if (newProgress >= 100 && !state.finished) {
                        state.finished = true
                        pb.setProgress(newProgress)
                        // The value is read back after setting it, so the update listener gets the
                        // value the bar actually holds.
                        val currentProgress = pb.getProgress()
                        val fadeAnim = ObjectAnimator.ofFloat(pb, "alpha", *floatArrayOf(1.0f, 0.0f))
                        fadeAnim.setDuration(1500L)
                        fadeAnim.setInterpolator(DecelerateInterpolator())
                        fadeAnim.addUpdateListener(ProgressUpdateListener(currentProgress, 2, state))
                        fadeAnim.addListener(ProgressHideListener(state, 1))
                        fadeAnim.start()
                    } else {
                        // Example: with the bar at 60 and newProgress 80, progress animates from
                        // 60 to 80 over 300 ms.
                        val progressAnim = ObjectAnimator.ofInt(pb, "progress", *intArrayOf(prevProgress, newProgress))
                        progressAnim.setDuration(300L)
                        progressAnim.setInterpolator(DecelerateInterpolator())
                        progressAnim.addListener(ProgressHideListener(state, 0))
                        progressAnim.start()
                    }
                }
            }
        }
    }

    override fun onReceivedTitle(webView: WebView?, title: String) {
        when (kind) {
            0 -> {
                // Shows the page title unless it is a URL or the end of the current URL
                val fv = owner as FlowerViewModel
                val groupingFn = fv.g as GroupingFunction
                synchronized(groupingFn) {
                    // Example: if the URL ends in "page.html" and the title is "page.html", the
                    // title is skipped. Any title starting with "http" is skipped too.
                    if (!title.startsWith("http") && !fv.url.endsWith(title)) {
                        groupingFn.k.getTitle().setText(title)
                    }
                }
            }
            1 -> {
                super.onReceivedTitle(webView, title)
            }
            2 -> {
                super.onReceivedTitle(webView, title)
                val cav = owner as StorageWebClientActivityView
                // Only kind 2 shows the title in a toolbar. Kinds 1 and 3 and above just call the
                // superclass.
                cav.viewBinder.toolbar.setTitle(title)
            }
            else -> {
                // PhoneLoginWebClientActivity fallback
                super.onReceivedTitle(webView, title)
            }
        }
    }
}
