/*
 * Shows a web page in a full-screen WebView below a title bar, with the URL and title taken from
 * the launching intent. onCreate styles the window, inflates the binding, sets up a ProgressState
 * around the progress bar and then loads the page, or finishes at once when no URL is given.
 * onDestroy blanks and detaches the WebView before destroying it, then empties and drops the
 * ProgressState lists.
 */
package com.callaren.phonelogin.web

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import app.background.ClickDispatcher
import web.chrome.AppWebChromeClient
import chrome.WebViewClientImpl
import com.callaren.phonelogin.PhoneLoginHelper
import insets.InsetsAnimationViewListener
import progress.ProgressState
import app.runner.KeyboardLayoutState
import ui.WebActivityBinding
import app.login.ui.WebActivityViewProvider
import app.view.ViewKeyUtils

class PhoneLoginWebClientActivity : Activity() {

    var state: ProgressState? = null
    /**
     * Each lazy computes its value once, on first access, from a provider given this activity and
     * a distinct int; the getters below cast the results.
     */
    val bindingLazy = lazy(WebActivityViewProvider(this, 0))
    val webViewLazy = lazy(WebActivityViewProvider(this, 2))
    val urlLazy = lazy(WebActivityViewProvider(this, 1))

    val binding: WebActivityBinding?
        get() = bindingLazy.value as WebActivityBinding?

    val webView: WebView
        get() = webViewLazy.value as WebView

    private val url: String?
        get() = urlLazy.value as String?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draws content behind a transparent status bar that the window paints, with dark
        // status-bar icons.
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = Color.TRANSPARENT
        }


        // The binding must be non-null here, and its views are used only after setContentView.
        setContentView(binding!!.root)

        KeyboardLayoutState(this)
        binding?.layout?.run {
            ViewKeyUtils.keepSoftKeyboard(this, InsetsAnimationViewListener(27, this))
        }
        binding?.progressBar?.visibility = View.INVISIBLE
        val bar = binding?.progressBar
        state = ProgressState(0).apply {
            loading = false
            pendingA = ArrayList<Any>()
            pendingB = ArrayList<Any>()
            progressBar = bar
        }
        binding?.titleView?.text = intent.getStringExtra("title")
        binding?.backButton?.setOnClickListener(ClickDispatcher(11, this))
        // With no URL the activity finishes without attaching or loading a WebView.
        if (url != null) {
            webView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            binding?.container?.addView(webView)
            webView.settings.run {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                useWideViewPort = true
                loadWithOverviewMode = true
                textZoom = 100
                setSupportZoom(true)
                builtInZoomControls = false
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccess = true
                savePassword = false
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
            }

            webView.loadUrl(url!!)
            webView.webViewClient = WebViewClientImpl(3, this)
            webView.webChromeClient = AppWebChromeClient(3, this)
            // The debugging switch is process-wide and covers every WebView in the app, not only
            // this one.
            if (PhoneLoginHelper.isLogPrint) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // The page is replaced with empty HTML and its history cleared, then the WebView is
        // removed from the container and from any other parent, as it must be detached before
        // destroy().
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()
            binding?.container?.removeAllViews()
            webView.parent.run {
                if (this is ViewGroup) {
                    removeView(webView)
                }
            }
            webView.destroy()
        }
        // Both pending lists are emptied and nulled before the activity drops its ProgressState.
        state?.run {
            (pendingA as ArrayList<*>?)?.let {
                it.clear()
                pendingA = null
            }
            (pendingB as ArrayList<*>?)?.let {
                it.clear()
                pendingB = null
            }
            this@PhoneLoginWebClientActivity.state = null
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
