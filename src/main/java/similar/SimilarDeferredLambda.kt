/*
 * Builds or runs deferred parts of the similar-album screen, chosen by kind. Kind 0 collects
 * checked items and starts deletion, and 1 reopens the sort dialog with the current sort. Kind 2
 * creates the adapter, 3 creates a sort dialog whose choice goes to SimilarActionLambda kind 3,
 * and any other value inflates the screen binding. The built object is returned, while kinds 0 and
 * 1 are called for their effect.
 */
package similar

import app.cleanup.similar.SimilarAlbumAdapter
import binding.AlbumRepeatBinding
import com.zalneren.cleanup.business.similar.AlbumSimilarView
import app.dialogs.SortDialog
import app.util3.MediaUtils

class SimilarDeferredLambda(
    private val view: AlbumSimilarView,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> { performAction() }
            1 -> {
                (view.sorter.value as SortDialog).applySortBean(view.topBean.sortType)
                (view.sorter.value as SortDialog).show()
            }
            2 -> SimilarAlbumAdapter(
                view.albumType,
                view.getActivity(),
                SimilarDeferredLambda(view, 1),
                ShareActionLambda(3, view)
            )
            3 -> {
                val sort = SortDialog(view.getActivity(), view.topBean.sortType.type, 0,
                    SimilarActionLambda(view, 3))
                sort
            }
            else -> AlbumRepeatBinding.inflate(view.getActivity().layoutInflater)
        }
    }

    /**
     * pendingItems is refilled with every checked item, including each group's first item, which
     * SelectionRefresher's select-all check skips. Nothing happens when no item is checked.
     */
    private fun performAction() {
        val pending = view.pendingItems
        pending.clear()
        val data = view.adapter.getData()
        for (items in data) {
            for (item in items) {
                if (item.checked) {
                    pending.add(item)
                }
            }
        }
        if (pending.isEmpty()) return

        val launcher = view.resultLauncher
        // Without a result launcher, pendingItems stays filled but no deletion starts. timestamp
        // is reset to 0 and then summed from the item sizes, so sizes 2000 and 3000 give 5000.
        // SimilarActionLambda kind 0 reports this total.
        if (launcher != null) {
            view.maxCount = pending.size
            view.timestamp = 0L
            for (item in pending) {
                view.timestamp += item.size
            }
            MediaUtils.deleteMedia(launcher, pending, SimilarActionLambda(view, 0))
        }
    }
}
