/*
 * Clickable span for the dialog's protocol links that opens PhoneLoginWebClientActivity with url
 * and title extras. Type 0 loads the privacy protocol URL, and any other type loads the user
 * protocol URL.
 */
package app.login.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import kotlin.jvm.internal.Ref

class ProtocolLinkClick(
    spanFlag: Int,
    private val dialog: PhoneLoginDialog,
    private val titleRef: Ref.ObjectRef<String>,
    private val type: Int
) : ProtocolSpan(spanFlag) {

    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                // The title is read from the shared ref at click time, not at construction, so
                // assignments made after the span is built are picked up; a null element throws
                // here.
                val title = titleRef.element!!
                val bundle = Bundle()
                bundle.putString("url", PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
                bundle.putString("title", title)
                // The activity is started from the dialog's context, so no new-task flag is added
                // to the intent.
                val context = dialog.context
                val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }

            else -> {
                val title = titleRef.element!!
                val bundle = Bundle()
                bundle.putString("url", PhoneLoginHelper.mProtocolParams.userProtocolUrl)
                bundle.putString("title", title)
                val context = dialog.context
                val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }
}
