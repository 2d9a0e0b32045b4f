/*
 * Shows a web page under a toolbar. getViewRoot inflates the layout and builds the binding by
 * hand. initView depends on that binding: it reads the url, title and flags from the intent and
 * configures the WebView before loading. The back key first steps back through page history, and
 * onDestroy detaches the WebView and destroys it.
 */
package com.product.base.ui

import app.fragment.BaseActivity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.MainBinding
import com.product.base.R
import web.CallbackWebChromeClient
import app.web.CallbackWebViewClient

open class WebViewActivity : BaseActivity() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var viewBinding: MainBinding

    /**
     * Set to true by the client's page-loaded callback and never reset here.
     */
    var hasLoaded = false

    final override fun getViewRoot(): View {
        val view = layoutInflater.inflate(R.layout.app_webview_activity, null, false)
        // Required child views; the id of the first missing one is reported
        var missingId = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById(view, missingId) as AppToolBar?
        if (toolbar != null) {
            missingId = R.id.webView
            val webView = ViewBindings.findChildViewById(view, missingId) as WebView?
            if (webView != null) {
                val layout = view as ConstraintLayout
                // The root layout also serves as the container from which onDestroy removes the
                // WebView.
                val mainBinding = MainBinding(layout, toolbar, webView, layout, 4)
                viewBinding = mainBinding
                return mainBinding.root
            }
        }
        // Reaching here means a lookup failed, and missingId holds the id of the first absent
        // view: the toolbar, or else the webView.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    final override fun initView() {
        super.initView()

        val intent = intent
        val url = intent.getStringExtra("url")
        // A null or empty url closes the screen at once without loading anything.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }

        val title = intent.getStringExtra("title_string")
        viewBinding.toolbar.setTitleColor(Color.BLACK)
        viewBinding.toolbar.setTitle(title)
        viewBinding.toolbar.adjustStatusBarHeight()

        val enableJS = intent.getBooleanExtra("enable_js", false)
        // When enable_client is false, none of the settings below apply, so JavaScript stays at
        // the WebView default and the callback client is not installed.
        val enableClient = intent.getBooleanExtra("enable_client", true)

        val webClient = CallbackWebViewClient()
        webClient.onPageLoaded = {
            hasLoaded = true
        }
        webClient.onErrorPage = {
        }
        webClient.onError = {
        }

        if (enableClient) {
            val webSettings = viewBinding.webView.settings
            webSettings.saveFormData = false
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.savePassword = false
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webSettings.setSupportZoom(false)
            webSettings.javaScriptEnabled = enableJS
            viewBinding.webView.webViewClient = webClient
        }
        val webChromeClient = CallbackWebChromeClient()
        // The chrome client's action callback closes the activity.
        webChromeClient.action = {
            finish()
        }
        viewBinding.webView.webChromeClient = webChromeClient
        // The empty fallback is never used, since an empty url has already returned above.
        viewBinding.webView.loadUrl(url ?: "")
    }

    final override fun onBackPressed() {
        viewBinding.webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Removed from the container before destroy, because WebView.destroy expects a view that
        // is detached from the view system.
        viewBinding.container.removeView(viewBinding.webView)
        viewBinding.webView.destroy()
    }
}
