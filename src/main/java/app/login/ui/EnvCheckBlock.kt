/*
 * Does work for kind 2 and returns at once for any other kind.
 */
package app.login.ui

import album.synthesize.AppUtils
import app.login.config.PhoneLoginConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Work started by the number-auth environment check; [kind] picks it. Kind 2: one-key login is
 * available, so the number is fetched ahead to open the page faster.
 */
class EnvCheckBlock(private val kind: Int, private val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // A null authHelper skips the call without error.
            2 -> PhoneLoginConfig.authHelper?.accelerateLoginPage(5000, AppUtils(21))
        }
    }
}
