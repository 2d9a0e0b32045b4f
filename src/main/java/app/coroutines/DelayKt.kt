package app.coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun delay(timeMillis: Long) {
    // Zero or negative delays return at once without suspending.
    if (timeMillis <= 0) return
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = CancellableContinuation(1, uCont.intercepted())
        cont.initCancellability()
        // Long.MAX_VALUE schedules nothing, so the coroutine stays suspended until it is
        // cancelled.
        if (timeMillis < Long.MAX_VALUE) {
            // the dispatcher schedules the resume if it supports delays, else the default delay does
            val delay = cont.context[ContinuationInterceptor] as? Delay
            (delay ?: DefaultDelay.instance).scheduleResumeAfterDelay(timeMillis, cont)
        }
        cont.getResult()
    }
}
