/*
 * Handles taps on the daily flower page's controls, with the branch chosen by action. Actions 0
 * and 1 move the pager one page before or after daysAgo. Action 2 shares the current page's
 * detail, and any other value opens the flower history. Each branch first passes c_2.y a
 * ReporterData naming the page and the tapped control.
 */
package app.flower

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import app.report.stats.ReporterData
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.flower.FlowerDetailActivity
import com.pellenor.manager.charging.flower.FlowerHistoryActivity
import com.pellenor.manager.charging.flower.ShareActivity

class FlowerNavClickListener(
    val activity: FlowerDetailActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.run {
            when (action) {
                0 -> {
                    c_2.y(ReporterData("daily_flower_page", "previous_page_button"), "click", 2)
                    (binding.viewPager as ViewPager2).setCurrentItem(daysAgo - 1)
                }

                1 -> {
                    c_2.y(ReporterData("daily_flower_page", "next_page_button"), "click", 2)
                    (binding.viewPager as ViewPager2).setCurrentItem(daysAgo + 1)
                }

                2 -> {
                    c_2.y(ReporterData("daily_flower_page", "share_button"), "click", 2)
                    // The detail comes from the pager's own adapter, so it is the same list the
                    // pages are built from. When the list is non-empty, daysAgo is used directly
                    // as the index.
                    val pagerAdapter = (binding.viewPager as ViewPager2).adapter as FlowerPageAdapter
                    val detail = if (pagerAdapter.items.isNotEmpty())
                        pagerAdapter.items[daysAgo]
                    else
                        null
                    // startActivity returns Unit, never null, so the no-data toast appears only
                    // when the detail is null, which happens when the list is empty.
                    detail?.let {
                        val intent = Intent(activity, ShareActivity::class.java)
                        intent.putExtra("detail", it)
                        startActivity(intent)
                    }
                        ?: Toast.makeText(activity, R.string.cnllgx_app_ai_no_data, Toast.LENGTH_SHORT).show()
                }

                else -> {
                    c_2.y(ReporterData("daily_flower_page", "flower_calendar"), "click", 2)
                    FlowerHistoryActivity.start(activity)
                }
            }
        }
    }
}
