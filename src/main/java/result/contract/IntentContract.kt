package result.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import contractresult.ImmediateResult

/**
 * Input is untyped, so each subclass casts it to the type it expects.
 */
abstract class IntentContract {
    abstract fun createIntent(
        context: ComponentActivity,
        input: Any?
    ): Intent

    abstract fun parseResult(
        intent: Intent?,
        resultCode: Int
    ): Any?

    open fun getImmediateResult(
        context: ComponentActivity,
        input: Any?
    ): ImmediateResult? = null
}
