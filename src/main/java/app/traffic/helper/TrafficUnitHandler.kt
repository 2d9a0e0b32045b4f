/*
 * Callback and click handler for DTHelperView, with kind choosing the job. invoke(Any?) handles a
 * picked TrafficUnit (kind 0) or a Boolean subscribe result (kind 2), and forwards anything else
 * to invoke(View) for clicks. Kind 1 opens the unit dialog with a kind 0 handler as the picker
 * callback, and kind 3 opens the subscribe page with a kind 2 handler, so one class covers both a
 * click and its result.
 */
package app.traffic.helper

import app.prefs.PreferenceStore
import app.dialog.TrafficUnitDialog
import app.login.ui.ResourceUtils
import app.report.stats.ReporterData
import android.view.View
import com.bumptech.glide.c_2
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.bean.TrafficUnit
import com.pellenor.manager.charging.business.helper.DTHelperView
import com.ixrivia.pay.PayHelper

class TrafficUnitHandler(private val view: DTHelperView, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(selectedUnit: Any?) {
        // The View cast in the else branch selects the invoke(View) overload instead of recursing;
        // a non-View argument throws ClassCastException.
        when (kind) {
            // traffic unit callback
            0 -> {
                val trafficUnit = selectedUnit as TrafficUnit
                view.trafficUnit = trafficUnit
                // Persists the unit's type under key_traffic_unit; apply writes asynchronously.
                PreferenceStore.instance.prefs.edit()
                    .putInt("key_traffic_unit", trafficUnit.type).apply()
                view.mViewBinding.tvUnit.text = when (trafficUnit) {
                    TrafficUnit.B -> "B"
                    TrafficUnit.K -> "K"
                    TrafficUnit.M -> "M"
                    TrafficUnit.G -> "G"
                }
                view.saveTrafficSettings()
                // Removing first leaves only one pending refreshTask, so quick repeated picks lead
                // to a single refresh 500 ms after the last one.
                view.handler.removeCallbacks(view.refreshTask)
                view.handler.postDelayed(view.refreshTask, 500)
            }

            // subscribe page result
            2 -> {
                // The cast throws if the result is not a Boolean; only true triggers
                // onVipSubscribed.
                if (selectedUnit as Boolean) {
                    view.onVipSubscribed()
                }
            }

            // click handler
            else -> invoke(selectedUnit as View)
        }
    }

    // click handlers
    fun invoke(it: View) {
        when (kind) {
            // select unit
            1 -> {
                // traffic unit callback
                val unitCallback = TrafficUnitHandler(view, 0)
                // Without a context the click does nothing; the same guard applies in every branch
                // below.
                if (view.fragment.context != null) {
                    val t = TrafficUnitDialog(view.mViewBinding.root.context, R.style.AppDialog)
                    t.title = ""
                    t.selected = 3
                    view.dialog = t
                    val title = ResourceUtils.getString(R.string.cnllgx_app_str_select_unit)
                    t.title = title
                    // Preselects the row for the current unit: B is 0, K is 1, M is 2 and G is 3.
                    t.selected = when (view.trafficUnit) {
                        TrafficUnit.B -> 0
                        TrafficUnit.K -> 1
                        TrafficUnit.M -> 2
                        TrafficUnit.G -> 3
                    }
                    t.picker = TrafficUnitPicker(unitCallback, t)
                    // The dialog is shown only when it is not already showing.
                    if (view.dialog?.isShowing != true) {
                        view.dialog?.show()
                    }
                }
            }

            // vip subscribe request
            3 -> {
                c_2.y(ReporterData("traffic_page", "subscribe"), "click", 2)

                val context = view.fragment.context
                if (context != null) {
                    // TrafficUnitHandler(view, 2) receives the page result, which drives the kind
                    // 2 branch above.
                    PayHelper.goSubPageOnNotVip(
                        context,
                        "page_traffic_help",
                        TrafficUnitHandler(view, 2)
                    )
                }
            }

            // subscribe page without callback
            4 -> {
                // Same page as kind 3, but with no result callback.
                val context = view.fragment.context
                if (context != null) {
                    PayHelper.goSubPageOnNotVip(
                        context,
                        "page_traffic_help"
                    )
                }
            }

            // message icon click
            5 -> {
                val context = view.fragment.context
                if (context != null) {
                    PayHelper.openMessageListActivity(context)
                }
            }

            // subscribe page
            else -> {
                val context = view.fragment.context
                if (context != null) {
                    PayHelper.goSubPageOnNotVip(
                        context,
                        "page_traffic_help",
                        androidx.fragment.app.g(3, context)
                    )
                }
            }
        }
    }
}
