/*
 * Does nothing until registered as a lifecycle observer; once registered, the owner's ON_PAUSE,
 * ON_RESUME and ON_DESTROY callbacks throw out of this class uncaught, so they stop at the first
 * such event.
 */
package com.tools.pay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 监听生命周期事件的 Observer，在暂停、恢复和销毁时抛出 NullPointerException
 */
class WithNextResumedObserver : LifecycleEventObserver {
    /**
     * Each check throws, so only one can match per call; ON_CREATE, ON_START, ON_STOP and ON_ANY
     * match none and return normally.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        if (event == Lifecycle.Event.ON_PAUSE) {
            throw NullPointerException()
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            throw NullPointerException()
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            throw NullPointerException()
        }
    }
}
