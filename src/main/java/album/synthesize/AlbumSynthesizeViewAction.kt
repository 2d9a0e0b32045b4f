/*
 * Handles results and view events for the album list page, with behaviour chosen by type. Type 0
 * takes the pay-check result and, when true, opens a confirm dialog that calls collectSelected.
 * Types 1 and 2 forward views to the View overload, and type 3 applies a SortOption and re-renders
 * the list. Any other type refreshes the adapter when given a Boolean, whatever its value.
 */
package album.synthesize

import app.dialogs.SortDialog
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialogs.ConfirmDialog2
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeView
import com.ixrivia.pay.PayHelper
import storage.media.SortOption

class AlbumSynthesizeViewAction(private val view: AlbumSynthesizeView, private val type: Int) : (Any?) -> Unit {

    fun onResult(value: Boolean) {
        when(type){
            0 -> if (value) ConfirmDialog2(view.activity, view::collectSelected).show()
            else -> view.adapter.notifyDataSetChanged()
        }
    }

    override fun invoke(it: Any?) {
        when(type){
            0 -> onResult(it as Boolean)
            1 -> invoke(it as View)
            2 -> invoke(it as View)
            3 -> {
                val sortOption = it as SortOption
                val topBean = view.topBean
                topBean.sortType = sortOption
                val list = view.buildSortedList()
                if (list.isEmpty()) {
                    view.showEmptyState()
                } else {
                    val recyclerView = view.binding.recyclerView
                    recyclerView.visibility = View.VISIBLE
                    val emptyContainer = view.binding.emptyLayout.clEmptyContainer as ConstraintLayout
                    emptyContainer.visibility = View.GONE
                    val rightArea = view.binding.toolbar.binding.llRightArea as LinearLayout
                    rightArea.visibility = View.VISIBLE
                    view.topBean.totalCount = list.size
                    view.refreshCounts(list)
                    val adapter = view.adapter
                    val selectMode = view.selectMode
                    // Selection mode is copied to the adapter before submitList so items bind with
                    // the current mode.
                    adapter.isSelectionMode = selectMode
                    adapter.submitList(list)
                }
            }
            else -> onResult(it as Boolean)
        }
    }

    fun invoke(it: View) {
        when(type){
            // Passes a type-0 action as the pay callback, so its Boolean result goes to onResult
            // and a true value opens the confirm dialog.
            1 -> PayHelper.goSubPageOnNotVip(view.activity, "clean", AlbumSynthesizeViewAction(view, 0))
            else -> {
                (view.sortLazy.value as SortDialog).applySortBean(view.topBean.sortType)
                (view.sortLazy.value as SortDialog).show()
            }
        }
    }
}
