/*
 * Gallery row holder whose thumbnail the adapter's type 0 binding loads images into.
 */
package app.debugtools

import android.view.View
import androidx.fragment.app.q_2
import mediabase.MediaConfig

class ThumbnailViewHolder(itemView: View) : MediaConfig(itemView) {

    val thumbnail = q_2.C(itemView, 1)

}
