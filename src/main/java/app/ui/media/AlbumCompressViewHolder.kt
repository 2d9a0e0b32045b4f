/*
 * Holds a header row's binding and its owning adapter, and passes the binding's root LinearLayout
 * to MediaConfig as the item view.
 */
package app.ui.media

import android.widget.LinearLayout
import mediabase.MediaConfig
import compress.CompressViewBinding

class AlbumCompressViewHolder(
    val adapter: MediaGridAdapter,
    val viewBind: CompressViewBinding
) : MediaConfig(
    when (viewBind.layoutType) {
        7 -> viewBind.rootView as LinearLayout
        else -> viewBind.rootView as LinearLayout
    }
) {
    companion object {
        const val VIEW_TYPE_TOP = 0
    }
}
