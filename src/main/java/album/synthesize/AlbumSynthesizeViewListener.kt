/*
 * Copies the toolbar's state onto the page's fields and adapter, then redraws the whole list and
 * recounts. The action callback does nothing.
 */
package album.synthesize

import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeView
import ui.StateToolbarListener

/**
 * Toolbar of a synthesize page: entering or leaving select mode, and select-all inside it. Leaving
 * select mode or clearing select-all unchecks every item.
 */
class AlbumSynthesizeViewListener(private val view: AlbumSynthesizeView) : StateToolbarListener {
    override fun onStateChanged(allChoice: Boolean, isEditing: Boolean) {
        view.selectMode = isEditing
        // allChoice only counts while editing, so leaving select mode with it still true gives
        // false.
        view.allChosen = isEditing && allChoice
        for (info in view.mediaList) {
            info.checked = view.allChosen
        }
        view.adapter.isSelectionMode = isEditing
        view.adapter.notifyDataSetChanged()
        view.refreshCounts(view.mediaList)
    }

    override fun onAction() {
    }
}
