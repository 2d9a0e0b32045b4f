/*
 * Refreshes the mobile data card of a DTHelperView: it shows today's and this month's usage, then
 * derives the remaining allowance and a status message from the plan size. The plan size comes
 * from trafficTotal in trafficUnit, converted to bytes. A zero plan or a used-up allowance shows 0
 * and the over status. Usage above 80% shows the end status, and anything else shows the fill
 * status.
 */
package app.traffic.helper

import app.login.ui.ResourceUtils
import app.network3.NetworkStatsHelper
import app.utils.CommonUtils
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.business.helper.DTHelperView
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.ZoneOffset

internal suspend fun runTrafficRefresh(helperView: DTHelperView) {
    val networkStatsHelper = NetworkStatsHelper
    val context = helperView.fragment.context
    // Usage counted from the start of today in UTC+8
    val todaymobile = networkStatsHelper.getMobileDataUsageSince(context, LocalDate.now()
        .atStartOfDay(ZoneOffset.ofHours(8))
        .toInstant().toEpochMilli()
    )

    val context2 = helperView.fragment.context
    val monthmobile = networkStatsHelper.getCurrentMonthUsage(context2)
    helperView.mViewBinding.todayText.text = CommonUtils.formatBytes(todaymobile)
    helperView.mViewBinding.monthText.text = CommonUtils.formatBytes(monthmobile)

    // This is the plan size in bytes, and its BigDecimal form is the divisor for the usage
    // percentage.
    val total = CommonUtils.toBytes(helperView.trafficTotal, helperView.trafficUnit)
    val totalDecimal = BigDecimal(total)

    val monthDecimal = BigDecimal(monthmobile)

    // With no plan set, the input is cleared to a 0 hint and the unit label copies the title text.
    // The function then returns before any remaining or percentage math.
    if (helperView.trafficTotal == 0) {
        helperView.mViewBinding.inputView.run {
            hint = "0"
            setText("")
        }

        helperView.mViewBinding.remainingText.text = "0"
        helperView.mViewBinding.unitText.text =
            helperView.mViewBinding.titleText.getText()

        val status: String = ResourceUtils.getString(R.string.cnllgx_app_str_status_over)
        val usageStatus: String = ResourceUtils.getFormattedString(
            R.string.cnllgx_app_str_traffic_format, status
        )
        helperView.showHighlightedMessage(
            status, usageStatus, ResourceUtils.getColor(
                R.color.color_FFDD3434
            ), R.drawable.cnllgx_app_ic_usage_status_over
        )
        return
    }

    // These are the remaining bytes, and zero or a negative value means the month's usage has
    // reached or passed the plan.
    val remaintraffic = total - monthmobile
    if (remaintraffic > 0) {
        val remaintrafficDecimal = BigDecimal(remaintraffic)
        // Each unit's value is computed up front, rounded half up to 2 places (bytes to 0), and
        // the checks below pick one.
        val unit = BigDecimal(1024 * 1024 * 1024)
        val remaintrafficvalue =
            remaintrafficDecimal.divide(unit, 2, RoundingMode.HALF_UP)


        val unit_M = BigDecimal(1024 * 1024)
        val remaintrafficvalue_M =
            remaintrafficDecimal.divide(unit_M, 2, RoundingMode.HALF_UP)


        val unit_K = BigDecimal(1024)
        val remaintrafficvalue_K =
            remaintrafficDecimal.divide(unit_K, 2, RoundingMode.HALF_UP)


        val unit_B = BigDecimal(1)
        val remaintrafficvalue_B =
            remaintrafficDecimal.divide(unit_B, 0, RoundingMode.HALF_UP)


        val zero = BigDecimal(0)
        var result = zero
        var unitd = ""
        // The largest unit with at least 1 whole unit wins. For example, 7516192768 bytes is 7.00
        // G, and 1572864 bytes, under 1 GiB, is 1.50 M.
        if (remaintraffic >= 1024 * 1024 * 1024) {
            result = remaintrafficvalue
            unitd = "G"
        } else if (remaintraffic >= 1024 * 1024) {
            result = remaintrafficvalue_M
            unitd = "M"
        } else if (remaintraffic >= 1024) {
            result = remaintrafficvalue_K
            unitd = "K"
        } else if (remaintraffic >= 1) {
            result = remaintrafficvalue_B
            unitd = "B"
        }

        helperView.mViewBinding.remainingText.text = result.toPlainString()
        helperView.mViewBinding.unitText.text = unitd

        // Used over plan is rounded to 2 places before the check. For example, 8.5 of 10 GB gives
        // 0.85 and the end status, but 0.804 rounds to 0.80, which is not above 0.8, so it shows
        // fill.
        val percent = monthDecimal.divide(totalDecimal, 2, RoundingMode.HALF_UP).toFloat()
        if (percent > 0.8f) {
            val status: String = ResourceUtils.getString(R.string.cnllgx_app_str_status_end)
            val usageStatus = ResourceUtils.getFormattedString(
                R.string.cnllgx_app_str_traffic_format, status
            )
            helperView.showHighlightedMessage(
                status, usageStatus, ResourceUtils.getColor(
                    R.color.color_FF3861F5
                ), R.drawable.cnllgx_app_ic_usage_status_end
            )
        } else {
            // The fill case uses its own format string, unlike the end and over cases.
            var status: String = ResourceUtils.getString(R.string.cnllgx_app_str_status_fill)
            val usageStatus =
                ResourceUtils.getFormattedString(R.string.cnllgx_app_str_status_fill_format, status)
            helperView.showHighlightedMessage(
                status, usageStatus, ResourceUtils.getColor(
                    R.color.color_FF1BB794
                ), R.drawable.cnllgx_app_ic_usage_status_fill
            )
        }
    } else {
        // A used-up plan shows 0 with the MB unit string, unlike the zero-plan case, which copies
        // the title.
        helperView.mViewBinding.remainingText.text = "0"
        helperView.mViewBinding.unitText.text =
            ResourceUtils.getString(R.string.cnllgx_app_str_unit_mb)

        val status: String = ResourceUtils.getString(R.string.cnllgx_app_str_status_over)
        val usageStatus = ResourceUtils.getFormattedString(
            R.string.cnllgx_app_str_traffic_format, status
        )
        helperView.showHighlightedMessage(
            status, usageStatus, ResourceUtils.getColor(
                R.color.color_FFDD3434
            ), R.drawable.cnllgx_app_ic_usage_status_over
        )
    }
}
