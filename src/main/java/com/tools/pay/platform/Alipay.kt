/*
 * Suspends until the activity is paused and then resumed, which marks a return from a page opened
 * over it, then starts AlipayPlatform.awaitSignPage in the activity's lifecycleScope and resumes
 * with that Job. Any failure is caught, reports -4 to AlipayPlatform.payCallback and clears it.
 * Such failures include a non-LifecycleOwner activity, destruction before the return, or
 * cancellation.
 */
package com.tools.pay.platform

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tools.pay.AlipayPlatform
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

internal suspend fun openAliCyclePaySignPage(activity: Activity) {
    runCatching {
        // Throws if the activity is not a LifecycleOwner, which the outer runCatching turns into
        // onFail(-4).
        val owner = activity as LifecycleOwner
        suspendCancellableCoroutine<Job> { cont->
            // Set once the activity is paused, i.e. the sign page has been opened on top of it
            var mIsInPause = false
            val observer = object: LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_PAUSE) { mIsInPause = true }
                    else if (event == Lifecycle.Event.ON_RESUME) {
                        // addObserver replays ON_RESUME for an already resumed activity, so a
                        // resume without an earlier pause is ignored.
                        if (!mIsInPause) return
                        owner.lifecycle.removeObserver(this)
                        if (!cont.isActive) return
                        // The caller gets the launched Job and does not wait for awaitSignPage to
                        // finish.
                        cont.resumeWith(runCatching { owner.lifecycleScope.launch { AlipayPlatform.awaitSignPage() } })
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        owner.lifecycle.removeObserver(this)
                        if (!cont.isActive) return
                        // The exception ends the suspension and is handled by onFailure below.
                        cont.resumeWithException(LifecycleDestroyedException())
                    }
                }
            }
            owner.lifecycle.addObserver(observer)
            // Without this the observer would stay registered after the caller is cancelled.
            cont.invokeOnCancellation { owner.lifecycle.removeObserver(observer) }
        }
    }.onFailure { AlipayPlatform.payCallback?.onFail(-4); AlipayPlatform.payCallback = null }
}
