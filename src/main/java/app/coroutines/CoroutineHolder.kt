/*
 * Holds one app-wide scope on the default dispatcher. Its supervisor job keeps one failed launch
 * from cancelling the others.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Scope for work that outlives a page, such as a player retrying after an error; each launch adds
 * its own dispatcher and error handler.
 */
object CoroutineHolder {
    @JvmField
    val DEFAULT: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
