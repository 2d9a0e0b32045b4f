/*
 * Extends the base media binding with a selection mask that is fully opaque for checked media and
 * transparent otherwise, and alpha keeps its layout space.
 */
package app.media.preview

import android.view.View
import androidx.fragment.app.q_2
import com.media.picker.bean.MediaInfo
import mediabase.MediaConfig

@Suppress("UNCHECKED_CAST")
class MediaItemViewHolder(itemView: View) : MediaConfig(itemView) {

    val badgeView: View by q_2.C(itemView, 2) as Lazy<View>
    val selectedMask: View by q_2.C(itemView, 3) as Lazy<View>

    override fun bind(media: MediaInfo) {
        super.bind(media)
        selectedMask.alpha = if (media.checked) 1.0f else 0.0f
    }
}
