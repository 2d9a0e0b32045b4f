// Stand-in for XXPermissions' shrunk holder b_2 of the default launch (not served): starts the request in a headless fragment.
package com.hjq.permissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class b_2 {

    private b_2() {
    }

    public static void d(OnPermissionInterceptor interceptor, Activity activity, List<String> permissions,
                         OnPermissionCallback callback) {
        PermissionFragment.request((FragmentActivity) activity, permissions,
                interceptor != null ? interceptor : new OnPermissionInterceptor() { }, callback);
    }
}
