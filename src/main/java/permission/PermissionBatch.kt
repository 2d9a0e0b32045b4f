/*
 * Pairs an XXPermissions request builder with a list of permission requests that starts empty and
 * is filled by its users.
 */
package permission

import com.hjq.permissions.XXPermissions

/**
 * One permission request in the making: the request builder and the requests it carries.
 */
class PermissionBatch(val permissions: XXPermissions) {
    val requests: MutableList<PermissionRequest> = mutableListOf()
}
