package androidx.viewpager2.adapter

import androidx.viewpager2.widget.ViewPager2
import app.compress.CompressListViewModel
import app.compress.FragmentChangeEvent
import app.retain.ui.GroupViewHolder
import com.zalneren.cleanup.business.compress.CompressListActivityView

/**
 * Page-change callback picked by kind. Kind 3: the compress list marks the image or video tab and
 * tells its fragments which list is shown. Kind 5: a kept group shows the page's item.
 */
class b_2(private val kind: Int, private val target: Any) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            3 -> {
                val view = target as CompressListActivityView
                val isVideo = position == 1
                view.binding.compressActivityTvImg.isSelected = !isVideo
                view.binding.compressActivityTvVideo.isSelected = isVideo
                view.viewModel<CompressListViewModel>()?.let {
                    it.isVideoMode = isVideo
                    it.mediaTypeState.value = FragmentChangeEvent(if (isVideo) "video" else "img")
                }
            }
            5 -> (target as GroupViewHolder).onPageSelected(position)
        }
    }
}
