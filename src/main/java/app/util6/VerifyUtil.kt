package app.util6

import android.app.Application

object VerifyUtil {
    /**
     * The xh SDK may report only after it was set up with an application and a channel.
     */
    @JvmStatic
    fun verify(application: Application?, channel: String?): Boolean {
        return application != null && !channel.isNullOrEmpty()
    }
}
