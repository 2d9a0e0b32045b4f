/*
 * Base for gallery rows that show a check box and can be rebound to an entity. ClickAction rebinds
 * one through bindEntity after a selection change. getActionView returns the same view as
 * getCheckBox.
 */
package app.retain.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalneren.cleanup.db.entity.SavePicEntity

abstract class MediaItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    @JvmField
    val checkBox = androidx.fragment.app.q_2.C(itemView, 9)

    fun getCheckBox() = checkBox.value as View

    fun getActionView() = getCheckBox()

    abstract fun bindEntity(entity: SavePicEntity)

    companion object{
        const val DEFAULT_FLAG = 0
    }
}
