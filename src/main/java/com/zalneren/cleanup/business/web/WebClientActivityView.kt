/*
 * Shows a web page under a toolbar with a back button, with a progress bar above the page.
 * createBinding inflates the layout and keeps the binding. onCreate then uses that binding to set
 * the title from the intent, build a WebView inside the web_content frame, configure it and load
 * the intent's URL. The view passes itself to both web clients it installs. onDestroy blanks and
 * destroys the WebView and empties the frame, so createBinding must run before either lifecycle
 * method.
 */
package com.zalneren.cleanup.business.web

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.evtaza.comm.base.ActivityView
import com.evtaza.comm.widget.AppToolbar
import com.zalneren.cleanup.R
import bindings.ActivityWebFullClientBinding
import app.util.KeyboardAdjuster
import androidx.viewbinding.ViewBinding
import web.chrome.AppWebChromeClient
import web.chrome.AppWebViewClient
import widget.progress.ProgressIndicator

class WebClientActivityView: ActivityView() {

    /**
     * Assigned only inside createBinding; onCreate and onDestroy read it, so reading it before
     * createBinding succeeds throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinder: ActivityWebFullClientBinding

    /**
     * Null until onCreate builds it; the safe calls in onDestroy cope with a teardown that comes
     * before that.
     */
    private var webView: WebView? = null

    private var url: String = ""
    private var title: String = ""

    var progressController: ProgressIndicator? = null

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_web_full_client, null, false)
        // id always holds the view being looked up, so a failed lookup names that view in the
        // error; a missing toolbar, for example, leaves id at R.id.toolbar.
        var id = R.id.progress
        val progress = ViewBindings.findChildViewById(view, id) as ProgressBar?
        if (progress != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, id) as AppToolbar?
            if (toolbar != null) {
                id = R.id.web_content
                val webContent = ViewBindings.findChildViewById(view, id) as FrameLayout?
                if (webContent != null) {
                    // The root cast throws ClassCastException if the layout root is not a
                    // ConstraintLayout.
                    return ActivityWebFullClientBinding(view as ConstraintLayout, progress, toolbar, webContent, 1).apply {
                        viewBinder = this
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(owner: LifecycleOwner)
    {
        super.onCreate(owner)
        KeyboardAdjuster(activity)
        // A missing extra becomes an empty string, so url and title are never null.
        url = activity.intent.getStringExtra("url") ?: ""
        title = activity.intent.getStringExtra("title") ?: ""
        viewBinder.run {
            toolbar.setBackVisible(true)
            toolbar.setTitle(title)
            this.progress.visibility = View.INVISIBLE
            progressController = ProgressIndicator(this.progress, 1)

            // Built in code with the activity as its context and sized to fill the web_content
            // frame.
            webView = WebView(activity)

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            webView?.layoutParams = layoutParams
            this.webContent.addView(webView)

            webView?.settings?.apply {
                javaScriptEnabled = true // 设置是否允许执行JS脚本
                javaScriptCanOpenWindowsAutomatically = true

                useWideViewPort = true // 是否使用wide viewport

                loadWithOverviewMode = true //设置网页是否按概览模式加载

                textZoom = 100  //文字大小缩放百分比。将Text Size用百分数表示。Normal表示100%。

                setSupportZoom(true) //设置此WebView是否支持缩放

                builtInZoomControls = false // 设置WebView是否使用其内置的缩放机制

                displayZoomControls = false // 缩放控件被隐藏。

                cacheMode = WebSettings.LOAD_DEFAULT // 设置缓存模式

                domStorageEnabled = true // 和浏览器localStorage有关，设置是否开启DOM存储API权限

                databaseEnabled = true //和数据库有关

                allowFileAccess = true //设置是否允许访问文件数据

                savePassword =
                    false // 不在本地保存密码

                loadsImagesAutomatically = true // //支持自动加载图片

                defaultTextEncodingName = "utf-8" //设置编码格式

            }

            webView?.loadUrl(url)

            webView?.webViewClient = AppWebViewClient(2, this@WebClientActivityView)

            webView?.webChromeClient = AppWebChromeClient(2, this@WebClientActivityView)

        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Replacing the page with an empty document stops its content before the history is
        // cleared and the view destroyed; the frame is emptied last so it holds no destroyed view.
        webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView?.clearHistory()
        webView?.destroy()
        viewBinder.webContent.removeAllViews()
        progressController?.clearCallbacks()
    }

}
