package androidx.activity

import app.core2.MultiRoleHolder
import app.media.CompressListener
import com.zalneren.cleanup.business.detail.retain.RetainDetailActivity
import java.io.File
import org.json.JSONObject

/**
 * Kind 21: a request's JSON reply, kind 22: a request that failed with an exception; both are
 * handed to the request's callback on the main thread. Kind 25: a moved compress output handed to
 * its listener. Kind 24: the retain detail page's setup handler run with the group to show.
 */
class r_2(private val kind: Int, private val target: Any?, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            21 -> (target as MultiRoleHolder).onResult(value as JSONObject)
            22 -> (target as MultiRoleHolder).onFailure(-1)
            24 -> (value as (Any?) -> Unit).invoke(RetainDetailActivity.RETAIN_CONFIG.current())
            25 -> (target as CompressListener?)?.onFileReady(value as File)
        }
    }
}
