/*
 * Routes XXPermissions results to the matching PermissionRequest hooks and then to the caller's
 * batch-level handlers.
 */
package permission

import com.hjq.permissions.OnPermissionCallback

class RequestCallback(
    private val batch: PermissionBatch,
    private val allGrant: () -> Unit,
    private val anyDeny: () -> Any?,
) : OnPermissionCallback {
    override fun onDenied(permissions: List<String>, never: Boolean) {
        val list = batch.requests.filter { permissions.contains(it.permission) }
        list.forEach { it.onDeny() }
        // Runs once per denial event, even when only one permission was denied.
        anyDeny()
    }

    override fun onGranted(permissions: List<String>, all: Boolean) {
        val list = batch.requests.filter { permissions.contains(it.permission) }
        list.forEach { it.onGrant() }
        // allGrant runs only when XXPermissions reports that every permission was granted.
        if (all) allGrant()
    }
}
