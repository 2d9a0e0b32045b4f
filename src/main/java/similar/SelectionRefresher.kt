/*
 * Refreshes the similar-album screen's selection UI from a selected count and a total count passed
 * in at construction. As a Runnable, it scans every group in the adapter to set the toolbar's
 * select-all state, toggles the empty state and the delete card, and fills the floating summary
 * texts. The counts are used as given; only the select-all flag is recomputed from the adapter
 * data.
 */
package similar

import android.view.View
import android.widget.TextView
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.similar.AlbumSimilarView
import app.log.AppLog2
import app.login.ui.ResourceUtils

class SelectionRefresher(
    private val view: AlbumSimilarView,
    private val selectedCount: Int,
    private val sumCount: Int
) : Runnable {
    override fun run() {
        AppLog2.debug(view.TAG, "refreshDeleteBtnAndFloatView selectedCount = " + selectedCount + " sumCount = " + sumCount)
        var allSelected = true
        // allSelected stays true when there are no groups or every group has one item, so an empty
        // list shows as all selected. For example, groups [a, b checked] and [c, d checked, e
        // unchecked] give false because of e.
        for (items in view.adapter.getData()) {
            // The first item of each group is not taken into account
            for ((index, item) in items.withIndex()) {
                if (index != 0 && !item.checked) {
                    allSelected = false
                }
            }
        }
        view.binding.toolbar.setAllChoiceState(allSelected)
        // Emptiness comes only from sumCount, not from the adapter data.
        view.isEmpty = sumCount == 0
        view.updateEmptyState()
        val delView = view.binding.cardDelView
        // The count text is rewritten only when the card is shown, so while hidden it keeps its
        // last text.
        delView.visibility = if (selectedCount > 0) View.VISIBLE else View.GONE
        if (selectedCount > 0) {
            view.binding.tvDelCount.text = ResourceUtils.getString(R.string.str_del_similar_album_text, selectedCount)
        }
        // Album type 3 shows videos
        if (view.albumType == 3) {
            (view.binding.includeFloatView.tvSumInfo as TextView).text =
                ResourceUtils.getString(R.string.str_video_choice_info_sum_text, sumCount)
            (view.binding.includeFloatView.tvSelectedInfo as TextView).text =
                ResourceUtils.getString(R.string.str_video_choice_info_selected_text, selectedCount)
        } else {
            (view.binding.includeFloatView.tvSumInfo as TextView).text =
                ResourceUtils.getString(R.string.str_album_choice_info_sum_text, sumCount)
            (view.binding.includeFloatView.tvSelectedInfo as TextView).text =
                ResourceUtils.getString(R.string.str_album_choice_info_selected_text, selectedCount)
        }
    }

}
