package result.contract

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.s_2

class PlainIntentContract : IntentContract() {
    /**
     * Input must be a non-null Intent, or the cast throws.
     */
    override fun createIntent(
        context: s_2,
        input: Any?
    ): Intent = input as Intent

    override fun parseResult(
        intent: Intent?,
        resultCode: Int
    ): Any? = ActivityResult(intent, resultCode)
}
