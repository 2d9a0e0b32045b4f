/*
 * Wraps an IntentSenderRequest in an Intent carrying the action and extra that the androidx
 * activity result registry recognises for launching an IntentSender. It returns the raw resultCode
 * and data as an ActivityResult.
 */
package result.contract

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.ComponentActivity

class IntentSenderContract : IntentContract() {
    override fun createIntent(context: ComponentActivity, input: Any?): Intent {
        val intentSenderRequest = input as IntentSenderRequest
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", intentSenderRequest)
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Any? = ActivityResult(resultCode, intent)
}
