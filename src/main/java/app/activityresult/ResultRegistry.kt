/*
 * Per-key storage for result callbacks, pending results and saved state; unregister drops one key
 * from all three.
 */
package app.activityresult

import android.os.Bundle

class ResultRegistry {
    val callbacks = HashMap<String, CallbackContractPair>()
    val pendingResults = HashMap<String, Any?>()
    val savedState = Bundle()

    fun unregister(key: String) {
        callbacks.remove(key)
        pendingResults.remove(key)
        savedState.remove(key)
    }
}
