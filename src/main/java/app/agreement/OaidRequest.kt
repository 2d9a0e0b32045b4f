/*
 * The callback runs on an IO thread, not the caller's; the new scope is not kept, so the work
 * cannot be cancelled from here.
 */
package app.agreement

import android.content.Context
import app.concurrent.CoroutineUtils
import app.util5.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import z3.b_2

/** Reads the OAID off the main thread and hands it to the callback. */
fun CoroutineUtils.requestOaid(context: Context, callback: b_2) {
    CoroutineScope(Dispatchers.IO).launch {
        callback.onGetOaid(AppUtils.getOaid(context))
    }
}
