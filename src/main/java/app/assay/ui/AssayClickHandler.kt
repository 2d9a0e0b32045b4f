/*
 * Turns a click or callback on the assay screen into an action picked by the integer id given at
 * construction, so one class can serve as several (Any?) -> Unit listeners. Ids 2, 3 and 5 and the
 * fallback first call c_2.y with a ReporterData for the analysis page; ids 0, 1 and 4 do not. Id 5
 * builds a second handler with id 4 and passes it to PayHelper as the callback, so the content is
 * shown only when that callback gets true.
 */
package app.assay.ui

import android.content.Context
import app.prefs.PreferenceStore
import app.report.stats.ReporterData
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.business.assay.DTAssayFragmentView
import com.pellenor.manager.charging.business.assay.DTAssayHistoryActivity
import com.hjq.permissions.XXPermissions
import com.ixrivia.pay.PayHelper
import app.assay.ui.AssayTabPage as DTAssayFragment

class AssayClickHandler(
    private val fragmentView: DTAssayFragmentView,
    private val clickId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any id outside 0 to 5 falls to the else branch, which requests the phone-state
        // permission.
        when (clickId) {
            0 -> PayHelper.goSubPageOnNotVip(
                fragmentView.context, "page_data_analysis"
            )

            1 -> PayHelper.openMessageListActivity(fragmentView.context)
            2 -> {
                c_2.y(
                    ReporterData("analysis_page", "query_history"),
                    "click",
                    2
                )
                val context: Context = fragmentView.context
                // The checks run in order, phone state first and then usage stats, so a user
                // missing both is asked for phone state only; history opens only when both are
                // granted.
                when {
                    !XXPermissions.isGranted(context, "android.permission.READ_PHONE_STATE") ->
                        DTAssayFragmentView.requestReadPhoneState(fragmentView)

                    !XXPermissions.isGranted(context, "android.permission.PACKAGE_USAGE_STATS") ->
                        DTAssayFragmentView.requestUsageStats(fragmentView)

                    else -> DTAssayHistoryActivity.start(context)
                }
            }

            3 -> {
                c_2.y(
                    ReporterData("analysis_page", "setting_plan_click"),
                    "click",
                    2
                )
                PreferenceStore.instance.putBoolean(
                    "key_focus_edit",
                    true
                )
                (fragmentView.fragment as DTAssayFragment).tabLayout?.run {
                    selectTab(getTabAt(1)!!, true)
                }
            }

            // The value must be a Boolean, or the cast throws; false leaves the view unchanged.
            4 -> if (value as Boolean) fragmentView.showAssayContent()
            5 -> {
                c_2.y(
                    ReporterData("analysis_page", "analysis_button_subscribe"),
                    "click",
                    2
                )
                PayHelper.goSubPageOnNotVip(
                    fragmentView.context,
                    "page_data_analysis",
                    AssayClickHandler(fragmentView, 4)
                )
            }

            else -> {
                c_2.y(
                    ReporterData("analysis_page", "analysis_button_quest_permission"),
                    "click",
                    2
                )
                DTAssayFragmentView.requestReadPhoneState(fragmentView)
            }
        }
    }
}
