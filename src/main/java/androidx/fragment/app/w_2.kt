/*
 * Carries a kind code alongside the message and cause. The cause-only constructor uses the cause's
 * toString as the message.
 */
package androidx.fragment.app

/**
 * Runtime failures told apart by [kind]: 6 a failed reflective read of a field, 9 an exception in
 * an undelivered-element handler, 10 an event that could not be posted to the main thread.
 */
class w_2(message: String?, cause: Throwable?, @JvmField val kind: Int) : RuntimeException(message, cause) {
    constructor(message: String?, kind: Int) : this(message, null, kind)

    constructor(cause: Throwable, kind: Int) : this(cause.toString(), cause, kind)
}
