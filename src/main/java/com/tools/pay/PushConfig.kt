/*
 * Bundles the arguments PayPush.init takes.
 */
package com.tools.pay

import com.tools.pay.entity.PushMessage

class PushConfig(
    val appKey: String,
    val messageSecret: String,
    val pushMessageHandler: PushMessageHandler
)

interface PushMessageHandler {
    fun onNewMessage(notification: PushMessage)
    fun onNotificationClick(notification: PushMessage)
}
