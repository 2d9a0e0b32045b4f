/*
 * Entry points for runtime permission requests. Requests are merged into a batch and sent through
 * XXPermissions, with PopupPermissionInterceptor choosing which dialog to show first, and
 * RequestCallback routes the results back.
 */
package permission

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.hjq.permissions.XXPermissions

fun requestPermissions(
    lifecycleOwner: LifecycleOwner,
    requests: List<PermissionRequest>,
    onAllGrant: () -> Unit,
    onAnyDenied: () -> Any?,
    describeDeniedPermissions: (List<String>) -> PermissionExtInfo,
) {
    // Only activities and fragments can host a request; any other LifecycleOwner returns silently
    // and no callback runs.
    val batch = when (lifecycleOwner) {
        is FragmentActivity -> PermissionBatch(XXPermissions.with(lifecycleOwner))
        is Fragment -> PermissionBatch(XXPermissions.with(lifecycleOwner))
        else -> return
    }
    val list = batch.requests
    requests.forEach {
        // Requests for the same permission are skipped, so two CAMERA requests become one entry.
        if (!list.contains(it)) list.add(it)
    }
    val permissions = list.map { it.permission }

    batch.permissions.permission(permissions)
        .interceptor(PopupPermissionInterceptor(describeDeniedPermissions)).unchecked()
        .request(RequestCallback(batch, onAllGrant, onAnyDenied))
}

fun requestPermission(
    lifecycleOwner: LifecycleOwner, requests: PermissionRequest,
    onAllGrant: () -> Unit,
    describeDeniedPermissions: (List<String>) -> PermissionExtInfo,
) {
    // On denial, only the default stub runs.
    requestPermissions(lifecycleOwner, listOf(requests), onAllGrant, ActionStub.defaultAction, describeDeniedPermissions)
}

fun isUsageStatsGranted(context: Context): Boolean {
    return XXPermissions.isGranted(
        context,
        "android.permission.PACKAGE_USAGE_STATS"
    )
}
