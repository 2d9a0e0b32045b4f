/*
 * Serves two pages: position 0 is an AppUsageFragment and any other position is a DayAssayPage.
 * Before returning each page, the adapter registers itself as the TimeRangeProvider in one static
 * slot and records the new fragment on the view. startTime and endTime read the view's current
 * values on each access.
 */
package app.assay.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.BaseActivity
import com.pellenor.manager.charging.business.assay.DTAssayHistoryActivityView

class TrafficPagerAdapter(
    val view: DTAssayHistoryActivityView,
    activity: BaseActivity // it's a FragmentActivity
) : FragmentStateAdapter(activity), TimeRangeProvider {
    override val startTime get() = view.startTime
    override val endTime get() = view.endTime

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        val f: Fragment = if (position == 0) {
            // The slot is chosen by a type check against 25, not by position; pageKey is
            // constructed with 25 as its first argument.
            when (AppUsageFragment.pageKey.type) {
                25 -> AppUsageFragment.listener = this
                else -> DayAssayPage.instance = this
            }
            val f = AppUsageFragment()
            f.arguments = null
            view.appFragment = f
            f
        } else {
            val f = DayAssayPage()
            when (DayAssayPage.factory.type) {
                25 -> AppUsageFragment.listener = this
                else -> DayAssayPage.instance = this
            }
            f.arguments = null
            view.dayFragment = f
            f
        }
        return f
    }
}
