package androidx.activity

import android.content.Intent
import android.os.Bundle
import app.login.ui.PhoneLoginUiConfigLoader
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

/**
 * Runnables picked by [kind]. Kind 26: opens the protocol page of the one-key login page with the
 * url/title bundle.
 */
class r_2(private val kind: Int, private val target: Any, private val extra: Any?) : Runnable {
    override fun run() {
        when (kind) {
            26 -> {
                val activity = (target as PhoneLoginUiConfigLoader).activity
                val intent = Intent(activity, PhoneLoginWebClientActivity::class.java)
                intent.putExtras(extra as Bundle)
                activity.startActivity(intent)
            }
        }
    }
}
