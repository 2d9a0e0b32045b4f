package app.assay.ui

import android.view.View
import app.common.CacheCondition
import util.setOnClick
import app.login.ui.ResourceUtils
import app.network3.NetworkStatsHelper
import app.report.stats.ReporterData
import app.utils.CommonUtils
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.business.assay.DTAssayFragmentView
import java.util.Calendar

class UpdateTrafficSummaryLambda(private val fragmentView: DTAssayFragmentView) {
    suspend operator fun invoke() {
        val totalUsage =
            NetworkStatsHelper.getCurrentMonthUsage(fragmentView.fragment.context)

        fragmentView.mViewBinding.run {
            assayUsedTraffic.text = CommonUtils.formatBytes(totalUsage)
            // A stored total of zero means no plan is set, so the setup button shows instead.
            val netTrend = CacheCondition.getSettings().getPreferences().getInt("key_traffic_total", 0)
            val unit = CacheCondition.getSettings().getTrafficUnit()
            if (netTrend != 0) {
                assaySettingPlan.visibility = View.GONE
                assayDailyTraffic.run {
                    visibility = View.VISIBLE
                    // A remaining allowance at or below zero shows the over-limit string.
                    text = (CommonUtils.toBytes(netTrend, unit) - totalUsage).takeIf { it > 0 }?.let {
                        // Spread the remaining allowance over the rest of the month, today included
                        with(Calendar.getInstance()) {
                            val currentDay = get(Calendar.DAY_OF_MONTH)
                            val daysInMonth = getActualMaximum(Calendar.DAY_OF_MONTH)
                            // This is at least 1, because today never exceeds the month's length.
                            // For example, day 10 of a 30-day month leaves 21 days.
                            val remainingDays = daysInMonth - currentDay + 1
                            // For example, 21 GB left over 21 days gives 1 GB per day.
                            val dailyAmount = it / remainingDays

                            CommonUtils.formatBytes(dailyAmount)
                        }
                    } ?: ResourceUtils.getString(R.string.cnllgx_app_str_assay_status_over)
                }
            } else {
                c_2.y(ReporterData("analysis_page", "setting_plan_button"), "show", 2)
                assaySettingPlan.visibility = View.VISIBLE
                assayDailyTraffic.visibility = View.GONE
                // Id 3 stores the edit-focus flag and switches to the second tab.
                assaySettingPlan.setOnClick(AssayClickHandler(fragmentView, 3))
            }
        }
    }
}
