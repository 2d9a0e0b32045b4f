/*
 * Shows the page named by the launching Intent's "url" extra in a WebView built in code, under a
 * toolbar titled from the "title" extra. createBinding must run before onCreate, because onCreate
 * reads viewBinder, which only createBinding assigns. onCreate configures the WebView, places it
 * in the web_content frame, starts the load and passes this view to both AppWebViewClient and
 * AppWebChromeClient. onDestroy blanks, clears and destroys that same WebView, then detaches it
 * and clears the progress callbacks.
 */
package com.pellenor.manager.charging.business.web

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.util.KeyboardAdjuster
import com.pellenor.manager.charging.R
import com.evtaza.comm.base.ActivityView
import com.evtaza.comm.widget.AppToolbar
import databinding.WebFullClientBinding
import androidx.viewbinding.ViewBinding
import web.chrome.AppWebChromeClient
import web.chrome.AppWebViewClient
import widget.progress.ProgressIndicator

class WebClientActivityView : ActivityView() {

    /**
     * Assigned only when every required child view is found; reading it before createBinding
     * succeeds throws.
     */
    lateinit var viewBinder: WebFullClientBinding

    /**
     * Null until onCreate creates it, so every later use goes through a safe call.
     */
    var webView: WebView? = null
    var progressHelper: ProgressIndicator? = null
    /**
     * Both fields fall back to an empty string when the Intent lacks the extra.
     */
    var url: String = ""
    var title: String = ""

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_web_full_client, null, false)
        // 逐个查找必需的子视图，缺失时抛出对应 ID
        var id = R.id.progress
        // id is reassigned before each lookup, so after a failed lookup it still holds the ID of
        // the first view that was missing.
        val progressBar = ViewBindings.findChildViewById(view, id) as ProgressBar?
        if (progressBar != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, id) as AppToolbar?
            if (toolbar != null) {
                id = R.id.web_content
                val webContent = ViewBindings.findChildViewById(view, id) as FrameLayout?
                if (webContent != null) {
                    // The root must be a ConstraintLayout, and also() keeps the binding in
                    // viewBinder so onCreate can reach the toolbar, progress bar and frame.
                    return WebFullClientBinding(view as ConstraintLayout, progressBar, toolbar, webContent, 0)
                        .also { viewBinder = it }
                }
            }
        }
        // Reached only when one lookup returned null; id names that view in the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(owner: LifecycleOwner) {
        KeyboardAdjuster(activity)
        url = activity.intent.getStringExtra("url") ?: ""
        title = activity.intent.getStringExtra("title") ?: ""

        viewBinder.toolbar.setBackVisible(true)
        viewBinder.toolbar.setTitle(title)
        // The bar starts hidden; progressHelper wraps it, and its pending callbacks are cleared in
        // onDestroy.
        viewBinder.progressBar.visibility = View.INVISIBLE
        progressHelper = ProgressIndicator(viewBinder.progressBar, 0)

        // Built with the activity as context and sized MATCH_PARENT in both directions, so it
        // fills web_content.
        webView = WebView(activity)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        webView?.layoutParams = layoutParams
        viewBinder.webContent.addView(webView)
        webView?.apply {
            settings.apply {
                // 基础设置
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true

                // 缩放自适应设置
                useWideViewPort = false          // 不使用宽视口
                loadWithOverviewMode = true      // 自适应屏幕缩放
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE  // 混合内容

                // 文字大小不变（关键配置）
                textZoom = 100                   // WebView文字大小（默认100）

                // 其他常用设置
                setSupportZoom(false)            // 禁用双指缩放
                builtInZoomControls = true       // 显示缩放控件
                displayZoomControls = false      // 不显示缩放按钮
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccess = true
                savePassword = false
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"

            }

            // 加载URL
            loadUrl(this@WebClientActivityView.url)
            // Both clients receive this view, giving them access to its fields such as
            // progressHelper and the toolbar binding.
            webViewClient = AppWebViewClient(
                1,
                this@WebClientActivityView
            )
            webChromeClient = AppWebChromeClient(1, this@WebClientActivityView)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Loads an empty HTML document first so the current page is replaced before history is
        // cleared and the WebView is destroyed.
        webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView?.clearHistory()
        webView?.destroy()
        // Detaches the destroyed WebView from the frame; the webView field itself still holds the
        // reference.
        viewBinder.webContent.removeAllViews()
        progressHelper?.clearCallbacks()
    }

}
