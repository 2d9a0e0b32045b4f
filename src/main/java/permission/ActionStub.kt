/*
 * Singleton function objects selected by a kind code; invoking one returns Unit except for kind 4.
 */
package permission

import android.os.Handler
import android.os.Looper

class ActionStub(private val kind: Int) : () -> Any? {
    companion object {
        val defaultAction = ActionStub(1)
        val stubAction = ActionStub(3)
        val mainHandler = ActionStub(4)
        val grantAction = ActionStub(5)
        val denyAction = ActionStub(6)
    }

    override fun invoke(): Any? = when (kind) {
        // Each call builds a new Handler, so callers cache it with lazy.
        4 -> Handler(Looper.getMainLooper())
        else -> Unit
    }
}
