/*
 * Launches an Intent or a PendingIntent for a result through a launcher registered directly on the
 * activity's ActivityResultRegistry under a random key. The launcher and a lifecycle observer are
 * kept in shared Ref boxes, so the result callback and the ON_DESTROY handler can each unregister
 * the launcher and remove the observer, whichever runs first. The caller's callback runs only when
 * a result arrives; destruction cleans up without invoking it.
 */
package com.tools.pay.common

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.tools.pay.utils.Logger
import java.util.UUID
import kotlin.jvm.internal.Ref
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 产生一个跟 Activity 生命周期绑定的 launcher, 收到结果或 Activity 销毁时注销
 */
internal object ResultLauncherCreator {

    /**
     * Returns false without launching if activity is not androidx.activity.ComponentActivity or if both intent
     * and pendingIntent are null. When both are given, pendingIntent wins.
     */
    fun createActivityResultLauncher(
        activity: Activity,
        intent: Intent?,
        pendingIntent: PendingIntent?,
        callback: ((result: ActivityResult) -> Unit)
    ): Boolean {
        if (activity !is androidx.activity.ComponentActivity || (intent == null && pendingIntent == null)) {
            return false
        }

        // The Ref boxes let the lambdas below reach the launcher and the observer, which are only
        // assigned after those lambdas are built.
        val launcher = Ref.ObjectRef<ActivityResultLauncher<*>?>()
        val lifecycleObserver = Ref.ObjectRef<LifecycleEventObserver?>()

        if (pendingIntent != null) {
            // The random UUID suffix gives each call its own registry key, so overlapping launches
            // from the same activity do not share one registry entry.
            val senderLauncher = activity.activityResultRegistry.register(
                "activity_rq#" + UUID.randomUUID(),
                ActivityResultContracts.StartIntentSenderForResult(),
            ) { result ->
                dispatchIntentSenderResult(callback, launcher, lifecycleObserver, activity, result)
            }
            // Stored before launch so that the result dispatch can unregister this launcher.
            launcher.element = senderLauncher
            senderLauncher.launch(IntentSenderRequest.Builder(pendingIntent.intentSender).build())
        } else {
            val intentLauncher = activity.activityResultRegistry.register(
                "activity_rq#" + UUID.randomUUID(),
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                dispatchActivityResult(callback, launcher, lifecycleObserver, activity, result)
            }
            launcher.element = intentLauncher
            // Cannot be null here, because the early return rules out both being null and this
            // branch runs only when pendingIntent is null.
            intentLauncher.launch(intent!!)
        }

        // Attached after launching; it reacts only to ON_DESTROY and unregisters the launcher if
        // the activity dies before a result arrives.
        lifecycleObserver.element = LifecycleEventObserver { lifecycle, event ->
            dispatchLifecycleEvent(launcher, lifecycleObserver, activity, lifecycle, event)
        }
        activity.lifecycle.addObserver(lifecycleObserver.element!!)
        return true
    }

    /**
     * Hands the result to the caller first, then unregisters the launcher and detaches the destroy
     * observer, so neither outlives this one request. The cast holds because
     * createActivityResultLauncher returns early for anything that is not a ComponentActivity.
     */
    private fun dispatchIntentSenderResult(
        callback: ((result: ActivityResult) -> Unit),
        launcher: Ref.ObjectRef<ActivityResultLauncher<*>?>,
        lifecycleObserver: Ref.ObjectRef<LifecycleEventObserver?>,
        activity: Activity,
        result: ActivityResult,
    ) {
        Logger.d("ActivityResultContracts.StartIntentSenderForResult result=$result ")
        callback.invoke(result)
        launcher.element?.unregister()
        lifecycleObserver.element?.let {
            (activity as androidx.activity.ComponentActivity).lifecycle.removeObserver(it)
        }
    }

    /**
     * Runs the same cleanup sequence as the IntentSender path, for results of a plain Intent
     * launch.
     */
    private fun dispatchActivityResult(
        callback: ((result: ActivityResult) -> Unit),
        launcher: Ref.ObjectRef<ActivityResultLauncher<*>?>,
        lifecycleObserver: Ref.ObjectRef<LifecycleEventObserver?>,
        activity: Activity,
        result: ActivityResult
    ) {
        Logger.d("ActivityResultContracts.StartActivityForResult result=$result ")
        callback.invoke(result)
        launcher.element?.unregister()
        lifecycleObserver.element?.let {
            (activity as androidx.activity.ComponentActivity).lifecycle.removeObserver(it)
        }
    }

    /**
     * On ON_DESTROY this releases the launcher and the observer without calling the caller's
     * callback, so no result is delivered through this launcher after destruction; every other
     * event is ignored.
     */
    private fun dispatchLifecycleEvent(
        launcher: Ref.ObjectRef<ActivityResultLauncher<*>?>,
        lifecycleObserver: Ref.ObjectRef<LifecycleEventObserver?>,
        activity: Activity,
        lifecycle: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                launcher.element?.unregister()
                lifecycleObserver.element?.let {
                    (activity as androidx.activity.ComponentActivity).lifecycle.removeObserver(it)
                }
            }

            else -> {}
        }
    }
}
