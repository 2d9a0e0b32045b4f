// Stand-in for XXPermissions' OnPermissionCallback (not served): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // Optional: a caller that only cares about grants leaves denials unhandled.
    }
}
