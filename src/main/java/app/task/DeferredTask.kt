/*
 * Work to run later, with no arguments and no result.
 */
package app.task

/**
 * Work that waits until an activity of the configured list is resumed.
 */
fun interface DeferredTask {
    fun run()
}
