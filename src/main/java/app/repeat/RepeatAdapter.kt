/*
 * Drives a list whose first row is a summary header and whose following rows each show one group
 * of repeated images, backed by groups and header. Row position p above 0 maps to groups[p - 1],
 * and the child listener and refreshGroupButtons use the same mapping. Each group bind builds a
 * fresh ChildImageAdapter with a ChildMediaListener and wires the row's toggle to an
 * ActionClickListener. The toggle text follows the group's isSelectable flag. Group row views are
 * inflated and checked by hand, and a missing child throws with its resource name.
 */
package app.repeat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.background.ActionClickListener
import app.background.ClickDispatcher
import app.base.TrackingAdapter
import binding.SortHeaderBinding
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import com.zalneren.cleanup.widget.ScanProgressBarView
import app.log.AppLog
import app.login.ui.ResourceUtils
import layouts.CompressViewBinding
import app.databinding.MainBinding
import storage.media.MediaInfoHolder
import storage.media.SortFilter

class RepeatAdapter(
    val onSelectAll: () -> Unit,
    val onItemChecked: ((MediaInfoHolder, Int) -> Unit)?
) : TrackingAdapter() {

    /**
     * Groups in display order: index i is shown at row i + 1. When this list is empty the adapter
     * shows no rows at all, not even the header.
     */
    val groups = ArrayList<MediaInfoHolder>()

    /**
     * Values shown in the header row: progress, title, counts and sort type.
     */
    var header = SortFilter()

    /**
     * Re-syncs every group row among the base class's tracked holders without rebinding it. Each
     * row's toggle text is set from its group's flag, and its child list is asked to redraw all
     * items.
     */
    fun refreshGroupButtons() {
        AppLog.log("AlbumRepeatView", "count:${holders.size}")

        holders.forEach {
            if (it is RepeatGroupViewHolder) {
                // The header is row 0, so a holder at position 3 reads groups[2].
                val group = it.adapter.groups[it.absoluteAdapterPosition - 1]
                (it.viewBinding.actionView as AppCompatTextView).text =
                    if (group.isSelectable) ResourceUtils.getString(R.string.str_cancel_all_choice)
                    else ResourceUtils.getString(R.string.str_all_choice)
                (it.viewBinding.contentView as RecyclerView).adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty group list hides the header too; otherwise one extra row is counted for the
        // header, so 4 groups give 5 rows.
        if (groups.isEmpty()) {
            return 0
        }
        return groups.size + 1
    }

    // the first row is the header, every other row is a group of repeated images
    override fun getItemViewType(position: Int): Int {
        // These values must match onCreateViewHolder, which builds a group row for any type other
        // than 1.
        return if (position == 0) {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base-class bind runs first for every row.
        super.onBindViewHolder(holder, position)
        if (holder is RepeatHeaderViewHolder) {
            with(holder.viewBinding) {
                val progressBar = contentView as ScanProgressBarView
                progressBar.setProgress(holder.adapter.header.maxCount)
                // The progress bar stays visible only while maxCount is below 100 and is hidden at
                // 100 or more.
                progressBar.setVisibility(if (holder.adapter.header.maxCount < 100) View.VISIBLE else View.GONE)
                val sortHeader = actionView as SortHeaderBinding
                sortHeader.titleText.text = holder.adapter.header.title
                val info = infoView as CompressViewBinding
                (info.sumText as TextView).text =
                    ResourceUtils.getString(
                        R.string.str_album_choice_info_sum_text,
                        holder.adapter.header.selectedCount
                    )
                (info.selectedText as TextView).text =
                    ResourceUtils.getString(
                        R.string.str_album_choice_info_selected_text,
                        holder.adapter.header.totalCount
                    )
                sortHeader.sortText.text = holder.adapter.header.sortType.sortInfo
                // A new ClickDispatcher is set on each bind, replacing any listener from an
                // earlier bind.
                sortHeader.sortText.setOnClickListener(
                    ClickDispatcher(
                        18,
                        holder.adapter
                    )
                )
            }
        } else if (holder is RepeatGroupViewHolder) {
            // Position 1 shows the first group.
            val group = groups[position - 1]
            val list = group.mediaInfos

            // A fresh child adapter is made on every bind and filled from the group's current
            // items. Later changes to the group's list therefore show only after another bind or
            // an explicit refresh.
            val childAdapter = ChildImageAdapter()
            childAdapter.items.clear()
            childAdapter.items.addAll(list)

            with(holder.viewBinding) {
                (infoView as AppCompatTextView).text = ResourceUtils.getString(
                    R.string.str_place_repeat_text,
                    group.mediaInfos.size.toString()
                )
                val groupChoice = actionView as AppCompatTextView
                groupChoice.text = if (group.isSelectable) ResourceUtils.getString(R.string.str_cancel_all_choice)
                else ResourceUtils.getString(R.string.str_all_choice)
                // The toggle listener is given the group, this holder, the adapter and the new
                // child adapter, along with the code 1.
                groupChoice.setOnClickListener(
                    ActionClickListener(
                        1,
                        group,
                        holder,
                        holder.adapter,
                        childAdapter
                    )
                )
                // Taps and check changes in the child list go to a ChildMediaListener bound to
                // this group and holder.
                childAdapter.listener =
                    ChildMediaListener(holder.adapter, holder, group)
                val childRv = contentView as RecyclerView
                childRv.adapter = childAdapter
                // With no item animator, changes to the child list are drawn without animation.
                childRv.itemAnimator = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 builds a group row.
        if (viewType == 1) {
            val binding = MainBinding.inflate(LayoutInflater.from(parent.context), parent)
            return RepeatHeaderViewHolder(this, binding)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_repeat_image_layout, parent, false)
            // id tracks the child being looked up, so the exception below names whichever view was
            // missing.
            var id = R.id.childRv
            val childRv = ViewBindings.findChildViewById(view, id) as RecyclerView?
            if (childRv != null) {
                id = R.id.tvGroupChoice
                val groupChoice = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                if (groupChoice != null) {
                    id = R.id.tvItemCount
                    val itemCount = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
                    if (itemCount != null) {
                        val rootView = view as LinearLayout
                        val binding = MainBinding(rootView, childRv, groupChoice, itemCount)
                        return RepeatGroupViewHolder(this, binding)
                    }
                }
            }
            // Reached only when one of the three lookups returns null.
            throw NullPointerException(
                java.lang.String.valueOf("Missing required view with ID: ").plus(
                    view.resources.getResourceName(id)
                )
            );
        }
    }
}
