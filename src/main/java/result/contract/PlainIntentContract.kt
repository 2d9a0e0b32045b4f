/*
 * Launches the Intent given as input unchanged and hands back the result code and data as an
 * ActivityResult.
 */
package result.contract

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.ComponentActivity

class PlainIntentContract : IntentContract() {
    override fun createIntent(
        context: ComponentActivity,
        input: Any?
    ): Intent = input as Intent

    override fun parseResult(
        intent: Intent?,
        resultCode: Int
    ): Any? = ActivityResult(resultCode, intent)
}
