/*
 * Builds and wires the about page. createBinding inflates the layout, checks that each required
 * child exists and stores the binding in viewBind. onCreate then uses that binding to hide the
 * debug row, show a fixed version label and attach coded click listeners. It also observes the
 * view model's vipLimit and turns one phrase of the provider text into a tappable link.
 * createBinding must run before onCreate, because onCreate reads viewBind.
 */
package com.zalneren.cleanup.business.aboutus

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.aboutus.AboutUsClickListener
import app.aboutus.AboutUsViewModel
import app.aboutus.VipLimitAction
import app.login.ui.ResourceUtils
import bindings.AboutUsBinding
import com.evtaza.comm.base.ActivityView
import com.evtaza.comm.widget.StatusBar
import com.zalneren.cleanup.R
import adapters.FunctionObserver as ObserverAdapter
import splash.LinkClickListener
import androidx.viewbinding.ViewBinding

class AboutUsView : ActivityView(){

    var timestamp: Long = 0

    /**
     * Assigned only inside createBinding through apply. Reading it before createBinding has
     * returned throws UninitializedPropertyAccessException.
     */
    lateinit var viewBind: AboutUsBinding

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_about_us, null, false)
        // Holds the id currently being looked up, so the exception at the end can name the first
        // child that is missing.
        var id = R.id.iv_app_logo
        // Looks up every required child view; the first missing one aborts with its id
        run {
            val ivAppLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.ll_debug
            val llDebug = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.ll_debug_box
            val llDebugBox = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.ll_privacy_policy
            val llPrivacyPolicy = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.ll_user_protocol
            val llUserProtocol = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.status_view
            val statusView = ViewBindings.findChildViewById<StatusBar>(view, id) ?: return@run
            id = R.id.tv_about_us_title
            val tvAboutUsTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_debug
            val tvDebug = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvInternetContentProvider
            val tvInternetContentProvider = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_privacy_policy
            val tvPrivacyPolicy = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_user_protocol
            // This child must be present, but it is not passed to AboutUsBinding.
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_version_name
            val tvVersionName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            // This is reached only when every lookup succeeded. apply stores the new binding in
            // viewBind before it is returned.
            return AboutUsBinding(
                view as ConstraintLayout, ivAppLogo, ivBack, llDebug, llDebugBox, llPrivacyPolicy,
                llUserProtocol, statusView, tvAboutUsTitle, tvDebug, tvInternetContentProvider,
                tvPrivacyPolicy, tvVersionName
            ).apply { viewBind = this }
        }
        // Reached only through a return@run, so id is still the id whose lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        viewBind.llDebug.visibility = View.GONE
        // Each AboutUsClickListener gets this view and an integer code. The codes 0 to 4 here tell
        // the listeners apart.
        viewBind.ivBack.setOnClickListener(AboutUsClickListener(this, 0));
        viewBind.tvVersionName.text = "V1.0.6"
        viewBind.llPrivacyPolicy.setOnClickListener(AboutUsClickListener(this, 2));
        viewBind.llDebugBox.setOnClickListener(AboutUsClickListener(this, 4));
        viewBind.ivAppLogo.setOnClickListener(AboutUsClickListener(this, 3));

        (viewModel as AboutUsViewModel?)?.apply {
            // The observer is bound to owner's lifecycle, so LiveData delivers vipLimit updates
            // only while owner is active. Nothing is observed when the view model or vipLimit is
            // null.
            vipLimit?.observe(owner, ObserverAdapter(3, VipLimitAction(this@AboutUsView)))
        }

        viewBind.llUserProtocol.setOnClickListener(AboutUsClickListener(this, 1))

        val linkText = ResourceUtils.getString(R.string.str_internet_content_detail_text)

        // The link phrase is formatted into the longer provider sentence, and the span below is
        // placed by finding the phrase again in the result.
        val detailText = ResourceUtils.formatString(R.string.str_internet_content_provider_text, linkText)

        val spannable = SpannableString(detailText)

        // 设置链接点击事件
        val linkStart = detailText.indexOf(linkText)
        // The span covers exactly the link phrase. For example, detail "See X now" with linkText
        // "X" gives start 4 and end 5. The formatted text must contain linkText, because indexOf
        // returns -1 otherwise and setSpan rejects a negative start.
        spannable.setSpan(
            LinkClickListener(this), // 获取当前实例
            linkStart,
            linkStart + linkText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewBind.tvInternetContentProvider.text = spannable
        // Without LinkMovementMethod, taps on the TextView are not passed to any clickable span it
        // holds.
        viewBind.tvInternetContentProvider.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the text from showing a tinted block while the link is
        // pressed.
        viewBind.tvInternetContentProvider.highlightColor = Color.TRANSPARENT
    }
}
