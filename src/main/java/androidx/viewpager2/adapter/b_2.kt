/*
 * Page change callback for several pagers, chosen by kind, with target cast to the screen it
 * serves. Every kind reacts only to onPageSelected, pushing the new position into that screen's
 * views or view model.
 */
package androidx.viewpager2.adapter

import androidx.viewpager2.widget.ViewPager2
import app.compress.CompressListViewModel
import app.compress.FragmentChangeEvent
import app.picker.select.ImagePreviewFragment
import app.picker.selection.MediaSelection
import app.retain.ui.GroupViewHolder
import com.media.picker.ui.PreviewImageMediaActivity
import com.zalneren.cleanup.business.compress.CompressListActivityView
import com.zalneren.cleanup.business.detail.BaseMediaDetailView

/**
 * Page change callbacks picked by [kind]. Kind 2: the picker preview remembers the page shown and
 * shows its number and whether it is chosen.
 * Kind 3: the compress list marks the image or video tab and tells its fragments which list is
 * shown. Kind 4: the media detail pager shows the selected item. Kind 5: a kept group shows the
 * page's item.
 */
class b_2(private val kind: Int, private val target: Any) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            2 -> {
                val fragment = target as ImagePreviewFragment
                fragment.currentPosition = position
                (fragment.activity as? PreviewImageMediaActivity)?.viewBinding?.let {
                    // Position counts from 0, so page 2 of 5 medias shows "3/5".
                    it.index.text = "${position + 1}/${fragment.medias.size}"
                    // The checkbox mirrors whether this page's media is in the shared
                    // MediaSelection set.
                    it.checkbox.isSelected = MediaSelection.selectedMedia.contains(fragment.medias[position])
                }
            }
            3 -> {
                val view = target as CompressListActivityView
                // Only page 1 is video; page 0, or any other, counts as the image tab.
                val isVideo = position == 1
                view.binding.compressActivityTvImg.isSelected = !isVideo
                view.binding.compressActivityTvVideo.isSelected = isVideo
                view.viewModel<CompressListViewModel>()?.let {
                    it.isVideoMode = isVideo
                    // The view model learns the tab twice: through isVideoMode and through a new
                    // event in mediaTypeState carrying "video" or "img".
                    it.mediaTypeState.value = FragmentChangeEvent(if (isVideo) "video" else "img")
                }
            }
            4 -> (target as BaseMediaDetailView).showPosition(position)
            5 -> (target as GroupViewHolder).onPageSelected(position)
        }
    }
}
