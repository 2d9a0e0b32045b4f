/*
 * Event holding an optional Int payload; code always returns the fixed flags.
 */
package com.zalneren.cleanup.eventbus

class EventMsg(payload: Int?) {
    val flags: Int = 0x0000000f
    val payload: Any? = payload

    val code: Int
        get() = flags

    val msg: Any?
        get() = payload
}
