package coroutine.support

/**
 * Returns retry predicate function that will retry for
 * [limit] times maximum and execute provided [action]
 * for each retry.
 */
fun RetryPredicateLambda(limit: Long, action: suspend (Throwable) -> Boolean): suspend (ResultRegistry, Throwable, Long) -> Boolean {
    // No retry once attempt reaches limit; with limit 3, attempts 0 to 2 defer to action.
    return f@{ unregister, cause, attempt ->
        if (attempt >= limit) return@f false
        action(cause)
    }
}
