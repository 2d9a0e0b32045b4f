/*
 * Stores a root, an image view and a kind tag, and getRoot returns rootView. image and rootView
 * are separate fields, so both must be passed even when they are the same view.
 */
package binding.common

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Kind 5: one page of the synthesize detail pager (R.layout.item_album_synthesize_detail_image),
 * whose root is the image itself.
 */
class AlbumSynthesizeDetailImageBinding(
    @JvmField val rootView: View,
    @JvmField val image: View,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}
