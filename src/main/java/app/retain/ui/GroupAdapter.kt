/*
 * Lists media groups with one GroupPagerHolder row per group, each row holding a thumbnail strip
 * and a pager. The group's position field serves as the view type: types 3 and 6 get a holder in
 * mode 1, and all other types get mode 0. On every bind, the adapter's callbacks are copied into
 * the holder before the group's media are bound.
 */
package app.retain.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseHolderAdapter
import com.zalneren.cleanup.R
import storage.media.MediaGroup

class GroupAdapter(
    val viewMode: Int,
    val mediaGroups: List<MediaGroup>
) : BaseHolderAdapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mediaGroups.size
    }

    override fun getItemViewType(position: Int): Int {
        return mediaGroups[position].position
    }

    var onSelect: Function1<Any, Unit>? = null

    var onItemClick: Function2<Int, RecyclerView.ViewHolder?, Unit>? = null

    var listener: MediaListener? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Any holder not derived from GroupViewHolder throws here.
        holder as GroupViewHolder
        super.onBindViewHolder(holder, position)
        holder.let {
            it.onSelect = onSelect
            it.listener = listener
            it.onItemClick = onItemClick
        }
        holder.bindMediaGroup(mediaGroups[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_retain_group_tiem, parent, false)
        // viewMode is passed as the holder's height argument, which GroupViewHolder applies to the
        // pager's layout height.
        return when (viewType) {
            3, 6 -> {
                GroupPagerHolder(itemView,viewMode,1)
            }

            else -> {
                GroupPagerHolder(itemView,viewMode,0)
            }
        }
    }
}
