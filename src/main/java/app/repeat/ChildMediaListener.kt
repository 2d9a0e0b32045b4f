/*
 * Handles taps and check changes on images inside one group row of the repeat list. A tap flattens
 * every group of the owning adapter into one list and opens the detail screen at the tapped item.
 * A check change works out whether the group is fully chosen, stores that on the group and sets
 * the row's toggle text to match. It then reports the group to the adapter's callback.
 */
package app.repeat

import androidx.appcompat.widget.AppCompatTextView
import mediabase.MediaActionListener
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.detail.MediaDetailActivity
import app.login.ui.ResourceUtils
import storage.media.MediaCategory as MediaGroupType
import storage.media.MediaInfoHolder

class ChildMediaListener(
    private val adapter: RepeatAdapter,
    private val groupHolder: RepeatGroupViewHolder,
    private val group: MediaInfoHolder
) : MediaActionListener {

    override fun onItemClick(position: Int, media: MediaInfo) {
        val allItems = mutableListOf<MediaInfo>()
        adapter.groups.forEach { allItems.addAll(it.mediaInfos) }
        // indexOf compares with equals, and if the item is in no group the detail screen opens at
        // the first item.
        var index = allItems.indexOf(media)
        if (index < 0) index = 0

        val context = groupHolder.viewBinding.root.context
        MediaDetailActivity.start(
            context,
            MediaGroupType.SAME_PIC,
            allItems,
            index
        )
    }

    override fun onSelectChanged(
        position: Int,
        media: MediaInfo,
        isChecked: Boolean
    ) {
        val list = group.mediaInfos
        // the group counts as fully chosen when every item after the first one is checked
        var isSelectable = true
        // For example, checks [false, true, true] give true and [true, false, true] give false. A
        // one-item group always gives true.
        list.forEachIndexed { index, mediaInfo ->
            if (index != 0 && !mediaInfo.checked) {
                isSelectable = false
            }
        }

        group.isSelectable = isSelectable
        (groupHolder.viewBinding.actionView as AppCompatTextView).text =
            if (isSelectable) ResourceUtils.getString(R.string.str_cancel_all_choice)
            else ResourceUtils.getString(R.string.str_all_choice)

        // Row 0 of the adapter is the header, so the holder position is shifted down by one to
        // give the index into groups.
        adapter.onItemChecked?.invoke(group, groupHolder.absoluteAdapterPosition - 1)
    }
}
