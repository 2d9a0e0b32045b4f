/*
 * Deferred callback that, when invoked, reports the given permissions as denied with doNotAskAgain
 * set to false.
 */
package permission

import com.hjq.permissions.OnPermissionCallback

class DeniedCallbackAction(
    private val callback: OnPermissionCallback,
    private val permissions: List<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        callback.onDenied(permissions, false)
    }
}
