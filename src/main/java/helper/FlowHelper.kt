/*
 * Wraps flows so that collectors skip repeats; equality decides what counts as a repeat.
 */
package helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object FlowHelper {
    /**
     * The flow with a value equal to the one before it dropped, so a collector acts once per change.
     */
    @JvmStatic
    fun <T> convert(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
