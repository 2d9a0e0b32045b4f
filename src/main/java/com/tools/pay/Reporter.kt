/*
 * Logs an event name and sends a ClickParam built from that name alone through PaySdk.reportClick.
 */
package com.tools.pay

import com.tools.pay.entity.ClickParam
import com.tools.pay.utils.Logger

/**
 * SDK events go to the event endpoint like pay-button touches.
 */
object Reporter {
    fun onEvent(event: String) {
        Logger.d("event $event")
        PaySdk.reportClick(ClickParam(event))
    }
}
