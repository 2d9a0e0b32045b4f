/*
 * Lifecycle observer base whose six callbacks are all final no-ops, so subclasses cannot react to
 * lifecycle events through these methods.
 */
package com.evtaza.comm.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class BottomSheetFragmentView : DefaultLifecycleObserver {

    final override fun onCreate(owner: LifecycleOwner){}
    final override fun onStart(owner: LifecycleOwner){}
    final override fun onResume(owner: LifecycleOwner){}
    final override fun onPause(owner: LifecycleOwner){}
    final override fun onDestroy(owner: LifecycleOwner){}
    final override fun onStop(owner: LifecycleOwner){}

}
