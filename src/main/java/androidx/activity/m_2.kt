/*
 * Runs an action picked by kind; only kind 22 does anything.
 */
package androidx.activity

import loader.BaseConfigLoader

/**
 * Kind 22: AppLog is being started, so the AppLog config loader stops polling.
 */
class m_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            22 -> {
                val loader = target as BaseConfigLoader
                // Passing null removes every pending callback and message of that handler, and
                // clearing pendingTask drops the task reference.
                loader.handler.removeCallbacksAndMessages(null)
                loader.pendingTask = null
            }
        }
    }
}
