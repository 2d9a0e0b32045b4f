/*
 * Routes every click helper, whether member, alias or extension, to one setOnClick that wraps the
 * block in a ThrottledClickListener using CLICK_INTERVAL, so all these clicks share one interval.
 * A view holds only one click listener, so any of these replaces an earlier one. The companion
 * also opens the compress list by class name and logs failed starts for the pay task.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.util.ThrottledClickListener
import app.util6.BizLogger

/** Clicks closer together than this are dropped. */
const val CLICK_INTERVAL = 500L

open class ViewUtils {
    companion object {
        @JvmStatic
        fun setOnClick(view: View, block: (View) -> Unit) {
            view.setOnClickListener(ThrottledClickListener(CLICK_INTERVAL, block))
        }

        @JvmStatic
        fun setOnClick(view: View, listener: View.OnClickListener) = setOnClick(view) { listener.onClick(it) }

        @JvmStatic
        fun setClickListener(view: View, block: (View) -> Unit) = setOnClick(view, block)

        @JvmStatic
        fun setClickAction(view: View, block: (View) -> Unit) = setOnClick(view, block)

        @JvmStatic
        fun setDebouncedClick(view: View, block: (View) -> Unit) = setOnClick(view, block)

        @JvmStatic
        fun setOnSingleClick(view: View, block: (View) -> Unit) = setOnClick(view, block)

        @JvmStatic
        fun setOnSingleClickListener(view: View, block: (View) -> Unit) = setOnClick(view, block)

        @JvmStatic
        fun setOnSafeClickListener(view: View, block: (View) -> Unit) = setOnClick(view, block)

        @JvmStatic
        fun click(view: View, block: (View) -> Unit) = setOnClick(view, block)

        @JvmStatic
        fun clickFlow(view: View, block: (View) -> Unit) = setOnClick(view, block)

        @JvmStatic
        fun bindClick(view: View, block: (View) -> Unit) = setOnClick(view, block)

        /** Opens the compress list, on its video tab when asked. */
        @JvmStatic
        fun startCompressList(context: Context, selectVideoTab: Boolean) {
            // The activity is named by a string, so a wrong or absent class shows up only at run
            // time, when startActivity throws ActivityNotFoundException.
            val intent = Intent()
                .setClassName(context, "com.zalneren.cleanup.business.compress.CompressListActivity")
                .putExtra("key_is_need_selected_video_tab", selectVideoTab)
            // A context that is not an Activity, such as the application, cannot start an activity
            // without FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** Records that an activity could not be started for the pay task. */
        @JvmStatic
        fun recordFailure(activity: Activity?, bizContext: Any?, action: String) {
            // A null activity logs null as the class name instead of failing.
            BizLogger.logAction(bizContext, "biz", action, activity?.javaClass?.name)
        }
    }
}

fun View.setOnClick(block: (View) -> Unit) = ViewUtils.setOnClick(this, block)

fun View.setClickListener(block: (View) -> Unit) = ViewUtils.setOnClick(this, block)

fun View.setClickAction(block: (View) -> Unit) = ViewUtils.setOnClick(this, block)

fun View.clickNoRepeat(block: (View) -> Unit) = ViewUtils.setOnClick(this, block)

fun View.onClick(block: (View) -> Unit) = ViewUtils.setOnClick(this, block)
