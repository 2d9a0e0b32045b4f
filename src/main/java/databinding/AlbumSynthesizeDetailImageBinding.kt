/*
 * Binds a root view and its ViewPager2 content; the kind value is stored as given and is not used
 * by getRoot.
 */
package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/**
 * Kind 2: the picker's preview pager (R.layout.fragment_preview_image_media).
 */
class AlbumSynthesizeDetailImageBinding(
    @JvmField val rootView: View,
    @JvmField val contentView: ViewPager2,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}
