package androidx.viewpager2.adapter

import androidx.viewpager2.widget.ViewPager2
import app.picker.select.ImagePreviewFragment
import com.zalneren.cleanup.business.detail.BaseMediaDetailView

/**
 * Page change callbacks picked by [kind]. Kind 2: the picker preview remembers the page shown.
 * Kind 4: the media detail pager shows the selected item.
 */
class b_2(private val kind: Int, private val target: Any) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            2 -> (target as ImagePreviewFragment).currentPosition = position
            4 -> (target as BaseMediaDetailView).showPosition(position)
        }
    }
}
