/*
 * Base for media adapters whose item count always equals the size of items, and whose bind step
 * attaches a click handler to each row's itemView.
 */
package app.retain.ui

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseHolderAdapter
import app.compress2.CompressItemClick
import util.ViewUtils
import com.zalneren.cleanup.db.entity.SavePicEntity

abstract class BaseMediaAdapter : BaseHolderAdapter<RecyclerView.ViewHolder>(){
    final override fun getItemCount(): Int {
        return items.size
    }
    val items = ArrayList<SavePicEntity>()

    var listener: MediaListener? = null

    /**
     * Subclasses call this after casting the holder. The click handler receives this adapter, the
     * position as it was at bind time, and the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        ViewUtils.bindClick(holder.itemView, CompressItemClick(this, position, holder))
    }
}
