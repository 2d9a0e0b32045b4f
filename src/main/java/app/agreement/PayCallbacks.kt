/*
 * Four no-argument callbacks, picked by kind and shared as the companion's fields: kind 0 returns
 * PayChannel.ALI, kinds 1 and 2 pass a URL and title string to AppUtils.openWebPage, kind 3 starts
 * MainActivity. Every kind but 0 returns Unit.
 */
package app.agreement

import album.synthesize.AppUtils
import android.content.Intent
import app.login.ui.ResourceUtils
import app.util.AppContext
import com.ixrivia.pay.PayChannel
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.main.MainActivity

/**
 * The callbacks InitManager hands to PayHelper.init: first gives the pay channel this app
 * supports, second opens the user agreement, third the privacy policy, fourth the main screen.
 */
class PayCallbacks<T>(private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val context = AppContext.getContext()
        when (kind) {
            // The unchecked cast holds only because first is typed PayCallbacks<PayChannel>; the
            // others are PayCallbacks<Unit>.
            0 -> return PayChannel.ALI as T
            1 -> AppUtils.openWebPage(
                context,
                ResourceUtils.getString(R.string.protocol_url),
                ResourceUtils.getString(R.string.string_protocol_main)
            )
            2 -> AppUtils.openWebPage(
                context,
                ResourceUtils.getString(R.string.privacy_url),
                ResourceUtils.getString(R.string.string_privacy)
            )
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context is not an
            // Activity.
            3 -> context.startActivity(
                Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        return Unit as T
    }

    companion object {
        @JvmField
        val first = PayCallbacks<PayChannel>(0)

        @JvmField
        val second = PayCallbacks<Unit>(1)

        @JvmField
        val third = PayCallbacks<Unit>(2)

        @JvmField
        val fourth = PayCallbacks<Unit>(3)
    }
}
