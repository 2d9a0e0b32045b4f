/*
 * Turns a selection-count callback into a UI update picked by kind. Kind 3 posts a
 * SelectionRefresher through the page's root view, so the refresh runs on the UI thread whichever
 * thread called invoke. Other kinds do nothing.
 */
package similar

import com.zalneren.cleanup.business.similar.AlbumSimilarView

/**
 * Kind 3: the selection of a similar page changed (selected and total item counts); the delete
 * card, the select-all state and the floating counts are refreshed on the main thread.
 */
class ShareActionLambda(private val kind: Int, private val target: Any) : (Int, Int) -> Unit {
    override fun invoke(selectedCount: Int, sumCount: Int) {
        when (kind) {
            3 -> {
                val view = target as AlbumSimilarView
                view.binding.root.post(SelectionRefresher(view, selectedCount, sumCount))
            }
        }
    }
}
