package app.coroutines

/**
 * Boxes the state a job completed from, so that state is not read as a plain result.
 */
class CompletedWrapper(@JvmField val cause: Any?)
