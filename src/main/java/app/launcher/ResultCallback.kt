/*
 * Handles activity results or animation cancellation with the same four untyped constructor
 * values, which each method casts differently before doing anything else. The values must
 * therefore match the role whose method is called, or a ClassCastException is thrown.
 */
package app.launcher

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.e_2
import androidx.fragment.app.j_2
import androidx.fragment.app.q0_2
import app.activityresult.ResultListener
import app.cancel.CancelListener
import com.tools.pay.common.ResultLauncherCreator
import kotlin.jvm.internal.Ref

/**
 * Shared callback with two roles. As a result listener it forwards each
 * [ActivityResult] to [ResultLauncherCreator], chosen by [launcherKind]. As a cancel
 * listener it stops a running fragment animation and ends its view transition.
 */
class ResultCallback(
    private val launcherKind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
) : ResultListener<ActivityResult>, CancelListener {

    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: ActivityResult) {
        val callback = first as (Any?) -> Unit
        val firstRef = second as Ref.ObjectRef<Any?>
        val secondRef = third as Ref.ObjectRef<Any?>
        val activity = fourth as Activity
        // Only kind 0 goes to the intent-sender handler. Every other value, including unknown ones
        // such as 1 or 7, falls back to the activity-result handler.
        when (launcherKind) {
            KIND_INTENT_SENDER ->
                ResultLauncherCreator.onIntentSenderForResult(callback, firstRef, secondRef, activity, result)
            else ->
                ResultLauncherCreator.onActivityForResult(callback, firstRef, secondRef, activity, result)
        }
    }

    override fun onCancel() {
        val view = first as View
        val controller = second as j_2
        val animationInfo = third as e_2
        val operation = fourth as q0_2
        // The view's animation is cleared first, and then endViewTransition is called with the
        // same view.
        view.clearAnimation()
        controller.a.endViewTransition(view)
        animationInfo.l()
        // The message is built only when verbose logging is enabled for the FragmentManager tag,
        // so operation is not formatted into a string otherwise.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animation from operation $operation has been cancelled.")
        }
    }

    companion object {
        /**
         * onCancel never reads launcherKind, so this value matters only to onResult.
         */
        private const val KIND_INTENT_SENDER = 0
    }
}
