/*
 * Holds the suspend bodies launched by the subscription record and subscription info pages. Each
 * one calls a PaySdk suspend query and then writes the result into the activity's views. Because
 * views are touched after the suspending call, the launching scope must resume on the main thread.
 */
package com.tools.pay

import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fills the record list and shows it.
 */
internal class LoadRecordsCoroutine(private val activity: SubRecordActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PaySdk.showLoading(activity)
        val records = PaySdk.querySubscribeRecord()
        PaySdk.hideLoading(activity)
        // The list is cleared before it is refilled, so a reload replaces the rows instead of
        // appending to them, and an empty reply empties the page.
        activity.records.clear()
        activity.records.addAll(records)
        // A new adapter is set every time instead of notifying the old one, so the RecyclerView
        // rebinds everything from records.
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter =
            activity.RecordAdapter()
    }
}

/**
 * Enables "cancel subscription" only while auto-renewal is on for one of the page's channels.
 */
internal class LoadSubInfoCoroutine(private val activity: SubInfoActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val onSubscribe = PaySdk.isOnSubscribe()
        activity.findViewById<android.view.View>(R.id.cancel_sub).isEnabled = onSubscribe
    }
}

internal class CancelSubCoroutine(private val activity: SubInfoActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PaySdk.showLoading(activity)
        val response = PaySdk.cancelSubscribe()
        PaySdk.hideLoading(activity)
        // Success needs a reply whose message code is 200. A null reply, a missing message or any
        // other code shows the failure text.
        PromptDialog(activity).setMessage(activity.getString(
            if (response?.message?.isSuccess() == true) R.string.pay_sdk_cancel_sub_success else R.string.pay_sdk_cancel_sub_fail
        )).setPositiveButton(activity.getString(R.string.ok), null).show()
        // Both refreshes run after either outcome, because show() returns without waiting for the
        // dialog.
        activity.refreshData()
        PaySdk.queryUser()
    }
}
