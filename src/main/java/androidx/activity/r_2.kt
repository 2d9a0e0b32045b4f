/*
 * Holds one deferred action with its target and value, and runs it by kind when posted; unknown
 * kinds do nothing. Both fields are typed Any? and cast inside run. Whoever posts it must pair
 * each kind with the matching target and value types.
 */
package androidx.activity

import android.content.Intent
import android.os.Bundle
import app.core2.MultiRoleHolder
import app.login.ui.PhoneLoginUiConfigLoader
import app.media.CompressListener
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.zalneren.cleanup.business.detail.retain.RetainDetailView
import java.io.File
import org.json.JSONObject

/**
 * Runnables picked by [kind]. Kind 21: a request's JSON reply, kind 22: a request that failed with an
 * exception; both are handed to the request's callback on the main thread. Kind 24: the retain
 * detail page's setup handler, run once the page is laid out, with the list's width as the height
 * of each group's pager (square pages). Kind 25: a moved compress output handed
 * to its listener. Kind 26: opens the protocol page of the one-key login page with the url/title
 * bundle.
 */
class r_2(private val kind: Int, private val target: Any?, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            21 -> (target as MultiRoleHolder).onResult(value as JSONObject)
            // The exception itself is not passed on; the callback only receives -1.
            22 -> (target as MultiRoleHolder).onFailure(-1)
            // The width is read when run executes, not when the runnable was created.
            24 -> (value as (Any?) -> Unit).invoke((target as RetainDetailView).viewBinding.recyclerView.width)
            // A failed copy hands on no file, and then the listener is not told.
            25 -> (value as File?)?.let { (target as CompressListener?)?.onFileReady(it) }
            26 -> {
                val activity = (target as PhoneLoginUiConfigLoader).activity
                val intent = Intent(activity, PhoneLoginWebClientActivity::class.java)
                // The bundle's entries are copied into the intent, which is started from the login
                // page's activity.
                intent.putExtras(value as Bundle)
                activity.startActivity(intent)
            }
        }
    }
}
