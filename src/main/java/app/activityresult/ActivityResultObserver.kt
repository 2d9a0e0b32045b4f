/*
 * Binds a ResultRegistry callback to a lifecycle under one key. On ON_START it stores the contract
 * and callback pair in registry.callbacks. It then delivers any pending result, and any
 * ActivityResult that e_2.n returns from savedState after parsing it through the contract. ON_STOP
 * detaches only the callback, and ON_DESTROY unregisters the key.
 */
package app.activityresult

import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.e_2
import result.contract.IntentContract

class ActivityResultObserver(
    val registry: ResultRegistry,
    val key: String,
    val callback: ActivityResultCallback,
    val contract: IntentContract
) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_START == event) {
            registry.callbacks[key] = CallbackContractPair(contract, callback)
            if (registry.pendingResults.containsKey(key)) {
                val pendingResult = registry.pendingResults[key]
                // Removing the entry before delivery means a later ON_START cannot hand the same
                // result over twice.
                registry.pendingResults.remove(key)
                callback.onResult(pendingResult)
            }
            val activityResult =
                e_2.n(registry.savedState, key, ActivityResult::class.java)
            if (activityResult != null) {
                registry.savedState.remove(key)
                callback.onResult(
                    contract.parseResult(
                        activityResult.data, activityResult.resultCode
                    )
                )
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            // The key stays registered, so the next ON_START attaches the callback again.
            registry.callbacks.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key)
        }
    }
}
