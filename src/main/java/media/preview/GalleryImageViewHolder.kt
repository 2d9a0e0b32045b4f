package media.preview

import android.view.View
import androidx.fragment.app.q_2
import androidx.recyclerview.widget.i0_2

class GalleryImageViewHolder(itemView: View): i0_2(itemView) {
    /**
     * Read through value and cast to AppCompatImageView when a row is bound.
     */
    val thumbnail = q_2.C(itemView, 19)

}
