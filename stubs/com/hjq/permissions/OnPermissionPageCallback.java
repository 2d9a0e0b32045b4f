// Stand-in for XXPermissions' OnPermissionPageCallback (not served): the result of a visit to the settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    void onGranted();

    default void onDenied() {
        // Optional: a caller that only cares about grants leaves denials unhandled.
    }
}
