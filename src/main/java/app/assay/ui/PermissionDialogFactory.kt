/*
 * Builds the text for a permission request dialog. Kind 0 gives the phone-state title and
 * explanation with the key "readphonestate". Any other kind gives the usage-access pair with
 * "usagestats". Both kinds use the "trafficanalysis" group. The two shared instances in the
 * companion cover both kinds, so callers can pass them wherever a function from a list is
 * expected; the list argument itself is never read.
 */
package app.assay.ui

import app.login.ui.ResourceUtils
import com.pellenor.manager.charging.R
import permission.PermissionExtInfo

internal class PermissionDialogFactory(
    private val kind: Int
) : (List<*>) -> PermissionExtInfo {
    override fun invoke(list: List<*>): PermissionExtInfo = createPermissionInfo(list)
    fun createPermissionInfo(list: List<*>): PermissionExtInfo {
        when (kind) {
            0 -> {
                val mDesc = ResourceUtils.getString(R.string.cnllgx_app_str_permission_phone_state_dialog_title)
                val mExplanation = ResourceUtils.getString(R.string.cnllgx_app_str_permission_phone_state_explanation)
                return PermissionExtInfo(mDesc, mExplanation, "trafficanalysis", "readphonestate")
            }
            else -> {
                val mDesc = ResourceUtils.getString(R.string.cnllgx_app_str_permission_usage_access_dialog_title)
                val mExplanation = ResourceUtils.getString(R.string.cnllgx_app_str_permission_usage_access_explanation)
                return PermissionExtInfo(mDesc, mExplanation, "trafficanalysis", "usagestats")
            }
        }
    }

    companion object {
        /**
         * Kind 1 lands in the else branch, so any non-zero kind would build the same usage-access
         * info.
         */
        internal val usageStatsInstance = PermissionDialogFactory(1)
        internal val phoneStateInstance = PermissionDialogFactory(0)
    }
}
