/*
 * Shows groups of repeated album media as a list with a header at adapter position 0 and the
 * groups after it, and deletes the items the user has checked. onCreate loads
 * PhotoQueryHelper.pendingPhotos into MediaInfoHolder groups, checking every item except each
 * group's first. recordChoice then mirrors each group's checked items into choiceAlbumMap (keyed
 * by group position) and selectedMediaMap (keyed by media id), and updateSummary refreshes the
 * counters and the delete card. deleteSelected uses both maps to trim the adapter and albumGroups,
 * rewrites pendingPhotos and clears the maps, so it relies on group positions not having shifted
 * since they were recorded.
 */
package com.zalneren.cleanup.business.repeat

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.AppCompatTextView
import album.repeat.ui.RepeatRefreshTask
import app.background.ClickDispatcher
import app.dialogs.SortDialog
import app.mine.pay.ActivityResultDispatcher
import app.activityresult.DeleteMediaLauncher
import app.compress.AlbumStatsReporter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util5.AppUtils as DisplayUtils
import app.log.AppLog2
import app.login.ui.ResourceUtils
import app.media.query.CompressMediaManager
import app.media.query.PhotoQueryHelper
import app.repeat.ChildImageAdapter
import app.repeat.RepeatAdapter
import app.repeat.RepeatGroupViewHolder
import util.ViewUtils
import binding.AlbumRepeatBinding
import binding.SortHeaderBinding
import com.bumptech.glide.d_2
import com.evtaza.comm.base.ActivityView
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import com.zalneren.cleanup.eventbus.EventEmptyMsg
import kotlin.math.abs
import org.greenrobot.eventbus.ThreadMode
import result.contract.IntentSenderContract
import storage.media.MediaIndex
import storage.media.MediaInfoHolder
import storage.media.SortFilter
import storage.media.SortOption
import androidx.viewbinding.ViewBinding
import sort.SortType

class AlbumRepeatView : ActivityView() {
    /**
     * Inflated on first access; createBinding and every getViewBinding call share this one binding
     * instance.
     */
    private val viewBindingLazy = lazy {
        AlbumRepeatBinding.inflate(getActivity().layoutInflater)
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return getViewBinding()
    }

    fun getViewBinding() = viewBindingLazy.value

    /**
     * Header model shown at adapter position 0; updateSummary writes its counters and notifies
     * that row.
     */
    val topBean = SortFilter(
        ResourceUtils.getString(R.string.str_repeat_album_title_text)
    ).apply {
        sortType = SortOption(
            SortType.SORT_LATEST,
            ResourceUtils.getString(R.string.str_newest_text), true
        )
    }
    /**
     * The first callback (the header's sort text) opens the sort dialog. The second records that
     * group's checked items first, so the delete button sees the new choice.
     */
    val adapter: RepeatAdapter = RepeatAdapter({
        RepeatRefreshTask(this, 1).invoke()
    }, { group: MediaInfoHolder, groupPos: Int ->
        recordChoice(group, groupPos)
        updateSummary(adapter.groups, true)
    })

    /**
     * Page-side copy of the groups; onCreate puts the same holder objects into adapter.groups, so
     * edits to a holder's mediaInfos show through both lists.
     */
    val albumGroups = arrayListOf<MediaInfoHolder>()
    /**
     * Group position to the checked items of that group; a group with nothing checked has no
     * entry, so an empty map means nothing to delete.
     */
    val choiceAlbumMap: LinkedHashMap<Int, MutableList<MediaIndex>> = linkedMapOf()
    /**
     * Every checked item across all groups, keyed by id, in the order items were first checked.
     */
    val selectedMediaMap: LinkedHashMap<Long, MediaInfo> = linkedMapOf()

    override fun onCreate(owner: LifecycleOwner) {
        getViewBinding().apply {
            d_2.o(1, includeGuide.guideContainer, includeGuide.viewStub, includeGuide.tvBottomTitle, includeGuide.tvBottomInfo, includeGuide.tvGoNextStep)
        }

        EventBus.getDefault().register(this)
        // The launcher's results are handed to ActivityResultDispatcher with this view; it must be
        // assigned here before anything reads the lateinit field.
        resultLauncher = getActivity().registerForActivityResult(IntentSenderContract()) { ActivityResultDispatcher(1, this).onActivityResult(it as androidx.activity.result.ActivityResult) }
        // 1. 设置配置项
        getViewBinding().recyclerView.apply {
            adapter = this@AlbumRepeatView.adapter
            itemAnimator = null
        }
        // 计算顶部标题栏切换的滚动距离
        val topHeader = SortHeaderBinding.bind(
            getActivity().layoutInflater.inflate(R.layout.include_album_title_layout, null, false)
        ).root
        // Measuring with unspecified specs gives the header's natural height without attaching it
        // to a parent.
        topHeader.measure(0, 0)
        val topOffset = DisplayUtils.dipToIntPx(14)
        // Scroll distance past which the toolbar content and float bar appear; for example, a 120
        // px header at density 3 gives 120 + 42 = 162.
        topBarOffset = topHeader.measuredHeight + topOffset

        // 添加滚动监听
        getViewBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateTopBarState()
            }
        })


        // The float bar starts hidden and only updateTopBarState makes it visible.
        getViewBinding().includeFloatView.floatLayout.alpha = 0f
        // 2. 获取数据
        val sourceData = PhotoQueryHelper.pendingPhotos
        // Only set true here or in showEmptyState; changePageState ignores events while it is
        // true.
        pageIsEmpty = sourceData.isEmpty()
        AppLog2.debug(
            classSimpleName,
            "mPageIsEmpty:$pageIsEmpty"
        )
        albumGroups.clear()
        if (pageIsEmpty) {
            // 显示空状态页面
            showEmptyState()
        } else {
            val list = arrayListOf<MediaInfoHolder>()
            // 隐藏空状态页面
            getViewBinding().includeEmpty.clEmptyContainer.visibility = View.GONE
            getViewBinding().recyclerView.visibility = View.VISIBLE
            // 渲染 header 信息
            topBean.maxCount = 100
            sourceData.forEach {
                // Keeps the first item of each group and checks the rest, so a group of 3 starts
                // as [unchecked, checked, checked].
                it.forEachIndexed { subIndex, info ->
                    info.checked = subIndex != 0
                }
                MediaInfoHolder().apply { this.mediaInfos.addAll(it) }.also {
                    albumGroups.add(it)
                }
            }
            list.addAll(albumGroups)
            // Seeds both choice maps from the default checks before the first summary, so the
            // delete card is shown right away.
            albumGroups.forEachIndexed { groupPos, group -> recordChoice(group, groupPos) }
            updateSummary(list, true)
            adapter.header = topBean
            adapter.groups.apply {
                clear()
                addAll(list)
            }
            adapter.notifyDataSetChanged()
        }
        getViewBinding().flDelContainer.setOnClickListener {
            // The click is dropped when nothing is checked, so the dispatcher only runs with a
            // non-empty choice.
            if (choiceAlbumMap.isNotEmpty()) {
                ClickDispatcher(17, this).onClick(it)
            }
        }
        // Select-all checks every item except the first of each group; clearing it unchecks
        // everything, and recordChoice then removes each group's map entry.
        getViewBinding().toolbar.setListener { isAllChoice ->
            val list = adapter.groups
            list.forEachIndexed { groupPos, group ->
                group.isSelectable = isAllChoice
                // 每组保留第一项，其余按全选状态勾选
                group.mediaInfos.forEachIndexed { index, info ->
                    info.checked = isAllChoice && index != 0
                }
                recordChoice(group, groupPos)
            }
            adapter.refreshGroupButtons()
            updateSummary(list, true)
        }
        ViewUtils.setOnSingleClickListener(getViewBinding().includeEmpty.tvEmptyTopSort) {
            RepeatRefreshTask(this, 1).invoke()
        }
    }

    // 记录分组内已勾选的媒体
    private fun recordChoice(group: MediaInfoHolder, groupPos: Int) {
        // MediaIndex stores the item's index inside the group, the group position and the item
        // itself; the whole entry is rebuilt on each call, so calling it again for the same group
        // replaces the old list.
        val checkedList = group.mediaInfos.mapIndexedNotNull { index, info ->
            if (info.checked) MediaIndex(index, groupPos, info) else null
        }.toMutableList()
        if (checkedList.isEmpty()) {
            choiceAlbumMap.remove(groupPos)
        } else {
            choiceAlbumMap[groupPos] = checkedList
        }
        // Unchecked items are removed by id, so the global map stays consistent with this group's
        // current checks.
        group.mediaInfos.forEach { info ->
            if (info.checked) {
                selectedMediaMap[info.id] = info
            } else {
                selectedMediaMap.remove(info.id)
            }
        }
    }

    fun updateSummary(list: List<MediaInfoHolder>, isSelected: Boolean) {
        // Items counted across all groups, for example 5 for groups of 3 and 2.
        val total = list.sumOf {
            it.mediaInfos.size
        }
        topBean.apply {
            // selectedCount receives the total number of items and totalCount the number of
            // checked items; with default checks on groups of 3 and 2 they become 5 and 3.
            selectedCount = total
            totalCount = list.sumOf {
                it.mediaInfos.count { it.checked }
            }
            getViewBinding().includeFloatView.sumText.text =
                ResourceUtils.formatString(R.string.str_album_choice_info_sum_text, selectedCount)
            getViewBinding().includeFloatView.selectedText.text =
                ResourceUtils.formatString(R.string.str_album_choice_info_selected_text, totalCount)
            // Position 0 is the header row, so only the header rebinds to show the new counts.
            adapter.notifyItemChanged(0)
            if (totalCount != 0) {
                getViewBinding().cardDelView.visibility = View.VISIBLE
                getViewBinding().tvDelCount.text =
                    ResourceUtils.formatString(R.string.str_del_repeat_album_text, totalCount.toString())
            } else {
                getViewBinding().cardDelView.visibility = View.GONE
            }
            //处理全选状态
            if (isSelected) {
                // With isSelected true, the toolbar shows all-chosen only when every group is
                // selectable; with false it is always cleared.
                val hasUnselected = list.any { !it.isSelectable }
                getViewBinding().toolbar.setAllChoiceState(!hasUnselected)
            } else {
                getViewBinding().toolbar.setAllChoiceState(false)
            }
        }
    }

    var mediaChanged = false
    var topBarOffset = 0
    /**
     * Order matters: items leave the groups first, then the emptied groups leave the adapter, then
     * albumGroups and PhotoQueryHelper.pendingPhotos are rebuilt from what is left.
     */
    fun deleteSelected() {
        mediaChanged = true

        // 1. 清理相册数据
        val removedMap = LinkedHashMap<Int, List<MediaIndex>>()
        val changedGroups = ArrayList<Int>()
        var deleteCount = 0
        var deleteSize = 0L
        // Group positions index adapter.groups directly, so they must still match the positions
        // recordChoice saw.
        choiceAlbumMap.forEach { groupPos, mediaIndexes ->
            val group = adapter.groups[groupPos]
            removedMap[groupPos] = mediaIndexes
            changedGroups.add(groupPos)
            mediaIndexes.forEach { mediaIndex ->
                group.mediaInfos.remove(mediaIndex.mediaInfo)
                deleteCount++
                deleteSize += mediaIndex.mediaInfo.size
            }
        }
        // Only bound holders are patched in place; the adapter position minus 1 for the header
        // gives the group index used as the key in removedMap.
        for (holder in adapter.holders) {
            if (holder is RepeatGroupViewHolder) {
                val mediaInfoPos = removedMap[holder.absoluteAdapterPosition - 1]
                if (mediaInfoPos != null) {
                    val group = holder.adapter.groups[holder.absoluteAdapterPosition - 1]
                    val binding = holder.viewBinding
                    (binding.infoView as AppCompatTextView).text =
                        ResourceUtils.formatString(R.string.str_place_repeat_text, group.mediaInfos.size.toString())
                    val childAdapter = (binding.contentView as RecyclerView).adapter
                    if (childAdapter is ChildImageAdapter) {
                        mediaInfoPos.forEach { mediaIndex ->
                            childAdapter.items.remove(mediaIndex.mediaInfo)
                        }
                        childAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // 从后往前删除分组，避免下标错位
        val sortedGroups = changedGroups.sortedDescending()
        val list = adapter.groups
        // Descending order keeps lower indices valid: with changed groups [0, 2], group 2 is
        // removed before group 0.
        for (groupPos in sortedGroups) {
            if (list[groupPos].mediaInfos.size <= 1) {
                list[groupPos].isSelectable = false
                list.removeAt(groupPos)
                // Adding 1 skips the header row.
                adapter.notifyItemRemoved(groupPos + 1)
            }
        }
        if (sortedGroups.isNotEmpty()) {
            val min = sortedGroups.last()
            // Rebinds every row from the lowest changed group to the end; with min 0 and 3 groups
            // left, adapter positions 1 to 3 are refreshed.
            adapter.notifyItemRangeChanged(min + 1, list.size - min)
        }

        // Runs before albumGroups is pruned; because albumGroups holds the same holders put into
        // adapter.groups in onCreate, groups already reduced to at most one item contribute their
        // remaining item here.
        val deletePath = ArrayList(albumGroups.filter { it.mediaInfos.size <= 1 }.flatMap { it.mediaInfos })
        // Reports the number of removed items and the sum of their size fields.
        AlbumStatsReporter.report(getActivity(), deleteCount, deleteSize, 1)
        if (list.isNotEmpty()) {
            // Posted so the header position is read after the removals have been laid out.
            getViewBinding().recyclerView.post {
                updateTopBarState()
            }
            updateSummary(list, false)
        } else {
            showEmptyState()
        }

        // 2. 刷新缓存资源
        val selectedMedia = ArrayList<Int>()
        val cacheData = ArrayList(selectedMediaMap.values)
        // The deleted items also leave the compressible image cache, matched by the values of
        // selectedMediaMap.
        CompressMediaManager.compressibleImages.apply {
            removeAll(cacheData)
        }

        albumGroups.forEachIndexed { index, it ->
            it.mediaInfos.let { subList ->
                val subIndexList = mutableListOf<Int>()
                // Indices are gathered from the end, so removeAt in this order never shifts an
                // index still waiting to be removed.
                for (subIndex in subList.indices.reversed()) {
                    if (null != selectedMediaMap[subList[subIndex].id]) {
                        subIndexList.add(subIndex)
                    }
                }
                subIndexList.forEach { saveIndex ->
                    subList.removeAt(saveIndex)
                }
                // Inserting at the front keeps the indices descending, for example [4, 1], so the
                // removeAt calls below work from the back.
                if (subList.size <= 1) selectedMedia.add(0, index)
            }
        }

        // Both maps hold positions that no longer match the trimmed lists, so they are emptied
        // before any further choice.
        choiceAlbumMap.clear()
        selectedMediaMap.clear()
        if (selectedMedia.isNotEmpty()) {
            selectedMedia.forEach {
                albumGroups.removeAt(it)
            }
        }
        // The shared pending list is rebuilt from the surviving groups, reusing their mediaInfos
        // lists.
        PhotoQueryHelper.pendingPhotos.run {
            clear()
            albumGroups.forEach {
                add(it.mediaInfos)
            }
        }
        // The empty page's sort action stays usable only while groups remain.
        getViewBinding().includeEmpty.tvEmptyTopSort.isEnabled = albumGroups.isNotEmpty()
        AppLog2.debug(classSimpleName + "-del", 
            "some-photo-size:${PhotoQueryHelper.pendingPhotos.size}"
        )
        /** 3. 重复项的具体处理 */
        if (deletePath.isNotEmpty()) {
            // The survivors of the dropped groups go to scannedPaths while progressPercent(7) is
            // below 100, and to similarGroups otherwise.
            if (PhotoQueryHelper.progressPercent(7) < 100) {
                PhotoQueryHelper.scannedPaths.addAll(deletePath)
            } else {
                PhotoQueryHelper.similarGroups.addAll(deletePath)
            }
        }
    }

    /** Re-applies the toolbar and float bar state once the list has been laid out anew. */
    fun refreshData() = updateTopBarState()

    /**
     * Called when pendingPhotos is empty at startup and when a deletion leaves no groups; it hides
     * the list, the delete card, the toolbar choice areas and the float bar.
     */
    fun showEmptyState() {
        pageIsEmpty = true
        getViewBinding().includeEmpty.emptyTitle.text = ResourceUtils.getString(R.string.str_repeat_album_title_text)
        getViewBinding().includeEmpty.clEmptyContainer.visibility = View.VISIBLE
        getViewBinding().recyclerView.visibility = View.GONE
        getViewBinding().cardDelView.visibility = View.GONE
        getViewBinding().toolbar.run {
            hideChoiceAreas()
        }
        getViewBinding().includeFloatView.floatLayout.alpha = 0f
        getViewBinding().includeEmpty.tvEmptyTopSort.isEnabled = albumGroups.isNotEmpty()
    }

    /**
     * Does nothing if the list does not use a LinearLayoutManager, or if the header view is not
     * laid out.
     */
    private fun updateTopBarState() {
        val layoutManager = getViewBinding().recyclerView.getLayoutManager() as? LinearLayoutManager
        layoutManager?.let {
            val firstVisiblePosition = it.findFirstVisibleItemPosition()
            AppLog2.debug(classSimpleName, "firstPos:$firstVisiblePosition")
            // Position 0 is the header; once any group row is first visible, the toolbar content
            // and float bar always show.
            if (firstVisiblePosition == 0) {
                // 获取第一个可见项的视图
                val firstVisibleChild = it.findViewByPosition(firstVisiblePosition)
                if (null != firstVisibleChild) {
                    // 基于整个recyclerView容器做计算
                    val itemTop = firstVisibleChild.top
                    AppLog2.debug(classSimpleName, "top:$itemTop")
                    // With an offset of 162, a header top of -170 shows both bars and a top of
                    // -100 hides them.
                    if (abs(itemTop) >= topBarOffset) {
                        getViewBinding().toolbar.setContentAlpha(true)
                        getViewBinding().includeFloatView.floatLayout.alpha = 1f
                    } else {
                        getViewBinding().includeFloatView.floatLayout.alpha = 0f
                        getViewBinding().toolbar.setContentAlpha(false)
                    }
                }
            } else {
                getViewBinding().toolbar.setContentAlpha(true)
                getViewBinding().includeFloatView.floatLayout.alpha = 1f
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePageState(msg: EventEmptyMsg) {
        // Only flag 4096 is handled; every other flag and an empty page leave the state unchanged.
        if (msg.flags == 4096) {
            if (!pageIsEmpty) {
                adapter.groups.let { list ->
                    if (list.isNotEmpty()) {
                        list.forEach {
                            // A group counts as selectable only if every item after the first is
                            // checked; the first unchecked such item marks it false and returns to
                            // the next group.
                            it.isSelectable = true
                            it.mediaInfos.forEachIndexed { index, subIt ->
                                if (index != 0 && !subIt.checked) {
                                    it.isSelectable = false
                                    return@forEach
                                }
                            }
                        }
                        // Redraws the group buttons after selectability is recomputed; the summary
                        // then updates the all-choice toolbar state from the new flags.
                        adapter.refreshGroupButtons()
                    }
                    updateSummary(list, true)
                }
            }
        }
    }

    /**
     * Sort dialog of the page, built on first use.
     */
    val emptyStateLazy: Lazy<SortDialog> = lazy { RepeatRefreshTask(this, 2).invoke() as SortDialog }

    /**
     * The system delete request was accepted: the deleted items leave the page.
     */
    fun onDeleteSuccess() {
        deleteSelected()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cleared so a view that has been destroyed no longer reports a deletion.
        mediaChanged = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Tracks whether the empty state is showing; it is never reset to false, so after the page
     * empties, later 4096 events are ignored.
     */
    private var pageIsEmpty = false
    /**
     * Reading it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher: DeleteMediaLauncher
}
