/*
 * Adds a detail pager to a group row. The first bind creates a MediaDetailAdapter in this holder's
 * mode and attaches it, and every bind replaces its items with the group's media. When a page is
 * selected, the thumbnail strip scrolls to match and onItemClick receives the position together
 * with the detail holder bound there, if any.
 */
package app.retain.ui

import android.view.View
import app.db.schema.CleanupHelper as HolderCallback
import storage.media.MediaGroup

class GroupPagerHolder(
    itemView: View,
    height:Int,
    val mode:Int
) : GroupViewHolder(itemView,height) {

    var pagerAdapter: MediaDetailAdapter? = null

    override fun bindMediaGroup(mediaGroup: MediaGroup) {
        super.bindMediaGroup(mediaGroup)
        val medias = mediaGroup.medias

        // The pager adapter is created once per holder and reused when the holder is rebound to
        // another group.
        if (pagerAdapter == null) {
            MediaDetailAdapter(mode).apply {
                listener = HolderCallback(mode, this@GroupPagerHolder)
            }.also {
                pagerAdapter = it
            }
            getPager().adapter = pagerAdapter

            if (medias.size > 0) {
                getPager().setCurrentItem(0)
            }
        }

        pagerAdapter?.let {
            it.items.clear()
            it.items.addAll(medias)
            it.notifyDataSetChanged()
        }
    }

    override fun onPageSelected(position: Int) {
        getRecyclerView().smoothScrollToPosition(position)
        onItemClick?.let { callback ->
            val holder = pagerAdapter?.boundHolders?.find { it.bindingAdapterPosition == position }
            callback.invoke(position,
                if (mode == 0) {
                    holder as ImageItemHolder?
                } else {
                    holder as VideoItemHolder?
                })
        }
        if (mode != 0) {
            getPager().setCurrentItem(position, true)
        }

    }

}
