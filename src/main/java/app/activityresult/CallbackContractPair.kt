/*
 * Pairs a contract with its callback, stored per key in registry.callbacks.
 */
package app.activityresult

import result.contract.IntentContract

class CallbackContractPair(
    val contract: IntentContract,
    val callback: ActivityResultCallback
)
