/*
 * Feeds a RecyclerView with one header row followed by one row per group of similar media, each
 * group row hosting its own horizontal child list. setData installs the nested list and clears the
 * tracked holders. Check changes reach the counts through updateStats, called directly or via
 * refresh and refreshGroupHolders. It recounts totals into sortFilter, reports them to the
 * selection callback and rebinds the header. mode picks which header and count strings appear.
 * Group rows let the user check or clear a whole group and hand other actions to listeners built
 * here.
 */
package app.cleanup.similar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.g
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.action.ViewActionListener
import app.base.TrackingAdapter as BaseHolderAdapter
import app.background.ClickDispatcher
import similar.SimilarDeferredLambda
import app.cleanup.ui.MediaGroupAdapter
import similar.ShareActionLambda
import app.login.ui.ResourceUtils
import app.retain.ui.RetainDetailTask
import util.ViewUtils
import base.BaseActivity
import binding.ItemSimilarImageBinding
import binding.MainBinding
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import storage.media.SortFilter

/**
 * 相似照片相册适配器
 */
class SimilarAlbumAdapter(
    val mode: Int,                  // 模式
    mActivity: BaseActivity,        // 基础实现Activity
    val emptyCallback: SimilarDeferredLambda,
    val selectionChangedCallback: ShareActionLambda? // 选择改变回调
) : BaseHolderAdapter() {

    // 相册页面activity
    val activity: Activity = mActivity

    // 列表数据源
    lateinit var mData: MutableList<MutableList<MediaInfo>>

    // 排序过滤器
    var sortFilter: SortFilter = SortFilter()

    /**
     * 刷新所有分组视图
     */
    fun refreshGroupHolders() {
        // Counts and header are refreshed first. Then each tracked group row redraws its child
        // list and label in place without being rebound, so its adapter and listeners stay as they
        // are. Any holder that is not a HeaderHolder is cast to MediaGroupHolder, so a holder of
        // another type would throw ClassCastException here.
        updateStats()
        holders.forEach { holder ->
            if (holder is HeaderHolder){
                return@forEach
            }
            val childRv: RecyclerView = holder.itemView.findViewById(R.id.childRv)
            // 获取适配器
            val adapter = childRv.adapter
            adapter?.notifyDataSetChanged()
            val groupHolder = (holder as MediaGroupHolder)
            groupHolder.updateSelectAllText()
        }
    }

    /**
     * 初始化数据源
     */
    fun getData(): MutableList<MutableList<MediaInfo>> = mData

    fun setData(list: MutableList<MutableList<MediaInfo>>) {
        // getItemCount, updateStats and binding all read the lateinit mData and would throw before
        // it is set, so this must run before the list is shown. Tracked holders are cleared before
        // the recount and the full redraw.
        this.mData = list
        holders.clear()
        updateStats()
        notifyDataSetChanged()
    }

    /**
     * A choice changed somewhere in the list: counts and header follow.
     */
    fun refresh() = updateStats()

    /**
     * 更新状态： 统计所有图片，更新选择按钮状态
     */
    fun updateStats() {
        // Two passes: total sums the group sizes, and checked counts every checked item, index 0
        // of each group included. Groups of sizes 3 and 2 with 1 and 2 checked give selectedCount
        // 3 and totalCount 5, passed to the callback as (3, 5).
        var total = 0
        for (group in mData) {
            total += group.size
        }
        sortFilter.totalCount = total
        var checked = 0
        for (group in mData) {
            for (media in group) {
                if (media.checked) {
                    checked++
                }
            }
        }
        sortFilter.selectedCount = checked

        // 回调已选数量和总数
        selectionChangedCallback?.invoke(sortFilter.selectedCount, sortFilter.totalCount)
        // Position 0 is the header, so this rebinds it with the new counts.
        notifyItemChanged(0)
    }

    /**
     * 获取列表项数量：头部 + 分组
     */
    override fun getItemCount(): Int {
        // An empty group list shows no rows at all, not even the header. Otherwise one header
        // precedes the groups, so 4 groups give 5 rows.
        return if (mData.size == 0) 0 else (mData.size + 1)
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 marks the header and 2 every other row. onCreateViewHolder tests only for 1, so
        // every other value yields a group row.
        return if (position == 0) {
            1
        } else {
            2
        }
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is HeaderHolder) {
            val outerAdapter = holder.adapter
            val mode = outerAdapter.mode
            val binding = holder.viewBind
            // Modes 2 and 4 use the photo strings and mode 3 the video strings. For any other
            // mode, the two texts keep whatever they last showed.
            when (mode) {
                2 -> {
                    binding.compressView.sumText
                        .setText(
                            ResourceUtils.getFormattedString(
                                R.string.str_album_choice_info_sum_text,
                                outerAdapter.sortFilter.totalCount
                            )
                        )
                    binding.compressView.selectedText
                        .setText(
                            ResourceUtils.getFormattedString(
                                R.string.str_album_choice_info_selected_text,
                                outerAdapter.sortFilter.selectedCount
                            )
                        )
                }

                3 -> {
                    binding.compressView.sumText
                        .setText(
                            ResourceUtils.getFormattedString(
                                R.string.str_video_choice_info_sum_text,
                                outerAdapter.sortFilter.totalCount
                            )
                        )
                    binding.compressView.selectedText
                        .setText(
                            ResourceUtils.getFormattedString(R.string.str_video_choice_info_selected_text,
                                outerAdapter.sortFilter.selectedCount
                            )
                        )
                }

                4 -> {
                    binding.compressView.sumText
                        .setText(
                            ResourceUtils.getFormattedString(R.string.str_album_choice_info_sum_text,
                                outerAdapter.sortFilter.totalCount
                            )
                        )
                    binding.compressView.selectedText
                        .setText(
                            ResourceUtils.getFormattedString(R.string.str_album_choice_info_selected_text,
                                outerAdapter.sortFilter.selectedCount
                            )
                        )
                }
            }

            // 设置进度条值
            val progressLay = binding.topProgressBar
            // maxCount sets the bar's progress and also decides its visibility: below 100 the bar
            // shows, and at 100 or more it is gone.
            progressLay.setProgress(outerAdapter.sortFilter.maxCount)
            progressLay.visibility =
                if (outerAdapter.sortFilter.maxCount >= 100) View.GONE else View.VISIBLE

            // 设置排序标题
            val headerBinding = binding.sortHeader
            headerBinding.titleText.setText(outerAdapter.sortFilter.title)
            headerBinding.sortText.setText(outerAdapter.sortFilter.sortType.sortInfo)
            // A disabled view does not run its click listener, so sorting cannot be triggered
            // while sortFilter.expanded is true.
            headerBinding.sortText.isEnabled = !outerAdapter.sortFilter.expanded

            // 设置排序视图点击事件
            headerBinding.sortText
                .setOnClickListener(
                    ClickDispatcher(
                        21,
                    outerAdapter
                ))
        } else if (holder is MediaGroupHolder) {
            val groupHolder: MediaGroupHolder = holder
            // Positions are shifted by one for the header: position 1 binds group 0, and position
            // 3 binds group 2.
            val mediaList: MutableList<MediaInfo> =
                mData.get(position - 1) // 绕过头部
            // Assigned before any updateSelectAllText call on this holder, because that method
            // reads this lateinit list.
            groupHolder.innerMediaList = mediaList
            val adapter = groupHolder.adapter
            val mode = adapter.mode
            val binding = groupHolder.viewBind

            // 设置数量文本
            when (mode) {
                // Mode 3 uses the video wording and every other mode the photo wording, unlike the
                // header, which only fills its texts for modes 2 to 4.
                3 -> {
                    binding.tvItemCount
                        .setText(
                            ResourceUtils.getFormattedString(R.string.str_place_similar_video_text,
                                mediaList.size.toString()
                            )
                        )
                }
                else -> {
                    binding.tvItemCount
                        .setText(
                            ResourceUtils.getFormattedString(
                                R.string.str_place_similar_text,
                                mediaList.size.toString()
                            )
                        )
                }
            }

            // 设置图片列表
            val childRv = binding.childRv
            // A new child adapter and a new horizontal layout manager are installed on every bind.
            // The adapter gets this group's list, the value built by g from the adapter paired
            // with the list, and a callback that builds and runs a RetainDetailTask for this
            // holder.
            childRv.setAdapter(
                MediaGroupAdapter(
                    mediaList,
                    g(
                        13,
                        adapter to mediaList
                    ),
                    { RetainDetailTask(1, groupHolder, adapter)() }
                )
            )

            // 设置布局管理器
            childRv.setLayoutManager(LinearLayoutManager(childRv.context, LinearLayoutManager.HORIZONTAL, false))

            // 更新选择状态
            groupHolder.updateSelectAllText()

            // 分组全选/取消全选
            val tvGroupChoice = binding.tvGroupChoice
            ViewUtils.setOnClick(tvGroupChoice) {
                // Like the label, this check ignores index 0. If any item from index 1 on is
                // unchecked, items 1 onward are all checked and index 0 is left as it is;
                // otherwise every item, index 0 included, is cleared. For [checked, unchecked,
                // checked], one click checks the second item; a second click clears all three.
                var hasUnchecked = false
                li@ for (i in 1 until mediaList.size) {
                    if (!mediaList.get(i).checked) {
                        hasUnchecked = true
                        break@li
                    }
                }
                if (hasUnchecked) {
                    for (i in 1 until mediaList.size) {
                        mediaList.get(i).checked = true
                    }
                } else {
                    for (media in mediaList) {
                        media.checked = false
                    }
                }
                // position is the value captured at this bind, and group rows are bound above 0.
                // The child list and label are redrawn here, and the updateStats call after the
                // branch recounts totals and rebinds the header.
                if (position > 0) {
                    val childRv: RecyclerView =
                        groupHolder.itemView.findViewById<RecyclerView>(R.id.childRv)
                    val childAdapter = childRv.getAdapter()
                    if (childAdapter != null) {
                        childAdapter.notifyDataSetChanged()
                    }
                    groupHolder.updateSelectAllText()
                } else {
                    adapter.updateStats()
                }
                adapter.updateStats()
            }

            // The save-all button passes the adapter and this holder to ViewActionListener.
            ViewUtils.setOnClick(binding.tvSaveAll, ViewActionListener(6, adapter, groupHolder))
        }
    }

    /**
     * 创建视图holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val binding: MainBinding =
                MainBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
            return HeaderHolder(this, binding)
        }
        // The group row is inflated without attaching to the parent, and each required child is
        // then looked up by id. A missing view throws NullPointerException naming the resource id,
        // so the layout and these lookups must change together.
        val itemView: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_similar_image_layout, parent, false)
        val childRv: RecyclerView? = ViewBindings.findChildViewById(itemView, R.id.childRv) as RecyclerView?
        if (childRv == null) {
            val missingId = itemView.getResources().getResourceName(R.id.childRv)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val llSimilar: LinearLayout? = ViewBindings.findChildViewById(itemView, R.id.llSimilar) as LinearLayout?
        if (llSimilar == null) {
            val missingId = itemView.getResources().getResourceName(R.id.llSimilar)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val tvGroupChoice: AppCompatTextView? =
            ViewBindings.findChildViewById(itemView, R.id.tvGroupChoice) as AppCompatTextView?
        if (tvGroupChoice == null) {
            val missingId = itemView.getResources().getResourceName(R.id.tvGroupChoice)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val tvItemCount: AppCompatTextView? =
            ViewBindings.findChildViewById(itemView, R.id.tvItemCount) as AppCompatTextView?
        if (tvItemCount == null) {
            val missingId = itemView.getResources().getResourceName(R.id.tvItemCount)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val tvSaveAll: TextView? = ViewBindings.findChildViewById(itemView, R.id.tvSaveAll) as TextView?
        if (tvSaveAll == null) {
            val missingId = itemView.getResources().getResourceName(R.id.tvSaveAll)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val binding: ItemSimilarImageBinding = ItemSimilarImageBinding(
            itemView as ConstraintLayout, childRv, llSimilar,
            tvGroupChoice, tvItemCount, tvSaveAll
        )
        return MediaGroupHolder(this, binding)
    }
}
