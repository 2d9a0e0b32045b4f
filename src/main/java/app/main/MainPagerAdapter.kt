/*
 * Supplies the five main-screen tabs to a FragmentStateAdapter. It creates a new fragment each
 * time a position is requested, and every fragment is given null arguments. The order is the first
 * tab, traffic helper, assay page, DraleDex page and the mine page.
 */
package app.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.assay.ui.AssayTabPage
import app.main.tabs.FirstTabFragment
import app.mine.pay.MineFragment
import app.draledex.DraleDexPageProvider
import app.traffic.helper.TrafficHelperTab
import base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.zalneren.cleanup.business.main.MainActivityView

class MainPagerAdapter(
    val view: MainActivityView,
    fragmentActivity: BaseActivity
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        // This count must stay in step with the positions handled in createFragment.
        return 5
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                FirstTabFragment().apply {
                    arguments = null
                }
            }

            1 -> {
                TrafficHelperTab().apply {
                    arguments = null
                }
            }

            2 -> {
                AssayTabPage().apply {
                    arguments = null
                    // Only the assay page receives the activity's TabLayout, taken from the view's
                    // binding.
                    tabLayout = this@MainPagerAdapter.view.viewBinding.tabLayout as TabLayout
                }
            }

            3 -> {
                DraleDexPageProvider().apply {
                    arguments = null
                }
            }

            4 -> {
                MineFragment().apply {
                    arguments = null
                }
            }

            else -> {
                // With a count of 5, positions past 4 fall back to the first tab.
                FirstTabFragment().apply {
                    arguments = null
                }
            }
        }
    }
}
