/*
 * Wraps a Lifecycle with a mutable list that starts empty.
 */
package app.activityresult

import androidx.lifecycle.Lifecycle

class LifecycleHolder(val lifecycle: Lifecycle) {
    val pending: MutableList<Any?> = ArrayList<Any?>()
}
