/*
 * Reacts to each page selection on the flower detail screen. It stores the position in daysAgo and
 * reloads the day when page 0 is selected. On the second-to-last page it fetches the following
 * days' details. Last, it sets the visibility of the previous, next and share buttons from the new
 * position.
 */
package app.flower

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.pellenor.manager.charging.flower.FlowerDetailActivity
import com.product.base.ui.FontTextView
import java.util.Calendar

class FlowerPageChangeListener(val activity: FlowerDetailActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.run {
            daysAgo = position
            if (position == 0) {
                loadDay(false)
            } else {
                val pagerAdapter = (binding.viewPager as ViewPager2).adapter as FlowerPageAdapter
                // isLoading is set before the fetch starts, so further selections of this page
                // launch nothing while it stays true.
                if (position == pagerAdapter.itemCount - 2 && !isLoading) {
                    isLoading = true
                    // No fetch happens when currentTime is 0 or falls on today's date. The date
                    // check compares year, month and day in the device calendar.
                    if (currentTime != 0L) {
                        val now = Calendar.getInstance().apply {
                            timeInMillis = System.currentTimeMillis()
                        }

                        val target = Calendar.getInstance().apply {
                            timeInMillis = currentTime
                        }

                        if (now.get(Calendar.YEAR) != target.get(Calendar.YEAR) || now.get(Calendar.MONTH) != target.get(
                                Calendar.MONTH
                            ) || now.get(Calendar.DAY_OF_MONTH) != target.get(Calendar.DAY_OF_MONTH)
                        ) {
                            dataRequested = false
                            val startTime = System.currentTimeMillis()
                            // 2678400000 ms is 31 days, and 86400000 ms is one day. The range runs
                            // from the day after currentTime to 31 days after it, capped at now.
                            // For example, if currentTime was 10 days ago, the 31-day end lies in
                            // the future, so startTime is used as the end.
                            val oneMonthMilli = currentTime + 2678400000L
                            viewModel.viewModelScope.launch {
                                pullFlowerDetail(
                                    viewModel,
                                    currentTime + 86400000L,
                                    if (oneMonthMilli > System.currentTimeMillis()) startTime else oneMonthMilli,
                                    false
                                )
                            }
                        }
                    }
                }
            }
            // The previous button is hidden only on page 0.
            if (daysAgo == 0) {
                (binding.previousButton as FontTextView).visibility = View.GONE
            } else {
                (binding.previousButton as FontTextView).visibility = View.VISIBLE
            }
            // On the last page, INVISIBLE keeps the share button's space in the layout, while GONE
            // removes the next button. On any other page both are shown.
            if (daysAgo == ((binding.viewPager as ViewPager2).adapter as FlowerPageAdapter).itemCount - 1) {
                (binding.shareButton as FontTextView).visibility = View.INVISIBLE
                (binding.nextButton as FontTextView).visibility = View.GONE
            } else
                (binding.shareButton as FontTextView).let {
                    (binding.nextButton as FontTextView).visibility = View.VISIBLE
                    it.visibility = View.VISIBLE
                }
        }
    }
}
