package result.contract

import android.content.Intent
import androidx.activity.s_2
import contractresult.ImmediateResult

/**
 * Input is untyped, so each subclass casts it to the type it expects.
 */
abstract class IntentContract {
    abstract fun createIntent(
        context: s_2,
        input: Any?
    ): Intent

    abstract fun parseResult(
        intent: Intent?,
        resultCode: Int
    ): Any?

    open fun getImmediateResult(
        context: s_2,
        input: Any?
    ): ImmediateResult? = null
}
