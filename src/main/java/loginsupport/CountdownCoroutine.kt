/*
 * Runs a once-a-second countdown as a suspending block inside the scope it is given, calling
 * start, then next for each tick, then end.
 */
package loginsupport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Counts down once a second: start, then next(time) ... next(0), then end. Cancelling the scope
 * stops it without calling end.
 */
class CountdownCoroutine(
    private val time: Int,
    private val start: (CoroutineScope) -> Unit,
    private val end: () -> Unit,
    private val next: (Int) -> Unit,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        start(scope)
        // downTo 0 includes zero, so time 3 calls next with 3, 2, 1 and 0, and end comes about 4 s
        // after start. A negative time skips straight to end.
        for (remaining in time downTo 0) {
            next(remaining)
            delay(1000)
        }
        end()
    }
}
