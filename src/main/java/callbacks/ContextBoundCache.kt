/*
 * Runs a kind-chosen action when an activity result arrives, casting target to the type that kind
 * expects. Any kind other than 28 does nothing.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import com.hjq.permissions.XXPermissions
import com.zalneren.cleanup.business.auth.AuthPermissionView

/**
 * Activity result callback chosen by kind. Kind 28: back on the media permission page, closes it
 * once the media permissions are granted.
 */
class ContextBoundCache(private val kind: Int, private val target: Any) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            28 -> {
                // For kind 28, a target of any other type throws ClassCastException.
                val view = target as AuthPermissionView
                // The result itself is ignored, and the grant state is read fresh, so the page
                // stays open while any listed permission is still missing.
                if (XXPermissions.isGranted(view.activity, view.permissions)) {
                    view.activity.finish()
                }
            }
        }
    }
}
