/*
 * Drives a two-column media grid page whose source list depends on the page type: 6 reads
 * VideoPixelCache.pathList, 5 reads PhotoQueryHelper.failedPaths, and any other value reads
 * PhotoQueryHelper.similarGroups. onCreate fills mediaList from that source, builds topBean and
 * submits a sorted, date-filtered copy to the adapter. Later MediaRefreshEvent posts replace
 * mediaList and resubmit it the same way. Deletion runs in two steps: collectSelected gathers
 * checked items and starts the system delete request, then deleteSelected, reached through
 * onDeleteSuccess, removes those same items from the adapter list, the compress lists and the
 * source list. refreshCounts keeps the count texts, the delete bar and allChosen in step after
 * each change.
 */
package com.zalneren.cleanup.business.synthesize

import album.synthesize.AlbumSynthesizeViewAction
import album.synthesize.AlbumSynthesizeViewListener
import album.synthesize.AlbumSynthesizeViewSupplier
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.l_2
import androidx.recyclerview.widget.s_2
import app.activityresult.DeleteMediaLauncher
import app.compress.AlbumStatsReporter
import app.config.DeviceConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.log.AppLog2
import app.login.ui.ResourceUtils
import app.media.query.CompressMediaManager
import app.media.query.PhotoQueryHelper
import app.media.query.VideoPixelCache
import app.util3.MediaUtils
import app.mine.pay.ActivityResultDispatcher
import app.sort.SortComparator
import storage.media.SortFilter
import storage.media.SortOption
import sort.SortType
import app.ui.media.MediaGridAdapter
import app.ui.task.ActionRunnable
import app.util5.AppUtils
import androidx.viewbinding.ViewBinding
import util.ViewUtils
import binding.ListPageBinding
import binding.SortHeaderBinding
import com.bumptech.glide.d_2
import com.evtaza.comm.base.ActivityView
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import com.zalneren.cleanup.eventbus.EventEmptyMsg
import com.zalneren.cleanup.eventbus.EventMsg
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import kotlin.math.abs
import org.greenrobot.eventbus.ThreadMode
import result.contract.IntentSenderContract

class AlbumSynthesizeView : ActivityView(){

    /**
     * Stays null until onCreate registers it; while it is null, collectSelected gathers the
     * selection but starts no delete request.
     */
    var resultLauncher: DeleteMediaLauncher? = null
    /**
     * Set in onCreate when the source list is empty; an empty page never registers with EventBus,
     * so it gets no refresh events.
     */
    var empty = false
    var selectMode = false
    /**
     * Recomputed by refreshCounts; when true, items arriving through a refresh event are all
     * pre-checked so the full selection carries over.
     */
    var allChosen = false
    /**
     * Scroll offset in pixels, measured in onCreate, beyond which updateScrollState makes the
     * toolbar and float mask opaque.
     */
    var topThreshold = 0
    /**
     * -1 means no item position is set; the flag-15 event is ignored while it stays -1.
     */
    var currentPosition = -1

    /**
     * Full unfiltered source list; the adapter holds only the sorted and date-filtered copy built
     * from it.
     */
    @JvmField
    val mediaList: ArrayList<MediaInfo> = ArrayList()

    /**
     * Keyed by media id so deleteSelected can match source-list entries by id; it is rebuilt from
     * scratch on every collectSelected call.
     */
    @JvmField
    val selectedItems: LinkedHashMap<Any?, MediaInfo> = LinkedHashMap()
    /**
     * Adapter positions of the checked items, kept in descending order by collectSelected.
     */
    val selectedPositions: ArrayList<Int> = ArrayList()

    @JvmField
    var topBean: SortFilter = SortFilter()

    /**
     * Each of these lazies is built by AlbumSynthesizeViewSupplier with a different selector; the
     * typed getters below cast their values.
     */
    val pageTypeLazy = lazy(AlbumSynthesizeViewSupplier(this, 3))

    val adapterLazy = lazy(AlbumSynthesizeViewSupplier(this, 2))

    val sortLazy = lazy(AlbumSynthesizeViewSupplier(this, 4))

    /**
     * Set by deleteSelected and cleared again in onDestroy.
     */
    var hasDeleted = false
    val bindingLazy = lazy(AlbumSynthesizeViewSupplier(this, 5))

    /**
     * The parameter is Any, so the method is dispatched for every posted event type and sorts them
     * with is checks, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePageState(eventMsg: Any) {
        if (eventMsg is EventEmptyMsg) {
            // Recounts and redraws only when the page has content; an empty page has no adapter
            // rows to refresh.
            if (eventMsg.flags == 4096 && !empty) {
                refreshCounts(adapter.items)
                adapter.notifyDataSetChanged()
            }
        } else if (eventMsg is MediaRefreshEvent) {
            val pageType = pageType
            // Each page type accepts two event types and maps to a source category: page 5 takes 3
            // or 10 into category 1, page 6 takes 6 or 13 into category 2, page 7 takes 2 or 9
            // into category 0; anything else yields null and the event is dropped.
            val state: DeviceConfig? = when (pageType) {
                5 -> if (eventMsg.type == 3 || eventMsg.type == 10) {
                    DeviceConfig(1)
                } else {
                    null
                }

                6 -> if (eventMsg.type == 6 || eventMsg.type == 13) {
                    DeviceConfig(2)
                } else {
                    null
                }

                7 -> if (eventMsg.type == 2 || eventMsg.type == 9) {
                    DeviceConfig(0)
                } else {
                    null
                }

                else -> null
            }
            if (state != null) {
                mediaList.clear()
                when (state.category) {
                    0 -> mediaList.addAll(PhotoQueryHelper.similarGroups)
                    1 -> mediaList.addAll(PhotoQueryHelper.failedPaths)
                    else -> mediaList.addAll(VideoPixelCache.pathList)
                }
                // The second event type of each pair forces progress to 100; for example page 5
                // with type 10 sets maxCount to 100, while type 3 uses
                // PhotoQueryHelper.progressPercent(5).
                topBean.maxCount = when (state.category) {
                    1 -> {
                        val progress = PhotoQueryHelper.progressPercent(5)
                        if (eventMsg.type == 10) {
                            100
                        } else {
                            progress
                        }
                    }

                    0 -> {
                        val progress = PhotoQueryHelper.progressPercent(7)
                        if (eventMsg.type == 9) {
                            100
                        } else {
                            progress
                        }
                    }

                    else -> {
                        val progress = VideoPixelCache.getProgress()
                        if (eventMsg.type == 13) {
                            100
                        } else {
                            progress
                        }
                    }
                }
                if (allChosen) {
                    for (info in mediaList) {
                        info.checked = true
                    }
                }
                AppLog2.log(
                    "${this.classSimpleName}-load",
                    "get-event-progress:${topBean.maxCount}"
                )
                // The header stays expanded only while loading is below 100 percent.
                topBean.expanded = topBean.maxCount < 100
                val sortedList = buildSortedList()
                topBean.selectedCount = sortedList.size
                refreshCounts(sortedList)
                adapter.isSelectionMode = selectMode
                adapter.submitList(sortedList)
            }
        } else if (eventMsg is EventMsg) {
            val fromFlag = eventMsg.flags
            if (fromFlag == 15 && currentPosition != -1) {
                AppLog2.log(
                    "${this.classSimpleName}-changePageState",
                    "详情页进行了，删除"
                )
                // The item at currentPosition is checked first, then collectSelected gathers it
                // together with any other checked items and starts the delete request.
                adapter.items[currentPosition].checked = true
                collectSelected()
            }
        }
    }

    /**
     * Shows the empty container in place of the list and the delete bar; the sort text stays
     * enabled when mediaList still has items, since the shown list can be empty only because the
     * date filter excludes them all.
     */
    fun showEmptyState() {
        (binding.emptyLayout.emptyTitle as AppCompatTextView).text = topBean.title
        binding.floatLayout.mask.alpha = 0f
        binding.toolbar.hideChoiceAreas()
        binding.contentFrame.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.emptyLayout.emptyContainer.visibility = View.VISIBLE
        (binding.emptyLayout.emptySortText as AppCompatTextView).isEnabled = mediaList.isNotEmpty()
    }

    val adapter: MediaGridAdapter
        get() = adapterLazy.value as MediaGridAdapter

    val pageType: Int
        get() = (pageTypeLazy.value as Number).toInt()

    val binding: ListPageBinding
        get() = bindingLazy.value as ListPageBinding

    /**
     * Runs after the delete request succeeds and depends on selectedItems and selectedPositions
     * still holding what collectSelected gathered for that request.
     */
    fun deleteSelected() {
        val currentList = adapter.items
        hasDeleted = true
        AlbumStatsReporter.report(
            activity,
            selectedPositions.size,
            selectedItems.values.sumOf { it.size },
            pageType
        )
        // Positions are descending, so with checked rows 1, 4 and 7 the removals go 7, 4, 1 and
        // each earlier index still points at its original row.
        for (index in selectedPositions) {
            currentList.removeAt(index)
        }
        if (currentList.isEmpty()) {
            showEmptyState()
        } else {
            // The stats report above runs first because it reads selectedPositions and
            // selectedItems before the lists change.
            topBean.selectedCount = currentList.size
            refreshCounts(currentList)
            adapter.notifyDataSetChanged()
            binding.recyclerView.post(ActionRunnable(9, this))
        }
        val deletedMap = selectedItems
        // Page 6 draws from the video compress list; every other page draws from the image list.
        if (pageType == 6) {
            CompressMediaManager.compressibleVideos.removeAll(deletedMap.values.toMutableList())
        } else {
            CompressMediaManager.compressibleImages.removeAll(deletedMap.values.toMutableList())
        }
        val pageType = pageType
        // Picks the same source list that onCreate loaded for this page type, so deleted items
        // cannot come back on the next rebuild of mediaList.
        val pathList = when (pageType) {
            5 -> PhotoQueryHelper.failedPaths
            6 -> VideoPixelCache.pathList
            7 -> PhotoQueryHelper.similarGroups
            else -> PhotoQueryHelper.similarGroups
        }
        // Walks backwards so that removeAt does not shift entries that are still to be checked.
        var lastIndex = pathList.size - 1
        while (lastIndex >= 0) {
            if (deletedMap[pathList[lastIndex].id] != null) {
                pathList.removeAt(lastIndex)
            }
            lastIndex--
        }
        // Rebuilds the unfiltered list from the pruned source so later sorts and filters no longer
        // include deleted items.
        mediaList.clear()
        mediaList.addAll(pathList)
        (binding.emptyLayout.emptySortText as AppCompatTextView).isEnabled = mediaList.isNotEmpty()
    }

    /**
     * Only checked items count; for example checked rows 1, 4 and 7 give selectedPositions [7, 4,
     * 1] and three map entries keyed by id.
     */
    fun collectSelected() {
        val items = adapter.items
        selectedItems.clear()
        selectedPositions.clear()
        for ((index, mediaInfo) in items.withIndex()) {
            if (mediaInfo.checked) {
                selectedItems[mediaInfo.id] = mediaInfo
                // Descending order, so removing by position does not shift the ones still to remove
                selectedPositions.add(0, index)
            }
        }
        // The delete request is started only when at least one item is checked and the launcher
        // has been registered.
        if (selectedItems.isNotEmpty()) {
            val value = resultLauncher
            if (value != null) {
                val array = selectedItems.values.toMutableList()
                MediaUtils.deleteMedia(
                    value,
                    array,
                    { AlbumSynthesizeViewSupplier(this, 0).invoke() }
                )
            }
        }
    }

    fun buildSortedList(): ArrayList<MediaInfo> {
        // Chooses the comparator by the ordinal of the current sort type: 0, 1 and 3 each get
        // their own comparator, and every other ordinal falls through to the last one.
        val comparator = when (topBean.sortType.type.ordinal) {
            0 -> SortComparator(26)
            1 -> SortComparator(24)
            3 -> SortComparator(25)
            else -> SortComparator(27)
        }
        val sortedList = mediaList.sortedWith(comparator)
        val targetList = ArrayList<MediaInfo>()
        targetList.addAll(sortedList)
        val beginTime = topBean.sortType.beginTime
        val endTime = topBean.sortType.endTime
        // Date filtering applies only when a positive bound is set; both bounds are exclusive, and
        // a non-positive endTime leaves the range open above, so beginTime 100 with endTime 0
        // keeps items whose addDate is above 100.
        if (beginTime > 0 || endTime > 0) {
            var maxL = Long.MAX_VALUE
            AppLog2.log(
                "${this.classSimpleName}-sort",
                "long-max:$maxL"
            )
            targetList.clear()
            val filteredList = sortedList.filter {
                it.addDate > beginTime && it.addDate < if (endTime > 0) endTime else maxL
            }
            targetList.addAll(filteredList)
        }
        return targetList
    }

    /** Re-applies the toolbar and float bar state once the list has been laid out anew. */
    fun refreshData() = updateScrollState()

    /**
     * Only LinearLayoutManager and its subclasses, such as the grid used here, are handled; with
     * any other layout manager the state is left unchanged.
     */
    fun updateScrollState() {
        val layoutManager = binding.recyclerView.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager
        if (linearLayoutManager != null) {
            val i = linearLayoutManager.findFirstVisibleItemPosition()
            AppLog2.log(classSimpleName, "firstPos:$i")
            // While the first row is on screen, opacity follows how far its top has scrolled; once
            // the first row is scrolled past, the bars are fully opaque.
            if (i == 0) {
                val viewAt = linearLayoutManager.findViewByPosition(i)
                if (viewAt != null) {
                    AppLog2.log(classSimpleName, "top:${viewAt.top}")
                    if (abs(viewAt.top) >= topThreshold) {
                        binding.toolbar.setContentAlpha(true)
                        binding.floatLayout.mask.alpha = 1f
                    } else {
                        binding.floatLayout.mask.alpha = 0f
                        binding.toolbar.setContentAlpha(false)
                    }
                }
            } else {
                binding.toolbar.setContentAlpha(true)
                binding.floatLayout.mask.alpha = 1f
            }
        }
    }

    /**
     * Updates the total count, the delete bar and the select-all state from the list that is
     * shown.
     */
    fun refreshCounts(items: ArrayList<MediaInfo>) {
        binding.floatLayout.countText.text = ResourceUtils.formatResourceString(
            if (pageType == 6){
                R.string.str_video_count_text
            }else{
                R.string.str_album_count_text
            },items.size.toString()
        )

        var checkedCount = 0
        if (items.isNotEmpty()) {
            for (item in items) {
                if (item.checked) {
                    checkedCount += 1
                }
            }
        }
        // Outside select mode checked flags are ignored, so the delete bar stays hidden.
        if (!selectMode) {
            checkedCount = 0
        }
        if (checkedCount == 0) {
            binding.contentFrame.visibility = View.GONE
        } else {
            binding.contentFrame.visibility = View.VISIBLE
            binding.countText.text = ResourceUtils.formatResourceString(if (pageType == 6){
                R.string.str_del_video_count_text
            }else{
                R.string.str_del_album_count_text
            }, checkedCount.toString())
        }
        // With 5 items and 3 checked in select mode, the bar shows 3 and allChosen is false; an
        // empty list gives 0 == 0, so allChosen becomes true.
        allChosen = checkedCount == items.size
        if (selectMode) {
            binding.toolbar.setAllChoiceState(allChosen)
        }
    }

    /**
     * Returns the lazily built binding, so this and every other binding access share one instance.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return binding
    }

    override fun onCreate(owner: LifecycleOwner) {
        val pageType = pageType
        val guideContainer = binding.guideLayout.guideContainer
        val viewStub = binding.guideLayout.viewStub
        val bottomTitle = binding.guideLayout.bottomTitle
        val bottomInfo = binding.guideLayout.bottomInfo
        val goNextStep = binding.guideLayout.goNextStep
        d_2.o(
            pageType,
            guideContainer,
            viewStub,
            bottomTitle,
            bottomInfo,
            goNextStep
        )
        val activity = activity
        val delegate = IntentSenderContract()
        // Registration happens during creation because the Activity Result API only accepts it
        // before the lifecycle reaches STARTED.
        resultLauncher = activity.registerForActivityResult(delegate) { ActivityResultDispatcher(4, this).onActivityResult(it as androidx.activity.result.ActivityResult) }
        binding.toolbar.setListener(AlbumSynthesizeViewListener(this))
        ViewUtils.setOnSafeClickListener(
            binding.bottomFrame,
            AlbumSynthesizeViewAction(this, 1)
        )
        val sortHeaderBinding = SortHeaderBinding.bind(
            activity.layoutInflater.inflate(
                R.layout.include_album_title_layout,
                null,
                false
            )
        )
        val root = sortHeaderBinding.root
        // Measuring with zero specs, which are UNSPECIFIED, gives the header its natural height
        // without attaching it to a parent.
        root.measure(0, 0)
        // The threshold is the header height plus 14 dp converted to pixels.
        topThreshold = AppUtils.dipToIntPx(14) + root.measuredHeight
        binding.recyclerView.addOnScrollListener(
            l_2(5, this)
        )
        ViewUtils.setOnSafeClickListener(
            binding.emptyLayout.emptySortText,
            AlbumSynthesizeViewAction(this, 2)
        )
        mediaList.clear()
        topBean = when (pageType) {
            6 -> {
                val pathList = VideoPixelCache.pathList
                empty = pathList.isEmpty()
                if (!empty) {
                    mediaList.addAll(pathList)
                    // Only the video page sorts its source list up front, and only when there is
                    // more than one item.
                    if (mediaList.size > 1) {
                        mediaList.sortWith(SortComparator(28))
                    }
                }
                val cacheProgress = VideoPixelCache.getProgress()
                // Video pages start with a different sort option when the cache progress has
                // reached 100 than while it is still loading.
                SortFilter(
                    ResourceUtils.getString(R.string.str_video),
                    VideoPixelCache.getProgress(),
                    SortOption(
                        if (cacheProgress >= 100) SortType.SORT_LARGER else SortType.SORT_LATEST,
                        if (cacheProgress >= 100) ResourceUtils.getString(R.string.str_large_text) else ResourceUtils.getString(
                            R.string.str_newest_text
                        ), true
                    ),
                    6
                ).apply { visible = true }
            }

            5 -> {
                val failedPaths = PhotoQueryHelper.failedPaths
                empty = failedPaths.isEmpty()
                if (!empty) {
                    mediaList.addAll(failedPaths)
                }
                SortFilter(
                    ResourceUtils.getString(R.string.str_screenshot),
                    PhotoQueryHelper.progressPercent(5),
                    SortOption(
                        SortType.SORT_LATEST,
                        ResourceUtils.getString(R.string.str_newest_text), true
                    ), 6
                )
            }

            else -> {
                val mediaInfos = PhotoQueryHelper.similarGroups
                empty = mediaInfos.isEmpty()
                if (!empty) {
                    mediaList.addAll(mediaInfos)
                }
                SortFilter(
                    ResourceUtils.getString(R.string.str_other),
                    PhotoQueryHelper.progressPercent(7),
                    SortOption(
                        SortType.SORT_LATEST,
                        ResourceUtils.getString(R.string.str_newest_text), true
                    ), 6
                )
            }
        }
        AppLog2.log(
            "${this.classSimpleName}-load",
            "parsePageType - progress:${topBean.maxCount}"
        )
        // Matches the refresh-event path: the header is expanded while progress is below 100.
        topBean.expanded = topBean.maxCount < 100
        binding.toolbar.setTitle(topBean.title)


        val recyclerView = binding.recyclerView;
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(activity, 2);
        gridLayoutManager.spanSizeLookup = s_2(1);
        recyclerView.setLayoutManager(gridLayoutManager);

        val gridAdapter = adapter
        gridAdapter.mediaType = this.pageType
        gridAdapter.uiState = topBean
        binding.recyclerView.adapter = adapter;
        // With no item animator, the full-list notifications after deletion redraw at once.
        binding.recyclerView.itemAnimator = null
        binding.floatLayout.mask.alpha = 0f
        if (empty) {
            showEmptyState()
        } else {
            // Guarded because registering an already registered subscriber with EventBus throws.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            val sortedList = buildSortedList()
            topBean.selectedCount = sortedList.size
            refreshCounts(sortedList)
            adapter.isSelectionMode = selectMode
            adapter.submitList(sortedList)
        }
    }

    /**
     * The system delete request was accepted: the deleted items leave the page.
     */
    fun onDeleteSuccess() {
        deleteSelected()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        hasDeleted = false
        // Guarded because empty pages never registered, and EventBus logs a warning when
        // unregistering an unknown subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
