/*
 * Forwards selection and click events from a media list to the screen that owns it, with kind
 * choosing the screen. Kind 0 treats target as a BaseMediaDetailView and any other kind as an
 * AlbumSynthesizeView. A target of the other type makes the cast throw ClassCastException.
 */
package app.media.preview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.viewpager2.widget.ViewPager2
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.business.detail.BaseMediaDetailView
import com.zalneren.cleanup.business.detail.MediaDetailActivity
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeDetailActivity
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeView

open class MediaActionListener(
    val target: DefaultLifecycleObserver,
    val kind: Int
) : mediabase.MediaActionListener {

    /**
     * Kind 0 flags MediaDetailActivity to notify on finish, then refreshes the adapter's selection
     * before the view's own selection state. Otherwise, deselecting any item clears allChosen, and
     * counts are recomputed from all adapter items.
     */
    override fun onSelectChanged(position: Int, mediaInfo: MediaInfo, isSelect: Boolean) {
        when (kind) {
            0 -> {
                MediaDetailActivity.notifyOnFinish = true
                val detailView = target as BaseMediaDetailView
                detailView.adapter?.refreshSelection()
                detailView.updateSelection()
            }
            else -> {
                val synthesizeView = target as AlbumSynthesizeView
                if (!isSelect) {
                    synthesizeView.allChosen = false
                }
                synthesizeView.refreshCounts(synthesizeView.adapter.items)
            }
        }
    }

    override fun onItemClick(position: Int, mediaInfo: MediaInfo) {
        when (kind) {
            0 -> {
                val holder = target as BaseMediaDetailView
                val pager = holder.binding?.viewPager as ViewPager2?
                pager?.setCurrentItem(position)
            }
            else -> {
                val synthesizeView = target as AlbumSynthesizeView
                synthesizeView.currentPosition = position
                // Page types 5 and 6 are passed through unchanged, and any other page type opens
                // the detail screen as type 7.
                when (synthesizeView.pageType) {
                    5 -> AlbumSynthesizeDetailActivity.start(synthesizeView.getActivity(), 5, mediaInfo)
                    6 -> AlbumSynthesizeDetailActivity.start(synthesizeView.getActivity(), 6, mediaInfo)
                    else -> AlbumSynthesizeDetailActivity.start(synthesizeView.getActivity(), 7, mediaInfo)
                }
            }
        }
    }
}
