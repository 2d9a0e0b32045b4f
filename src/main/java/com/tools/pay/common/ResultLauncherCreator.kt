package com.tools.pay.common

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.B_2
import androidx.lifecycle.s_2
import androidx.lifecycle.z_2
import com.tools.pay.utils.Logger
import java.util.UUID
import kotlin.jvm.internal.Ref
import app.activityresult.b_2
import result.contract.c_2
import result.contract.d_2

/**
 * 产生一个跟 Activity 生命周期绑定的 launcher, 收到结果或 Activity 销毁时注销
 */
internal object ResultLauncherCreator {

    /**
     * Returns false without launching if activity is not androidx.activity.s_2 or if both intent
     * and pendingIntent are null. When both are given, pendingIntent wins.
     */
    fun createActivityResultLauncher(
        activity: Activity,
        intent: Intent?,
        pendingIntent: PendingIntent?,
        callback: ((result: ActivityResult) -> Unit)
    ): Boolean {
        if (activity !is androidx.activity.s_2 || (intent == null && pendingIntent == null)) {
            return false
        }

        // The result and lifecycle lambdas are created before the launcher and observer exist, so
        // they reach them through these refs.
        val launcher = Ref.ObjectRef<b_2<*>?>()
        val lifecycleObserver = Ref.ObjectRef<z_2?>()

        if (pendingIntent != null) {
            // A random UUID suffix gives each call its own registry key, so separate launches
            // never share one.
            val senderLauncher = activity.activityResultRegistry.d(
                "activity_rq#" + UUID.randomUUID(),
                d_2(),
            ) { result ->
                dispatchIntentSenderResult(callback, launcher, lifecycleObserver, activity, result)
            }
            launcher.element = senderLauncher
            senderLauncher.a(IntentSenderRequest(pendingIntent.intentSender, null, 0, 0))
        } else {
            val intentLauncher = activity.activityResultRegistry.d(
                "activity_rq#" + UUID.randomUUID(),
                c_2()
            ) { result ->
                dispatchActivityResult(callback, launcher, lifecycleObserver, activity, result)
            }
            launcher.element = intentLauncher
            intentLauncher.a(intent)
        }

        // The observer is attached only after the launch. Its ON_DESTROY branch runs the same
        // teardown as the result path, covering an activity that dies before any result arrives.
        lifecycleObserver.element = z_2 { lifecycle, event ->
            dispatchLifecycleEvent(launcher, lifecycleObserver, activity, lifecycle, event)
        }
        activity.lifecycle.a(lifecycleObserver.element)
        return true
    }

    private fun dispatchIntentSenderResult(
        callback: ((result: ActivityResult) -> Unit),
        launcher: Ref.ObjectRef<b_2<*>?>,
        lifecycleObserver: Ref.ObjectRef<z_2?>,
        activity: Activity,
        result: ActivityResult,
    ) {
        Logger.d("ActivityResultContracts.StartIntentSenderForResult result=$result ")
        // The callback runs before teardown. The ?. guards let teardown run even if a ref is still
        // unset.
        callback.invoke(result)
        launcher.element?.b()
        lifecycleObserver.element?.let {
            (activity as androidx.activity.s_2).lifecycle.b(it)
        }
    }

    private fun dispatchActivityResult(
        callback: ((result: ActivityResult) -> Unit),
        launcher: Ref.ObjectRef<b_2<*>?>,
        lifecycleObserver: Ref.ObjectRef<z_2?>,
        activity: Activity,
        result: ActivityResult
    ) {
        Logger.d("ActivityResultContracts.StartActivityForResult result=$result ")
        callback.invoke(result)
        launcher.element?.b()
        lifecycleObserver.element?.let {
            (activity as androidx.activity.s_2).lifecycle.b(it)
        }
    }

    private fun dispatchLifecycleEvent(
        launcher: Ref.ObjectRef<b_2<*>?>,
        lifecycleObserver: Ref.ObjectRef<z_2?>,
        activity: Activity,
        lifecycle: B_2,
        event: s_2
    ) {
        when (event) {
            // Every other lifecycle event is ignored.
            s_2.ON_DESTROY -> {
                launcher.element?.b()
                lifecycleObserver.element?.let {
                    (activity as androidx.activity.s_2).lifecycle.b(it)
                }
            }

            else -> {}
        }
    }
}
