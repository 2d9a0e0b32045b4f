/*
 * Keeps no state of its own: first-open goes to PrefsStore, and the device token is read from DI
 * on every call.
 */
package com.tools.pay

/**
 * The install's session with the pay backend, identified by the device token.
 */
internal object Session {

    var isFirstOpen: Boolean
        get() = PrefsStore.isFirstOpen
        set(value) {
            PrefsStore.isFirstOpen = value
        }

    fun current(): String = DI.di.deviceToken()
}
