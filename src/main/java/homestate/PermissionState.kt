package homestate

/**
 * Whether the app may read the device's media (all-files access from Android 11).
 */
class PermissionState(val permissionState: Boolean) {
    /** Same as [permissionState]. */
    val granted: Boolean
        get() = permissionState
}
