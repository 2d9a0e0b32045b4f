/*
 * Handles one callback result per kind, casting target and value to what that kind needs; other
 * kinds do nothing. The flower kinds pass a status and a list of days to onDetailResult or
 * onListResult. Those append to their adapter and show a fail layout only while nothing is loaded
 * yet. The remaining kinds start activities or permission requests.
 */
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.flower.FlowerCalendarAdapter
import app.flower.FlowerPageAdapter
import app.flower.FlowerViewModel
import app.flower.buildFlowers
import app.parcel2.ResultStatus
import app.login.ui.TokenResultHandler
import app.permission.PermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.pellenor.manager.charging.business.clear.CleanMemoryActivity
import com.pellenor.manager.charging.flower.FlowerDetailActivity
import com.pellenor.manager.charging.flower.FlowerHistoryActivity
import com.pellenor.manager.charging.flower.network.response.FlowerDetail
import com.zalneren.cleanup.business.auth.AuthPermissionView
import com.zalneren.cleanup.business.detail.MediaDetailActivity
import app.cleanup.similar.SimilarAlbumAdapter
import storage.media.MediaCategory
import com.zalneren.cleanup.business.detail.retain.RetainDetailActivity
import com.zalneren.cleanup.business.retain.RetainView

/**
 * Kind 3: VIP result of the clean entry, opens the clean screen for a VIP. Kind 4: flower detail
 * result, kind 5: flower calendar result. Kind 8: the media permission page's button asks for the
 * media permissions. Kind 12: a kept group of the retain page was tapped, its detail opens at that
 * group. Kind 13: an item of a similar group was tapped (target: the page's adapter and the group),
 * the detail pager opens over all groups' items at that one. Kind 15: the one-key login request failed.
 */
class g(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Only a value equal to true opens the screen; false or null does nothing.
            3 -> if (value == true) {
                val context = target as Context
                val intent = Intent(context, CleanMemoryActivity::class.java)
                // Starting an activity from a context that is not an activity needs
                // FLAG_ACTIVITY_NEW_TASK, which Android requires there.
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            4 -> onDetailResult(target as FlowerDetailActivity, value as Pair<*, *>)
            5 -> onListResult(target as FlowerHistoryActivity, value as Pair<*, *>)
            8 -> {
                val view = target as AuthPermissionView
                val interceptor = PermissionInterceptor(view)
                XXPermissions.with(view.activity).permission(view.permissions).interceptor(interceptor).request(interceptor)
            }
            12 -> {
                val view = target as RetainView
                val groups = view.adapter.items
                // indexOf gives -1 when the tapped group is not in the list, and that value is
                // passed to start as it is.
                RetainDetailActivity.start(view.activity, groups, groups.indexOf(value))
            }
            13 -> {
                val (adapter, group) = target as Pair<*, *>
                adapter as SimilarAlbumAdapter
                // All groups are flattened into one list so the pager can move across groups. With
                // groups [a,b] and [c,d,e], tapping index 1 of the second group opens at position
                // 3.
                val items = adapter.getData().flatten()
                val category = when (adapter.mode) {
                    3 -> MediaCategory.SIMILAR_VIDEO
                    4 -> MediaCategory.SIMILAR_SCREENSHOT
                    else -> MediaCategory.SIMILAR_PIC
                }
                // coerceAtLeast(0) turns the -1 of an item that is not found into the first page.
                MediaDetailActivity.start(adapter.activity, category, items, items.indexOf((group as List<*>)[value as Int]).coerceAtLeast(0))
            }
            // The one-key login request failed: reported as a network failure, then the SMS page.
            15 -> TokenResultHandler(target as android.app.Activity).invoke(null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onDetailResult(activity: FlowerDetailActivity, result: Pair<*, *>) {
        val pager = activity.binding.pmFlowerVp as ViewPager2
        val adapter = pager.adapter as FlowerPageAdapter
        val days = result.second as List<FlowerDetail>
        // A success with no days only clears the loading flag. A failure shows the fail layout
        // only while the pager is still empty, so days already shown stay visible.
        if (result.first == ResultStatus.SUC && days.isNotEmpty()) {
            // Read before adding, so the jump to daysAgo below only happens on the first load.
            val firstLoad = adapter.items.isEmpty()
            // Days already shown are not added twice.
            val known = adapter.items.map { it.datetime }.toSet()
            (adapter.items as MutableList<FlowerDetail>).addAll(days.filter { it.datetime !in known })
            adapter.notifyDataSetChanged()
            // This is the newest datetime of this reply, not of all loaded items. days is not
            // empty here, so maxOf cannot throw.
            activity.currentTime = days.maxOf { it.datetime }
            // With 7 items, a daysAgo of 7 or -1 fails the range check and keeps the current page.
            if (firstLoad && activity.daysAgo in 0 until adapter.itemCount) {
                pager.setCurrentItem(activity.daysAgo, false)
            }
        } else if (result.first != ResultStatus.SUC && adapter.items.isEmpty()) {
            showFailLayout(activity.binding.failLayoutStub as ViewStub)
        }
        activity.isLoading = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun onListResult(activity: FlowerHistoryActivity, result: Pair<*, *>) {
        val adapter = (activity.binding.rv as RecyclerView).adapter as FlowerCalendarAdapter
        val days = result.second as List<FlowerDetail>
        if (result.first == ResultStatus.SUC && days.isNotEmpty()) {
            // start is the month before selectedTime. The new items are built for that span and
            // appended after the existing ones.
            val start = FlowerViewModel.getPreviousMonthTime(activity.selectedTime)
            val items = adapter.items as MutableList
            val from = items.size
            items.addAll(buildFlowers(days, start, activity.selectedTime))
            // Only the appended range is announced: with 30 items and 31 new ones, from is 30 and
            // the count is 31.
            adapter.notifyItemRangeInserted(from, items.size - from)
            activity.monthIndex++
            // The next load covers the month before this one.
            activity.selectedTime = start
        } else if (result.first != ResultStatus.SUC && adapter.items.isEmpty()) {
            // A ViewStub can only be inflated once, so the inflated view is kept in stubView and
            // later failures reuse it.
            if (activity.stubView == null) {
                activity.stubView = (activity.binding.failLayoutStub as ViewStub).inflate()
            }
        }
        activity.viewReady = true
    }

    private fun showFailLayout(stub: ViewStub) {
        // A stub that still has a parent has never been inflated. Once inflated it leaves its
        // parent, and setting its visibility is passed on to the inflated view.
        if (stub.parent != null) stub.inflate() else stub.visibility = View.VISIBLE
    }
}
