/*
 * Builds and drives a home screen view: createBinding inflates fragment_home and collects its
 * children into three binding holders. onFragmentViewCreated loads saved pressed flags into the
 * HomePressState view model, registers with EventBus and starts a permission collector. onResume
 * fills the storage text and progress bar and pushes a fresh permission value. Each
 * MediaRefreshEvent arrives on the main thread and selects one of seven group updaters by its
 * type; each updater copies a shared list from QueryMediaHelper or VideoPixelCache into a
 * HomeGalleryGroupView. onPause pauses and onDestroy releases the two video groups, and onDestroy
 * also leaves the bus.
 */
package com.zalneren.cleanup.business.home

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.pellenor.manager.charging.eventbus.EventMsg
import com.pellenor.manager.charging.widget.FontTextView
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.permissions.XXPermissions
import com.evtaza.comm.base.FragmentView
import util.ViewUtils
import com.evtaza.comm.widget.StatusBar
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.auth.AuthPermissionActivity
import com.zalneren.cleanup.eventbus.MediaRefreshEvent
import com.zalneren.cleanup.widget.HomeGalleryGroupView
import com.ixrivia.pay.PayHelper
import app.util3.MediaUtils
import app.media.query.PhotoQueryHelper as QueryMediaHelper
import app.media.query.VideoPixelCache
import app.prefs.MediaTask as PrefsCache
import app.login.ui.ResourceUtils
import app.ui.task.ActionRunnable
import app.util3.MediaUtils as AppUtils
import binding.HomeBinding
import homestate.GroupClickListener
import homestate.HomePressState
import homestate.IconClickListener
import homestate.PermissionState
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sections.HomeBoxesBinding
import sections.HomeGroupsBinding
import java.io.File

/**
 * The three binding fields stay null until createBinding runs, so every access below uses safe
 * calls and simply does nothing before then or if creation failed partway.
 */
class HomeFragmentView : FragmentView() {
    /**
     * Holds the header, storage and permission-box views; it is set before the boxes and groups
     * are looked up, so a later failed lookup leaves binding set while boxesBinding and
     * groupsBinding stay null.
     */
    var binding: HomeBinding? = null
    var boxesBinding: HomeBoxesBinding? = null
    var groupsBinding: HomeGroupsBinding? = null
    /**
     * Bound to the main looper, so refreshTask always runs on the main thread; both video updaters
     * share this one handler.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * One shared instance, so handler.removeCallbacks(refreshTask) can cancel a pending post of
     * exactly this object before it is posted again.
     */
    val refreshTask = ActionRunnable(6, this)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // machinery attaches the returned root itself.
        val rootView = inflater.inflate(R.layout.fragment_home, container, false)

        // Every required child view must exist, otherwise the lookup fails with the missing id
        val icMessage = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ic_message)
            ?: throw missingView(rootView, R.id.ic_message)
        val icVip = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ic_vip)
            ?: throw missingView(rootView, R.id.ic_vip)
        val llStorageInfo = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llStorageInfo)
            ?: throw missingView(rootView, R.id.llStorageInfo)
        val noPermissionBox = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.no_permission_box)
            ?: throw missingView(rootView, R.id.no_permission_box)
        val normalBox = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.normal_box)
            ?: throw missingView(rootView, R.id.normal_box)
        val progress = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress)
            ?: throw missingView(rootView, R.id.progress)
        // The result is discarded; the lookup only makes creation fail when the status bar id is
        // absent from the layout.
        ViewBindings.findChildViewById<StatusBar>(rootView, R.id.status_bar)
            ?: throw missingView(rootView, R.id.status_bar)
        val storageInfo = ViewBindings.findChildViewById<FontTextView>(rootView, R.id.storageInfo)
            ?: throw missingView(rootView, R.id.storageInfo)
        val storageTotalInfo = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.storageTotalInfo)
            ?: throw missingView(rootView, R.id.storageTotalInfo)
        val titleName = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.title_name)
            ?: throw missingView(rootView, R.id.title_name)
        val unreadFlag = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.unread_flag)
            ?: throw missingView(rootView, R.id.unread_flag)

        // The layout root must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException, and all later lookups start from this same view.
        val root = rootView as ConstraintLayout
        val homeBinding = HomeBinding(
            root, icMessage, icVip, llStorageInfo, noPermissionBox, normalBox,
            progress, storageInfo, storageTotalInfo, titleName, unreadFlag
        )
        binding = homeBinding

        val boxFive = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.box_five)
            ?: throw missingView(root, R.id.box_five)
        // The image, tag and space lookups that are not assigned only check that each id exists;
        // none of those views is kept.
        ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.box_five_image_one)
            ?: throw missingView(root, R.id.box_five_image_one)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.box_five_tag)
            ?: throw missingView(root, R.id.box_five_tag)
        val boxFour = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.box_four)
            ?: throw missingView(root, R.id.box_four)
        ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.box_four_image_one)
            ?: throw missingView(root, R.id.box_four_image_one)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.box_four_tag)
            ?: throw missingView(root, R.id.box_four_tag)
        val boxOne = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.box_one)
            ?: throw missingView(root, R.id.box_one)
        ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.box_one_image_one)
            ?: throw missingView(root, R.id.box_one_image_one)
        ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.box_one_image_two)
            ?: throw missingView(root, R.id.box_one_image_two)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.box_one_tag)
            ?: throw missingView(root, R.id.box_one_tag)
        val boxSeven = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.box_seven)
            ?: throw missingView(root, R.id.box_seven)
        ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.box_seven_image_one)
            ?: throw missingView(root, R.id.box_seven_image_one)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.box_seven_tag)
            ?: throw missingView(root, R.id.box_seven_tag)
        val boxSix = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.box_six)
            ?: throw missingView(root, R.id.box_six)
        ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.box_six_image_one)
            ?: throw missingView(root, R.id.box_six_image_one)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.box_six_tag)
            ?: throw missingView(root, R.id.box_six_tag)
        val boxThree = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.box_three)
            ?: throw missingView(root, R.id.box_three)
        ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.box_three_image_one)
            ?: throw missingView(root, R.id.box_three_image_one)
        ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.box_three_image_two)
            ?: throw missingView(root, R.id.box_three_image_two)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.box_three_tag)
            ?: throw missingView(root, R.id.box_three_tag)
        val boxTwo = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.box_two)
            ?: throw missingView(root, R.id.box_two)
        ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.box_two_image_one)
            ?: throw missingView(root, R.id.box_two_image_one)
        ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.box_two_image_two)
            ?: throw missingView(root, R.id.box_two_image_two)
        ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.box_two_tag)
            ?: throw missingView(root, R.id.box_two_tag)
        ViewBindings.findChildViewById<View>(root, R.id.space_one)
            ?: throw missingView(root, R.id.space_one)
        ViewBindings.findChildViewById<View>(root, R.id.space_three)
            ?: throw missingView(root, R.id.space_three)
        ViewBindings.findChildViewById<View>(root, R.id.space_two)
            ?: throw missingView(root, R.id.space_two)
        // The seven box containers are passed in the order five, four, one, seven, six, three,
        // two, which must match the holder's parameter order.
        boxesBinding = HomeBoxesBinding(root, boxFive, boxFour, boxOne, boxSeven, boxSix, boxThree, boxTwo)

        // These seven group views are what the update methods fill; a non-null groupsBinding is
        // the condition onQueryMediaFinish checks before touching any of them.
        val groupOther = ViewBindings.findChildViewById<HomeGalleryGroupView>(root, R.id.group_other)
            ?: throw missingView(root, R.id.group_other)
        val groupSamePic = ViewBindings.findChildViewById<HomeGalleryGroupView>(root, R.id.group_same_pic)
            ?: throw missingView(root, R.id.group_same_pic)
        val groupScreenshot = ViewBindings.findChildViewById<HomeGalleryGroupView>(root, R.id.group_screenshot)
            ?: throw missingView(root, R.id.group_screenshot)
        val groupSimilarPic = ViewBindings.findChildViewById<HomeGalleryGroupView>(root, R.id.group_similar_pic)
            ?: throw missingView(root, R.id.group_similar_pic)
        val groupSimilarScreenshot = ViewBindings.findChildViewById<HomeGalleryGroupView>(root, R.id.group_similar_screenshot)
            ?: throw missingView(root, R.id.group_similar_screenshot)
        val groupSimilarVideo = ViewBindings.findChildViewById<HomeGalleryGroupView>(root, R.id.group_similar_video)
            ?: throw missingView(root, R.id.group_similar_video)
        val groupVideo = ViewBindings.findChildViewById<HomeGalleryGroupView>(root, R.id.group_video)
            ?: throw missingView(root, R.id.group_video)
        val guideCenter = ViewBindings.findChildViewById<Guideline>(root, R.id.guide_center)
            ?: throw missingView(root, R.id.guide_center)
        groupsBinding = HomeGroupsBinding(
            root, groupOther, groupSamePic, groupScreenshot, groupSimilarPic,
            groupSimilarScreenshot, groupSimilarVideo, groupVideo, guideCenter
        )

        // Neither box is shown until the collector started in onFragmentViewCreated receives its first
        // permission value.
        binding?.noPermissionBox?.visibility = View.GONE
        binding?.normalBox?.visibility = View.GONE
        return homeBinding
    }

    /**
     * Builds the error thrown when a required child view is missing from the layout.
     */
    private fun missingView(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    /**
     * The isRegistered check lets this run even if registration never happened, without touching
     * the bus. Only the two video groups get a release call here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (EventBus.getDefault().isRegistered(this@HomeFragmentView)) {
            EventBus.getDefault().unregister(this@HomeFragmentView)
        }
        groupsBinding?.groupSimilarVideo?.releaseAll()
        groupsBinding?.groupVideo?.releaseAll()
    }

    /**
     * Pauses only the two video groups; onResume contains no matching call that restarts them.
     */
    override fun onPause(owner: LifecycleOwner) {
        groupsBinding?.groupSimilarVideo?.pauseAll()
        groupsBinding?.groupVideo?.pauseAll()
    }

    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        // The superclass hook runs first; registration is guarded because EventBus throws if the
        // same subscriber is registered twice.
        super.onFragmentViewCreated(owner)

        if (!EventBus.getDefault().isRegistered(this@HomeFragmentView)) {
            EventBus.getDefault().register(this@HomeFragmentView)
        }
        (viewModel as HomePressState?)?.let {
            // Each flag is read with a default of false and then written back, so after the first
            // run every key exists in the store even if nothing had set it; a false flag later
            // makes its group show the new-flag marker.
            it.repeatPhotoPressed =
                PrefsCache.getInstance().getBoolean("repeat_photo_btn_pressed", false)
            PrefsCache.getInstance().putBoolean("repeat_photo_btn_pressed", it.repeatPhotoPressed)

            it.similarPhotoPressed =
                PrefsCache.getInstance().getBoolean("similar_photo_btn_pressed", false)
            PrefsCache.getInstance().putBoolean("similar_photo_btn_pressed", it.similarPhotoPressed)

            it.otherPhotoPressed =
                PrefsCache.getInstance().getBoolean("other_photo_btn_pressed", false)
            PrefsCache.getInstance().putBoolean("other_photo_btn_pressed", it.otherPhotoPressed)

            it.similarScreenshotPressed =
                PrefsCache.getInstance().getBoolean("similar_screenshot_btn_pressed", false)
            PrefsCache.getInstance().putBoolean("similar_screenshot_btn_pressed", it.similarScreenshotPressed)

            it.otherSimilarPressed =
                PrefsCache.getInstance().getBoolean("other_similar_btn_pressed", false)
            PrefsCache.getInstance().putBoolean("other_similar_btn_pressed", it.otherSimilarPressed)

            it.similarVideoPressed =
                PrefsCache.getInstance().getBoolean("similar_video_btn_pressed", false)
            PrefsCache.getInstance().putBoolean("similar_video_btn_pressed", it.similarVideoPressed)

            it.otherVideoPressed =
                PrefsCache.getInstance().getBoolean("other_video_btn_pressed", false)
            PrefsCache.getInstance().putBoolean("other_video_btn_pressed", it.otherVideoPressed)
        }

        (viewModel as HomePressState?)?.let { state ->
            getFragment().lifecycleScope.launch {
                // Each permission value makes exactly one of the two boxes visible. Every call to
                // onFragmentViewCreated launches another collector in the fragment's lifecycleScope,
                // and that collector runs until the scope is cancelled.
                state.permission.collect(androidx.lifecycle.j_2(3, this@HomeFragmentView))
            }
        }

        // VIP users do not see the VIP icon; onResume repeats this check so a change in VIP status
        // shows up when the screen returns.
        binding?.icVip?.apply {
            visibility = if (PayHelper.isUserVIP()) View.GONE else View.VISIBLE
        }
        // Each icon gets its own IconClickListener, with 0 for the VIP icon and 1 for the message
        // icon.
        binding?.icVip?.let { ViewUtils.setClickListener(it, IconClickListener(this, 0)) }
        binding?.icMessage?.let { ViewUtils.setClickListener(it, IconClickListener(this, 1)) }

    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadMsgCountChanged(event: EventMsg) {
    }

    /**
     * Delivered on the main thread, so the updaters touch views there. It returns early for a null
     * event or before createBinding has produced groupsBinding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryMediaFinish(event: MediaRefreshEvent?) {
        if (event == null || groupsBinding == null || groupsBinding?.root == null) return
        // Types 0 to 6 map to same-pic, similar-pic, other, screenshot, similar-screenshot,
        // similar-video and video; any other type matches no branch and changes nothing.
        when (event.type) {
            0 -> {
                updateSomePicGroup()
            }

            1 -> {
                updateSimilarPicGroup()
            }

            2 -> {
                updateOtherGroup()
            }

            3 -> {
                updateScreenshotGroup()

            }

            4 -> {
                updateSimilarScreenGroup()

            }

            5 -> {
                updateSimilarVideoGroup()
            }

            6 -> {
                updateVideoGroup()

            }

        }
    }


    /**
     * 更新其他分组
     */
    fun updateOtherGroup() {
        // Shows the new flag while otherPhotoPressed is false. The preview holds at most the first
        // entry of similarGroups, while size and count cover the whole list; for five entries the
        // preview has one item and the count shows 5. Clicks use listener index 1.
        groupsBinding?.groupOther?.apply {
            (viewModel as HomePressState?)?.apply {
                setShowNewFlag(!otherPhotoPressed)
            }
            setTagText(R.string.str_other)
            // similarGroups is used here as a flat list of MediaInfo items, so a single element is
            // added; an empty list gives an empty preview.
            val timeSeriesList = mutableListOf<MediaInfo>().apply {
                QueryMediaHelper.similarGroups.firstOrNull()?.let { add(it) }
            }
            setPics(timeSeriesList, 1, false)
            setStorageSize(MediaUtils.sumSize(QueryMediaHelper.similarGroups))
            setCountText(QueryMediaHelper.similarGroups.size, false)
            setOnClick(GroupClickListener(this@HomeFragmentView, 1))
        }
    }

    /**
     * 更新截屏分组
     */
    fun updateScreenshotGroup() {
        // This group's new flag follows otherSimilarPressed; its items come from
        // QueryMediaHelper.failedPaths, with one preview item, the full list's size and count, and
        // click index 6.
        groupsBinding?.groupScreenshot?.apply {
            (viewModel as HomePressState?)?.apply {
                setShowNewFlag(!otherSimilarPressed)
            }
            setTagText(R.string.str_screenshot)
            val screenshotList = mutableListOf<MediaInfo>().apply {
                QueryMediaHelper.failedPaths.firstOrNull()?.let { add(it) }
            }
            setPics(
                screenshotList,
                1,
                false
            )
            setStorageSize(MediaUtils.sumSize(QueryMediaHelper.failedPaths))
            setCountText(QueryMediaHelper.failedPaths.size, false)
            setOnClick(GroupClickListener(this@HomeFragmentView, 6))
        }
    }

    /**
     * 更新视频分组
     */
    fun updateVideoGroup() {
        // Reads VideoPixelCache.pathList as a flat list with at most one preview item. Like the
        // similar-video group, it passes true as the fourth setPics argument and to setCountText;
        // clicks use index 4.
        groupsBinding?.groupVideo?.apply {
            (viewModel as HomePressState?)?.apply {
                setShowNewFlag(!otherVideoPressed)
            }
            setTagText(R.string.str_video)
            val videoList = mutableListOf<MediaInfo>().apply {
                VideoPixelCache.pathList.firstOrNull()
                    ?.let { add(it) }
            }
            setPics(
                videoList,
                1,
                false,
                true
            )
            setStorageSize(MediaUtils.sumSize(VideoPixelCache.pathList))
            setCountText(VideoPixelCache.pathList.size, true)
            setOnClick(GroupClickListener(this@HomeFragmentView, 4))


            // Remove-then-post means that repeated refreshes within 500 ms push the run back each
            // time, so refreshTask runs once, 500 ms after the last video or similar-video update,
            // because both updaters share the same runnable.
            handler.removeCallbacks(refreshTask)
            handler.postDelayed(refreshTask, 500)
        }
    }

    /**
     * 更新重复图片分组
     */
    fun updateSomePicGroup() {
        // pendingPhotos is a list of lists: repeatList flattens every inner list, while the
        // preview takes only the first one. For inner lists [a,b] and [c,d,e], the preview shows a
        // and b, and the count shows 5 with the size summed over all five.
        groupsBinding?.groupSamePic?.apply {
            (viewModel as HomePressState?)?.apply {
                setShowNewFlag(!repeatPhotoPressed)
            }
            setTagText(R.string.str_some_pic)
            val repeatList = mutableListOf<MediaInfo>().apply {
                QueryMediaHelper.pendingPhotos
                    .forEach { de ->
                        addAll(de)
                    }
            }
            val repeatTimeSeriesList = mutableListOf<MediaInfo>().apply {
                QueryMediaHelper.pendingPhotos.firstOrNull()?.let {
                    addAll(it)
                }
            }
            // Only the list and 2 are passed, so setPics uses its own defaults for the remaining
            // arguments.
            setPics(
                repeatTimeSeriesList,
                2
            )
            setStorageSize(MediaUtils.sumSize(repeatList))
            setCountText(repeatList.size,false)
            setOnClick(GroupClickListener(this@HomeFragmentView, 0))
        }
    }

    /**
     * 更新相似图片分组
     */
    fun updateSimilarPicGroup() {
        // Same flatten-and-preview pattern as the same-pic group, here over
        // QueryMediaHelper.pendingVideos; its new flag follows similarPhotoPressed, and clicks use
        // index 5.
        groupsBinding?.groupSimilarPic?.apply {
            (viewModel as HomePressState?)?.apply {
                setShowNewFlag(!similarPhotoPressed)
            }
            setTagText(R.string.str_similar_pic)
            val similarPicList = mutableListOf<MediaInfo>().apply {
                QueryMediaHelper.pendingVideos
                    .forEach { addAll(it) }
            }
            val similarPicTimeSeriesList = mutableListOf<MediaInfo>().apply {
                QueryMediaHelper.pendingVideos.firstOrNull()?.let { addAll(it) }
            }

            setPics(
                similarPicTimeSeriesList,
                2
            )
            setStorageSize(MediaUtils.sumSize(similarPicList))
            setCountText(similarPicList.size, false)
            setOnClick(GroupClickListener(this@HomeFragmentView, 5))
        }
    }

    /**
     * 更新类似屏幕截图分组
     */
    fun updateSimilarScreenGroup() {
        // Flattens QueryMediaHelper.deletedPaths for size and count and previews its first inner
        // list. Its new flag follows similarScreenshotPressed, and clicks use index 2.
        groupsBinding?.groupSimilarScreenshot?.apply {
            (viewModel as HomePressState?)?.apply {
                setShowNewFlag(!similarScreenshotPressed)
            }
            setTagText(R.string.str_similar_screen)
            val similarScreenList = mutableListOf<MediaInfo>().apply {
                QueryMediaHelper.deletedPaths
                    .forEach { addAll(it) }
            }
            val similarScreenTimeSeriesList = mutableListOf<MediaInfo>().apply {
                QueryMediaHelper.deletedPaths.firstOrNull()?.let { addAll(it) }
            }
            setPics(
                similarScreenTimeSeriesList,
                1,
                false
            )
            setStorageSize(MediaUtils.sumSize(similarScreenList))
            setCountText(similarScreenList.size, false)
            setOnClick(GroupClickListener(this@HomeFragmentView, 2))
        }
    }

    /**
     * 更新相似视频分组
     */
    fun updateSimilarVideoGroup() {
        // Flattens VideoPixelCache.pixelArrays for size and count and previews its first inner
        // list; its new flag follows similarVideoPressed, and clicks use index 3.
        groupsBinding?.groupSimilarVideo?.apply {
            (viewModel as HomePressState?)?.apply {
                setShowNewFlag(!similarVideoPressed)
            }
            setTagText(R.string.str_similar_video)
            val similarVideoList = mutableListOf<MediaInfo>().apply {
                VideoPixelCache.pixelArrays
                    .forEach { addAll(it) }
            }
            val similarVideoTimeSeriesList = mutableListOf<MediaInfo>().apply {
                VideoPixelCache.pixelArrays.firstOrNull()?.let { addAll(it) }
            }
            setPics(
                similarVideoTimeSeriesList,
                2, true, true
            )
            setStorageSize(MediaUtils.sumSize(similarVideoList))
            setCountText(similarVideoList.size, true)
            setOnClick(GroupClickListener(this@HomeFragmentView, 3))

            // Shares the debounce with updateVideoGroup, so an update of either video group
            // cancels a run of refreshTask already posted by the other.
            handler.removeCallbacks(refreshTask)
            handler.postDelayed(refreshTask, 500)
        }
    }

    /* ================== resume 绑定状态/权限 ================== */
    override fun onResume(owner: LifecycleOwner) {
        // Reads the data partition. On O and later, totalBlocks and availableBlocks already hold
        // byte totals and blockSize is not used; below O they are block counts times blockSize, so
        // both branches end in bytes.
        getFragment().context?.let {
            val rootDir: File = Environment.getDataDirectory()
            val statFs = StatFs(rootDir.path)
            val blockSize: Long
            val totalBlocks: Long
            val availableBlocks: Long
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                blockSize = statFs.blockSizeLong
                totalBlocks = statFs.totalBytes
                availableBlocks = statFs.availableBytes
            } else {
                blockSize = statFs.blockSize.toLong()
                totalBlocks = blockSize * statFs.blockCount
                availableBlocks = blockSize * statFs.availableBlocks
            }
            // Total minus available gives the used bytes, and that used amount is the value
            // formatted into totalSizeAvailable.
            val totalSize = totalBlocks - availableBlocks
            val totalSizeStr = Formatter.formatFileSize(it, totalBlocks)
            val totalSizeAvailable = Formatter.formatFileSize(it, totalSize)

            // n1 is parsed from the formatted total and n3 from the formatted used amount, so both
            // carry whatever rounding formatFileSize applied.
            val n1 = AppUtils.parseSizeMb(totalSizeStr)
            val n3 = AppUtils.parseSizeMb(totalSizeAvailable)
            // Smallest listed capacity that holds the real total, otherwise the first entry
            var result = AppUtils.POWERS_OF_TWO[0]
            // Scans the first 11 table entries. With a hypothetical table of 16, 32, 64 and n1 of
            // 50, the first entry that holds n1 is 64, so result is 64.
            for (index in 0 until 11) {
                if (n1 <= AppUtils.POWERS_OF_TWO[index]) {
                    result = AppUtils.POWERS_OF_TWO[index]
                    break
                }
            }
            // cleanedSpace is result - n1 + n3 and usedSpaceTemp works out to n1 - n3. With result
            // 64, n1 50 and n3 20, these are 34.00 and 16.00.
            val cleanedSpace = "%.2f".format(result - n1 + n3)
            val usedSpaceTemp = "%.2f".format(result - (result - n1 + n3))
            val totalStat = "${result} GB"
            val cleanedStat = "${result - n1} GB"
            val usedStat = "$usedSpaceTemp GB"
            val availableStat = "$cleanedSpace GB"
            // The total line shows the rounded-up capacity, and storageInfo shows cleanedSpace
            // with a leading space.
            binding?.storageTotalInfo?.text =
                ResourceUtils.getString(R.string.str_storage_total_info_format, totalStat)
            binding?.storageInfo?.text = " ${availableStat}"

            // Both bounds are parsed back from the display strings, and toInt drops any fraction
            // of the parsed values before they reach the bar.
            binding?.progress?.also { progressBar ->
                progressBar.max = AppUtils.parseSizeMb(totalStat).toInt()
                progressBar.progress = AppUtils.parseSizeMb(availableStat).toInt()
            }
        }
        // On R and later this checks all-files access; earlier versions check read and write
        // external storage through XXPermissions. The check runs on every resume, so a grant made
        // in settings is picked up on return.
        getFragment().context?.let { context ->
            (viewModel as HomePressState?)?.let { viewModel ->
                val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    XXPermissions.isGranted(
                        context,
                        mutableListOf(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                    )
                }
                // Writing a new PermissionState feeds the collector started in
                // onFragmentViewCreated, which switches between the no-permission and normal
                // boxes.
                viewModel.permission.value = PermissionState(isGranted)
            }
        }

        binding?.icVip?.apply {
            visibility = if (PayHelper.isUserVIP()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        /**
         * Opens AuthPermissionActivity with the fragment's context; nothing happens while the
         * fragment has no context.
         */
        @JvmStatic
        fun startAuthPermission(homeFragmentView: HomeFragmentView) {
            homeFragmentView.apply {
                getFragment().context?.let {
                    AuthPermissionActivity.start(it)
                }
            }
        }
    }
}
