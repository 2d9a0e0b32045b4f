/*
 * Sends events to the Umeng analytics agent when mode has bit 0b10 set, and logs each key through
 * BizLogger under the tag UM.
 */
package app.report.stats

import android.app.Application
import app.util6.BizLogger
import com.umeng.analytics.MobclickAgent

class UmengReporter : EventReporter {
    override fun accepts(mode: Int): Boolean {
        // Mode 2 or 3 passes this bit test; mode 1 does not.
        return mode and 0b10 != 0
    }

    override fun reportKey(context: Application, key: String) {
        "report event， event: $key".repLog()
        MobclickAgent.onEvent(context, key)
        logEvent("UM", key, null)
    }

    override fun reportWithParams(context: Application, key: String, paramMap: Map<String, String>) {
        // An empty map falls back to the key-only onEvent call; the keys check repeats the size
        // check.
        if (paramMap.isNotEmpty() && paramMap.keys.isNotEmpty()) {
            MobclickAgent.onEvent(context, key, paramMap)
        } else {
            "report event， event: $key".repLog()
            MobclickAgent.onEvent(context, key)
        }
        BizLogger.log("UM", key)
    }

    private fun logEvent(vendor: String, key: String, dataMap: Map<String, String>?) {
        BizLogger.log(vendor, key)
    }
}
