/*
 * A single permission to request, with grant and deny hooks that RequestCallback runs; equality by
 * permission lets requestPermissions drop duplicates.
 */
package permission

// 内部模型
class PermissionRequest(val permission: String) {
    /**
     * Both hooks are shared stubs that return Unit, so running them has no effect.
     */
    val onGrant: () -> Any? = ActionStub.grantAction
    val onDeny: () -> Any? = ActionStub.denyAction

    // Requests are identified by their permission only
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is PermissionRequest) return false
        return permission == other.permission
    }

    override fun hashCode(): Int = permission.hashCode()

    override fun toString(): String =
        "PermissionRequest(permission=$permission, onGrant=$onGrant, onDeny=$onDeny)"
}
