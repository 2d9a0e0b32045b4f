/*
 * Shows groups of similar photos, videos or short videos, chosen by the intent's type extra, and
 * lets the user delete checked items. onCreate copies the groups from AlbumStatsReporter into the
 * adapter and measures the list header so the floating title can fade in later. It also registers
 * with EventBus and a delete launcher. While scanning continues, onRefresh appends newly found
 * groups and updates the progress held in topBean. After a delete, removeSelectedItems trims the
 * groups. onDestroy returns lone leftovers to the per-type lists, re-sorts them and, when
 * needRefresh is set, posts refresh events for that type.
 */
package com.zalneren.cleanup.business.similar

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.l_2
import app.activityresult.DeleteMediaLauncher
import app.background.ClickDispatcher
import app.cleanup.similar.SimilarAlbumAdapter
import app.compress.AlbumStatsReporter
import util.ViewUtils
import app.login.ui.ResourceUtils
import app.media.query.CompressMediaManager
import app.media.query.MediaUtils
import app.media.query.PhotoQueryHelper
import app.media.query.VideoPixelCache
import app.mine.pay.ActivityResultDispatcher
import similar.SimilarActionLambda
import similar.SimilarDeferredLambda
import app.tabs.TabAdapterObserver
import app.ui.task.ActionRunnable
import app.util5.AppUtils
import album.repeat.ui.RepeatListener
import binding.AlbumRepeatBinding
import binding.SortHeaderBinding
import com.bumptech.glide.d_2
import com.evtaza.comm.base.ActivityView
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import com.zalneren.cleanup.eventbus.EventEmptyMsg
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import app.sort.SortComparator
import app.log.AppLog2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import result.contract.IntentSenderContract
import sort.SortType
import storage.media.SortFilter
import storage.media.SortOption
import androidx.viewbinding.ViewBinding
import kotlin.math.abs

class AlbumSimilarView : ActivityView() {
    val TAG: String = "AlbumSimilarView"
    var count = 0
    var maxCount = 0
    /**
     * The sort setting the adapter shows starts as newest first. onCreate and onRefresh keep its
     * title, maxCount and expanded in line with scan progress.
     */
    val topBean: SortFilter = SortFilter().apply {
        sortType = SortOption(
            SortType.SORT_LATEST,
            ResourceUtils.getString(R.string.str_newest_text),
            true
        )
    }
    val bindingLazy: Lazy<Any?> = lazy(SimilarDeferredLambda(this, 4))
    val binding: AlbumRepeatBinding
        get() = bindingLazy.value as AlbumRepeatBinding
    /**
     * The adapter receives a new outer list holding these same group lists. Item removals inside a
     * group therefore show in both, while dropping a whole group must be done on each list.
     */
    lateinit var mList: MutableList<MutableList<MediaInfo>>
    /**
     * Set once in onCreate from mList's size; onRefresh does not change it.
     */
    var isEmpty = false
    /**
     * Registered in onCreate; each result is handed to ActivityResultDispatcher with index 2.
     */
    var resultLauncher: DeleteMediaLauncher? = null

    // 2: photos, 3: videos, 4: short videos
    var albumType: Int = 2
    val adapterLazy: Lazy<Any?> = lazy(SimilarDeferredLambda(this, 2))
    val adapter: SimilarAlbumAdapter
        get() = adapterLazy.value as SimilarAlbumAdapter
    val adapterDataObserver = TabAdapterObserver(1, this)
    var timestamp: Long = 0
    /**
     * Items left alone in a group after a delete. onDestroy adds them back to the list that
     * matches albumType.
     */
    val removedItems = ArrayList<MediaInfo>()
    /**
     * These items are removed from CompressMediaManager's compressible list once a delete
     * succeeds.
     */
    val pendingItems = ArrayList<MediaInfo>()
    val sorter: Lazy<Any?> = lazy(SimilarDeferredLambda(this, 3))
    /** Height of the delete card at the bottom, read once the page is laid out. */
    var bottomHeight = 0

    /**
     * Equals the measured header height plus 14dp. updateTitleAlpha compares the first row's
     * offset against it.
     */
    var headerHeight = 0
    /**
     * When true, onDestroy posts two MediaRefreshEvents chosen by albumType.
     */
    var needRefresh = false
    val title: String
        get() {
            // Any albumType other than 3 or 4 falls back to the photo title.
            when (albumType) {
                2 -> return ResourceUtils.getString(R.string.str_similarity_album_title_text)
                4 -> return ResourceUtils.getString(R.string.str_similarity_short_title_text)
                3 -> return ResourceUtils.getString(R.string.str_similarity_video_title_text)
                else -> return ResourceUtils.getString(R.string.str_similarity_album_title_text)
            }
        }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return binding
    }

    fun updateEmptyState() {
        // The empty branch also hides the toolbar choice areas and the floating header. The sort
        // label is enabled only while mList holds groups.
        if (isEmpty) {
            (binding.includeEmpty.tvEmptyTitle as AppCompatTextView).setText(title)
            (binding.includeEmpty.clEmptyContainer as ConstraintLayout).setVisibility(View.VISIBLE)
            binding.recyclerView.setVisibility(View.GONE)
            binding.toolbar.hideChoiceAreas()
            (binding.includeEmpty.tvEmptyTopSort as AppCompatTextView).setEnabled(!mList.isEmpty())
            AppLog2.info(TAG, "alpha = 0")
            (binding.includeFloatView.floatView as FrameLayout).setAlpha(0.0f)
        } else {
            (binding.includeEmpty.clEmptyContainer as ConstraintLayout).setVisibility(View.GONE)
            binding.recyclerView.setVisibility(View.VISIBLE)
        }
    }

    // Drops checked items, then removes groups left with fewer than two items
    fun removeSelectedItems() {
        // Works in two passes. The first drops every checked item inside each group; the second
        // judges each group by its new size.
        val currentData = adapter.getData()!!

        val groupIterator = currentData.listIterator()
        while (groupIterator.hasNext()) {
            val group = groupIterator.next()
            val itemIterator = group.listIterator()
            while (itemIterator.hasNext()) {
                val item = itemIterator.next()
                if (item.checked) {
                    itemIterator.remove()
                }
            }
        }

        val finalGroupIterator = currentData.listIterator()
        while (finalGroupIterator.hasNext()) {
            val group = finalGroupIterator.next()
            // A lone survivor goes into removedItems before its group is dropped. Example: a group
            // of 3 with 2 checked leaves 1 item, which is saved while the group leaves both lists.
            if (group.size == 1) {
                removedItems.add(group.get(0))
            }
            if (group.size == 0 || group.size == 1) {
                finalGroupIterator.remove()
                // mList is a separate outer list from the adapter's, so the group is removed there
                // as well.
                mList.remove(group)
            }
        }
        // setData receives the same list that was just edited in place.
        adapter.setData(currentData)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // If the type extra is missing, the page falls back to 2, photos.
        albumType = activity.getIntent().getIntExtra("type", 2)
        d_2.o(
            albumType,
            binding.includeGuide.guideContainer,
            binding.includeGuide.viewStub,
            binding.includeGuide.tvBottomTitle,
            binding.includeGuide.tvBottomInfo,
            binding.includeGuide.tvGoNextStep
        )
        EventBus.getDefault().register(this)
        // The Activity Result API rejects registration once the activity is started, so it must
        // happen here during creation.
        resultLauncher = activity.registerForActivityResult(
            IntentSenderContract(),
            { ActivityResultDispatcher(2, this).onActivityResult(it as androidx.activity.result.ActivityResult) }
        )
        mList = AlbumStatsReporter.getGroups(albumType)
        isEmpty = mList.size == 0
        topBean.title = title
        // Progress is a percentage, and below 100 the sort header stays expanded. Example: 40
        // gives maxCount 40 and expanded true; 100 gives expanded false.
        topBean.maxCount = currentProgress()
        topBean.expanded = currentProgress() < 100
        adapter.sortFilter = topBean
        // Uses a new outer list, so group removals in the adapter do not alter mList directly.
        val data = ArrayList<MutableList<MediaInfo>>()
        for (item in mList) {
            data.add(item)
        }
        adapter.setData(data)
        adapter.registerAdapterDataObserver(adapterDataObserver)
        binding.recyclerView.setAdapter(adapter)
        // With no item animator, the ranged and full notify calls redraw without animating.
        binding.recyclerView.setItemAnimator(null)
        val view =
            SortHeaderBinding.bind(
                activity.getLayoutInflater()
                    .inflate(R.layout.include_album_title_layout, null, false)
            ).root
        // A spec of 0 means UNSPECIFIED, which gives the detached header its natural height.
        view.measure(0, 0)
        val dipToIntPx = AppUtils.dipToIntPx(14)
        // Example: a 120 px header plus 14dp at density 2, which is 28 px, gives 148.
        headerHeight = view.getMeasuredHeight() + dipToIntPx
        binding.recyclerView.addOnScrollListener(l_2(4, this))
        (binding.includeFloatView.floatView as FrameLayout).setAlpha(0.0f)
        updateEmptyState()
        // Posting to cardDelView defers the runnable until the view is attached and laid out.
        binding.cardDelView.post(ActionRunnable(8, this))
        binding.flDelContainer.setOnClickListener(ClickDispatcher(20, this))
        binding.toolbar.setListener(RepeatListener(this, 2))
        binding.toolbar.setTitle(title)
        ViewUtils.setOnClick(
            binding.includeEmpty.tvEmptyTopSort as AppCompatTextView,
            SimilarActionLambda(this, 2)
        )
    }

    /**
     * The system delete request was accepted: the deleted items leave the page and the
     * compressible list of their kind.
     */
    fun onDeleteSuccess() {
        // Groups are trimmed first; then pendingItems leave the compressible list. albumType 3
        // uses the video list, and every other type uses the image list.
        removeSelectedItems()
        if (albumType == 3) {
            CompressMediaManager.compressibleVideos.removeAll(pendingItems)
        } else {
            CompressMediaManager.compressibleImages.removeAll(pendingItems)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Items left alone in a group go back to the ordinary list before it is re-sorted
        if (albumType == 2) {
            // Each type sorts with its own SortComparator index: 17 for photos, 18 for short
            // videos and 19 for videos.
            if (removedItems.size > 0) {
                val photoItems = PhotoQueryHelper.similarGroups
                photoItems.addAll(removedItems)
                // A list of one item needs no sorting.
                if (photoItems.size > 1) photoItems.sortWith(SortComparator(17))
            }
            // markDuplicateSelection runs for types 2, 3 and 4 even when nothing was removed.
            MediaUtils.markDuplicateSelection(PhotoQueryHelper.pendingVideos)
        } else if (albumType == 4) {
            if (removedItems.size > 0) {
                val shortVideoItems = PhotoQueryHelper.failedPaths
                shortVideoItems.addAll(removedItems)
                if (shortVideoItems.size > 1) shortVideoItems.sortWith(SortComparator(18))
            }
            MediaUtils.markDuplicateSelection(PhotoQueryHelper.deletedPaths)
        } else if (albumType == 3) {
            if (removedItems.size > 0) {
                val videoItems = VideoPixelCache.pathList
                videoItems.addAll(removedItems)
                if (videoItems.size > 1) videoItems.sortWith(SortComparator(19))
            }
            MediaUtils.markDuplicateSelection(VideoPixelCache.pixelArrays)
        }
        // Unregistering before posting means this page never receives its own refresh events.
        EventBus.getDefault().unregister(this)
        if (needRefresh) {
            if (albumType == 2) {
                EventBus.getDefault().post(MediaRefreshEvent(1))
                EventBus.getDefault().post(MediaRefreshEvent(2))
            } else if (albumType == 3) {
                EventBus.getDefault().post(MediaRefreshEvent(5))
                EventBus.getDefault().post(MediaRefreshEvent(6))
            } else if (albumType == 4) {
                EventBus.getDefault().post(MediaRefreshEvent(4))
                EventBus.getDefault().post(MediaRefreshEvent(3))
            }
        }
    }

    fun currentProgress(): Int {
        // Types 2 and 4 read PhotoQueryHelper's per-type percentage, and 3 reads VideoPixelCache.
        // Any other type reports 0.
        return if (albumType == 2 || albumType == 4) {
            PhotoQueryHelper.progressPercent(albumType)
        } else if (albumType == 3) {
            VideoPixelCache.getProgress()
        } else {
            0
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDetailBackPressed(msg: EventEmptyMsg) {
        if (msg.flags == 4096) {
            adapter.refreshGroupHolders()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: MediaRefreshEvent) {
        // Each type reacts to exactly two event types: photos to 8 and 1, videos to 12 and 5,
        // short videos to 11 and 4. All others are ignored.
        if ((albumType == 2 && (event.type == 8 || event.type == 1))
            || (albumType == 3 && (event.type == 12 || event.type == 5))
            || (albumType == 4 && (event.type == 11 || event.type == 4))
        ) {
            AppLog2.info(
                TAG,
                ("deal progress " + currentProgress())
            )
            // Append the groups found after the last one shown
            val lastGroup = adapter.getData().lastOrNull()
            // The rows counted before appending, the header included once a group is shown.
            val oldSize = adapter.itemCount
            // With no groups shown, or the last shown group not in mList (indexOf gives -1), the
            // start is 0. Example: 5 groups in mList, last shown at index 2, so indices 3 and 4
            // are appended.
            val lastGroupPosition = if (lastGroup == null) 0 else mList.indexOf(lastGroup) + 1
            // Groups go straight into the adapter's list, so the ranged notify below is the only
            // change signal.
            for (i in lastGroupPosition until mList.size) {
                val data = adapter.getData()

                data.add(mList.get(i))
            }
            // Example: 10 rows before and 12 after inserts 2 rows starting at position 10.
            adapter.notifyItemRangeInserted(
                oldSize,
                adapter.itemCount - oldSize
            )
            // The progress is refreshed after appending, and updateStats then lets the adapter
            // redraw its counts.
            topBean.maxCount = currentProgress()
            topBean.expanded = currentProgress() < 100
            adapter.updateStats()
        }
    }

    companion object {
        // Shows the toolbar title and floating header once the list header has scrolled out
        @JvmStatic
        fun updateTitleAlpha(v: AlbumSimilarView) {
            // Only a LinearLayoutManager is handled; with any other manager the alpha is left
            // unchanged.
            val layoutManager = v.binding.recyclerView.getLayoutManager()
            if (layoutManager is LinearLayoutManager) {
                val position = layoutManager.findFirstVisibleItemPosition()
                AppLog2.debug(v.classSimpleName, ("firstPos " + position))
                // A position of -1 means nothing is visible, so both the title and the float view
                // are hidden.
                if (position != -1) {
                    // Any first visible row past 0 means the header has already scrolled away.
                    if (position != 0) {
                        v.binding.toolbar.setContentAlpha(true)
                        (v.binding.includeFloatView.floatView as FrameLayout).setAlpha(1.0f)
                    } else {
                        val view = layoutManager.findViewByPosition(position)
                        // If no view is found for the first row, the current alpha is kept.
                        if (view != null) {
                            AppLog2.debug(
                                v.classSimpleName,
                                ("top:" + view.getTop() + " " + v.headerHeight)
                            )
                            // Example: with headerHeight 148, a first-row top of -150 shows the
                            // title, while -100 hides it.
                            if (abs(view.getTop()) >= v.headerHeight) {
                                v.binding.toolbar.setContentAlpha(true)
                                (v.binding.includeFloatView.floatView as FrameLayout).setAlpha(1.0f)
                            } else {
                                (v.binding.includeFloatView.floatView as FrameLayout).setAlpha(0.0f)
                                v.binding.toolbar.setContentAlpha(false)
                            }
                        }
                    }
                } else {
                    v.binding.toolbar.setContentAlpha(false)
                    (v.binding.includeFloatView.floatView as FrameLayout).setAlpha(0.0f)
                }
            }
        }
    }
}
