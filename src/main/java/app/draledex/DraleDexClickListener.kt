/*
 * Handles taps and paywall callbacks on the tools screen, and mode decides both the argument type
 * and the action. Modes 1 and 3 report a click, then ask PayHelper to send non-VIP users to a
 * subscription page, passing a new listener in mode 0 or 2 as the callback. When that callback is
 * called with true, it refreshes font size settings (mode 0) or opens the flower detail screen
 * with the current time.
 */
package app.draledex

import android.content.Intent
import android.view.View
import app.report.stats.ReporterData
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.business.tool.DraleDexFragmentView
import com.pellenor.manager.charging.business.wordsizesetting.WordSizeSetActivity
import com.pellenor.manager.charging.flower.FlowerDetailActivity
import com.ixrivia.pay.PayHelper

// Shared handler for the practical tools entries; mode selects the action.
class DraleDexClickListener(
    val view: DraleDexFragmentView,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            // Modes 0 and 2 are the callback forms, so the value must be a Boolean or the cast
            // throws.
            0 -> onFlagChanged(value as Boolean)
            // Every other mode casts the value to View and goes to the click overload.
            1 -> invoke(value as View)
            2 -> onFlagChanged(value as Boolean)
            3 -> invoke(value as View)
            4 -> invoke(value as View)
            else -> invoke(value as View)
        }
    }

    fun onFlagChanged(flag: Boolean) {
        when (mode) {
            0 -> {
                if (flag) {
                    WordSizeSetActivity.refresh(view.context)
                }
            }
            else -> {
                // Any mode other than 0 reaches this branch, not only 2.
                if (flag) {
                    val context = view.context
                    val now = System.currentTimeMillis()
                    val intent = Intent(context, FlowerDetailActivity::class.java)
                        .apply {
                            putExtra("selected_time", now)
                        }
                    context.startActivity(intent)
                }
            }
        }
    }

    fun invoke(clickedView: View) {
        when (mode) {
            1 -> {
                c_2.y(
                    ReporterData("tools_page", "font_setting_entrance"),
                    "click",
                    2
                )
                PayHelper.goSubPageOnNotVip(view.context, "page_font_scale", DraleDexClickListener(view, 0))
            }
            3 -> {
                c_2.y(
                    ReporterData("tools_page", "daily_flower_entrance"),
                    "click",
                    2
                )
                PayHelper.goSubPageOnNotVip(view.context, "page_daily_flower", DraleDexClickListener(view, 2))
            }
            4 -> {
                PayHelper.openMessageListActivity(view.context)
            }
            else -> {
                // Reached for mode 0, mode 2 or any value not listed above, and no callback is
                // passed here.
                PayHelper.goSubPageOnNotVip(view.context, "page_practical_tools")
            }
        }
    }
}
