/*
 * Clickable coloured text span that opens a web page, with its URL and title taken from string
 * resources. One constructor serves the links in the splash privacy dialog and the other serves
 * the about-us page link. The stored type picks the page in onClick.
 */
package splash

import android.view.View
import app.dialog.MessageDialog
import app.login.ui.ResourceUtils
import app.text.span.ColoredClickableSpan
import album.synthesize.AppUtils
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.aboutus.AboutUsView

// type：0 隐私政策，1 用户协议，其它为关于我们页的链接
class LinkClickListener : ColoredClickableSpan {
    private val type: Int
    /**
     * Either the MessageDialog or the AboutUsView, cast back in onClick according to type.
     */
    private val view: Any

    constructor(dialog: MessageDialog, type: Int) : super() {
        this.view = dialog
        this.type = type
    }

    /**
     * About-us link: passes its own colour to the span and fixes type at 2, so onClick always
     * takes the else branch.
     */
    constructor(aboutUsView: AboutUsView) : super("#0660FC") {
        this.view = aboutUsView
        this.type = 2
    }

    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                val dialog = view as MessageDialog
                AppUtils.openWebPage(
                    dialog.context,
                    ResourceUtils.getString(R.string.privacy_url),
                    ResourceUtils.getString(
                        R.string.string_privacy
                    )
                )
            }

            1 -> {
                val dialog = view as MessageDialog
                AppUtils.openWebPage(
                    dialog.context,
                    ResourceUtils.getString(R.string.protocol_url),
                    ResourceUtils.getString(R.string.string_protocol_main)
                )
            }

            else -> {
                // Uses the about-us view's activity as the context for opening the page.
                val aboutUsViewBean = view as AboutUsView
                AppUtils.openWebPage(
                    aboutUsViewBean.activity,
                    ResourceUtils.getString(R.string.internet_content_url),
                    ResourceUtils.getString(R.string.str_internet_content_provider_title)
                )
            }
        }
    }
}
