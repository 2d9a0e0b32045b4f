package coroutine.support

// Function which always returns true
internal val AlwaysTrueSuspendLambda: suspend (Throwable) -> Boolean = { true }
