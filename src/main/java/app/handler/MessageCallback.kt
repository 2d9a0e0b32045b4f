/*
 * Routes handler messages by kind. Returning true skips the Handler's own handleMessage; returning
 * false lets it run.
 */
package app.handler

import android.os.Handler
import android.os.Message
import app.core2.MultiRoleHolder

/**
 * Kind 1: message 0 is the timeout of the holder's current record.
 */
class MessageCallback(private val kind: Int, private val target: Any) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (kind) {
            1 -> if (msg.what == 0) {
                (target as MultiRoleHolder).handleLocked()
                return true
            }
        }
        // Other kinds and other message codes fall through here unhandled.
        return false
    }
}
