/*
 * Holds a page's visibility and registers itself as an observer of the given lifecycle when it is
 * built; the listeners are notified only when the visibility actually changes.
 */
package com.evtaza.comm.exposure.pagestate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.util2.ArrayListFactory
import app.util2.Visibility

class PageLifeCycleHolder(lifecycle: Lifecycle) : LifecycleObserver {

    var pageState: Visibility = Visibility.INVISIBLE
        set(value) {
            // Setting the same value again does nothing, so listeners hear each real transition
            // exactly once.
            if (value != field) {
                field = value
                listeners.forEach { it.notifyListener() }
            }
        }

    val listeners by lazy(ArrayListFactory.listInitializer)

    init {
        lifecycle.addObserver(this)
    }
}
