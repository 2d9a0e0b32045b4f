/*
 * Sends events to ReportSdk when mode has bit 0b01 set, but only after VerifyUtil.verify passes
 * for the SDK's own application and channel. The BizLogger entry under XH is written whether or
 * not the event was sent.
 */
package app.report.stats

import app.core.ReportSdk
import app.util6.BizLogger
import app.util6.VerifyUtil
import android.app.Application

class XhReporter : EventReporter {
    override fun accepts(mode: Int): Boolean {
        return mode and 0b01 != 0
    }

    override fun reportKey(context: Application, key: String) {
        "event = $key".rep()
        // The context argument is not used here; verification reads ReportSdk.application instead.
        if (VerifyUtil.verify(ReportSdk.application, ReportSdk.getChannel())) {
            ReportSdk.reportEvent(key, null, false)
        }
        logEvent("XH", key, null)
    }

    override fun reportWithParams(context: Application, key: String, paramMap: Map<String, String>) {
        "event = $key , $paramMap".rep()
        if (VerifyUtil.verify(ReportSdk.application, ReportSdk.getChannel())) {
            ReportSdk.reportEvent(key, paramMap, false)
        }
        BizLogger.log("XH", key)
    }

    private fun logEvent(vendor: String, key: String, dataMap: Map<String, String>?) {
        BizLogger.log(vendor, key)
    }
}
