/*
 * Acts as a no-argument function whose result depends on the index given at construction. Index 0
 * inflates the web client layout and binds its views, 1 returns the activity intent's url extra,
 * and any other index creates a new WebView for the activity.
 */
package app.login.ui

import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import ui.WebActivityBinding as WebClientBinding

class WebActivityViewProvider (
    private val context: PhoneLoginWebClientActivity,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when(index) {
            0 -> {
                // Inflated with a null parent, so the root view gets no layout params from a
                // parent here.
                val view = context.layoutInflater.inflate(
                    R.layout.activity_pl_web_client,
                    null, false
                )
                // Children are checked in the order back, place_holder, progress, toolbar,
                // tv_web_title, web_content. missingId keeps the id being checked, so the
                // exception names the first one that is missing.
                var missingId = R.id.back
                val back = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                if (back != null) {
                    missingId = R.id.place_holder
                    // place_holder must exist, but it is not passed to the binding.
                    if ((ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?) != null) {
                        missingId = R.id.progress
                        val progress = ViewBindings.findChildViewById(view, missingId) as ProgressBar?
                        if (progress != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?
                            if (toolbar != null) {
                                missingId = R.id.tv_web_title
                                val tvWebTitle = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                                if (tvWebTitle != null) {
                                    missingId = R.id.web_content
                                    val webContent = ViewBindings.findChildViewById(view, missingId) as FrameLayout?
                                    if (webContent != null) {
                                        return WebClientBinding(
                                            view as ConstraintLayout, back, progress, toolbar, tvWebTitle, webContent
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the six lookups returns null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Returns null when the intent has no url extra.
            1 -> context.intent.getStringExtra("url")
            else -> WebView(context)
        }

    }

}
