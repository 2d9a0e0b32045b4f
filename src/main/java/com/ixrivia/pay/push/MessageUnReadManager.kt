package com.ixrivia.pay.push

/**
 * Unread push messages as last counted; reading a message lowers it.
 */
object MessageUnReadManager {
    var unReadCount: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
        }
}
