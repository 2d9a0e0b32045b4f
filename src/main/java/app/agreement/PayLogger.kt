/*
 * Maps the pay SDK's target code onto the reporter hub's mode: 0 becomes 2, 1 stays 1, anything
 * else becomes 3; one shared instance serves all calls.
 */
package app.agreement

import app.report.stats.EventReporterHub

/**
 * Sends the pay SDK's events: [type] is the event key, [pageId] to [itemId] its one parameter,
 * and [target] picks the reporters (0 Umeng, 1 the xh SDK, 2 both).
 */
class PayLogger : (String, String, String, Int) -> Unit {

    override fun invoke(type: String, pageId: String, itemId: String, target: Int) {
        val mode = when (target) {
            0 -> 2
            1 -> 1
            else -> 3
        }
        EventReporterHub.report(type, mapOf(pageId to itemId), mode)
    }

    companion object {
        @JvmField
        val instance = PayLogger()
    }
}
