/*
 * Narrows the androidx ActivityResultContract so subclasses work with a ComponentActivity and
 * receive the result as (intent, resultCode). The final overrides route the library's calls into
 * these abstract methods.
 */
package result.contract

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import contractresult.ImmediateResult

abstract class IntentContract : ActivityResultContract<Any?, Any?>() {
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

    /**
     * The registry passes the host activity as context.
     */
    final override fun createIntent(context: Context, input: Any?): Intent =
        createIntent(context as ComponentActivity, input)

    /**
     * Only swaps the argument order for the subclass method.
     */
    final override fun parseResult(resultCode: Int, intent: Intent?): Any? = parseResult(intent, resultCode)
}
