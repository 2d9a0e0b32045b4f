/*
 * Card that shows a tag, an optional new flag, a media count, a storage size and a grid of image
 * or video previews. Its child views come from the inflated layout on first access and are cast by
 * the getters at the end. setPics is the main entry: it shows or hides the grid, builds the grid
 * layout and spacing once, and hands the list to a video or image adapter. It then moves the tag
 * and info area with a ConstraintSet. pauseAll, resumeAll and releaseAll act on the players held
 * by the video adapter's holders, and do nothing while any other adapter is attached.
 */
package com.zalneren.cleanup.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.divider.GridDividerDecoration
import app.login.ui.ResourceUtils
import app.util5.AppUtils
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R
import media.preview.GalleryImageAdapter
import media.preview.GroupViewLookup
import media.preview.VideoAdapter

class HomeGalleryGroupView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    /**
     * Each view is looked up through GroupViewLookup on first access and then cached by lazy.
     */
    private val mRoot = lazy(GroupViewLookup(this, 3))

    private val mTvTag = lazy(GroupViewLookup(this, 7))

    private val mTvNewFlag = lazy(GroupViewLookup(this, 4))

    private val mRecyclerView = lazy(GroupViewLookup(this, 2))

    private val mInfoArea = lazy(GroupViewLookup(this, 1))

    private val mTvStorageSize = lazy(GroupViewLookup(this, 6))

    private val mTvPicCount = lazy(GroupViewLookup(this, 5))

    private val mClickView = lazy(GroupViewLookup(this, 0))

    /**
     * Created by the first setPics call with a non-empty list, and later calls keep its span
     * count: a first count of 3 followed by a count of 4 still lays out 3 columns.
     */
    var mLayoutManager: GridLayoutManager? = null

    /**
     * Created once with the first count and list; later lists reach it only through its items.
     */
    var mImageAdapter: GalleryImageAdapter? = null

    var mVideoAdapter: VideoAdapter? = null

    /**
     * Inflates into this view, so the lazy lookups find their children here.
     */
    init {
        View.inflate(context, R.layout.layout_home_gallery_group, this)
    }

    fun setAddMedia(add: Boolean) {
    }

    fun setTagText(text: String) {
        getMTvTag().setText(text)
    }

    fun setTagText(resid: Int) {
        getMTvTag().setText(resid)
    }

    fun setShowNewFlag(flag: Boolean) {
        // GONE rather than INVISIBLE, so a hidden flag takes no space.
        getMTvNewFlag().setVisibility(if (flag) View.VISIBLE else View.GONE)
    }

    fun setOnClick(click: View.OnClickListener) {
        getMClickView().setOnClickListener(click)
    }

    fun setCountText(totalCount: Int, isVideo: Boolean) {
        // Chooses the video or the picture count string and passes the count as its format
        // argument.
        getMTvPicCount().setText(if (isVideo) ResourceUtils.getString(R.string.str_count_video, Integer.valueOf(totalCount)) else ResourceUtils.getString(R.string.str_count_pic, Integer.valueOf(totalCount)))
    }

    fun setStorageSize(size: String) {
        getMTvStorageSize().setText(size)
    }

    // Anchors: 0 = parent, 3 = top, 4 = bottom, 6 = start, 7 = end
    private fun setMediaInfoLayout(isLayoutRightInEmpty: Boolean) {
        // There are three layouts. With the grid visible, the tag sits at top-left and the info
        // area 6dp in from the bottom-right. With the grid hidden and isLayoutRightInEmpty set,
        // the tag is centred vertically at the left and the info area at the right edge. Otherwise
        // the info area sits at the left, 14dp below the tag.
        val layoutRight = getMRecyclerView().getVisibility() == View.VISIBLE
        run {
            val constraintSet = ConstraintSet()
            // Cloning the current constraints and clearing the moved anchors first stops
            // connections from an earlier call from pulling against the new ones.
            constraintSet.clone(getMRoot())
            constraintSet.clear(R.id.tv_tag, 4)
            constraintSet.clear(R.id.info_area, 6)
            constraintSet.clear(R.id.info_area, 7)
            constraintSet.clear(R.id.info_area, 3)
            constraintSet.clear(R.id.info_area, 4)
            if (layoutRight) {
                constraintSet.connect(R.id.tv_tag, 6, 0, 6)
                constraintSet.connect(R.id.tv_tag, 3, 0, 3)
                constraintSet.connect(R.id.info_area, 7, 0, 7, AppUtils.dipToIntPx(6))
                constraintSet.connect(R.id.info_area, 4, 0, 4, AppUtils.dipToIntPx(6))
            } else if (isLayoutRightInEmpty) {
                constraintSet.connect(R.id.tv_tag, 6, 0, 6)
                constraintSet.connect(R.id.tv_tag, 3, 0, 3)
                // Tying both the top and the bottom to the parent centres the tag vertically.
                constraintSet.connect(R.id.tv_tag, 4, 0, 4)
                constraintSet.connect(R.id.info_area, 7, 0, 7, AppUtils.dipToIntPx(6))
                constraintSet.connect(R.id.info_area, 3, 0, 3, AppUtils.dipToIntPx(0))
                constraintSet.connect(R.id.info_area, 4, 0, 4, AppUtils.dipToIntPx(0))
            } else {
                constraintSet.connect(R.id.tv_tag, 6, 0, 6)
                constraintSet.connect(R.id.tv_tag, 3, 0, 3)
                constraintSet.connect(R.id.info_area, 6, 0, 6)
                constraintSet.connect(R.id.info_area, 3, R.id.tv_tag, 4, AppUtils.dipToIntPx(14))
            }
            constraintSet.applyTo(getMRoot())
        }
    }

    /**
     * Builds the image adapter on the first call. Afterwards the items are replaced and fully
     * rebound only when pics differs element by element, so [a, b] again does nothing while [b, a]
     * rebinds.
     */
    fun showPics(count: Int, pics: MutableList<MediaInfo>) {
        if (mImageAdapter == null) {
            mImageAdapter = GalleryImageAdapter(count, pics)
            getMRecyclerView().setAdapter(mImageAdapter)
        }
        if (!areContentsEqual(mImageAdapter!!.items, pics)) {
            val adapter = mImageAdapter
            if (adapter != null) {
                val items = adapter.items
                items.clear()
                items.addAll(pics)
                adapter.notifyDataSetChanged()
            }
        }

    }

    /** Binds every cell of the grid again, so each preview starts over from its current item. */
    fun refresh() {
        getMRecyclerView().adapter?.notifyDataSetChanged()
    }

    /**
     * Skips holders whose player is not prepared; runCatching swallows any exception from a
     * player, so the remaining holders are still paused.
     */
    fun pauseAll() {
        val adapter = getMRecyclerView().adapter
        if (adapter is VideoAdapter) {
            for (holder in adapter.viewHolders) {
                val playerInHolder = holder.mediaPlayer
                if (playerInHolder != null) {
                    runCatching {
                        if (holder.prepared && playerInHolder.isPlaying) {
                            playerInHolder.pause()
                        }
                    }
                }
            }

        }
    }

    /**
     * Starts only prepared players that are not already playing; exceptions are swallowed as in
     * pauseAll.
     */
    fun resumeAll() {
        val adapter = getMRecyclerView().adapter
        if (adapter is VideoAdapter) {
            for (holder in adapter.viewHolders) {
                val playerInHolder = holder.mediaPlayer
                if (playerInHolder != null) {
                    runCatching {
                        if (holder.prepared && !playerInHolder.isPlaying) {
                            playerInHolder.start()
                        }
                    }
                }
            }

        }
    }

    /**
     * Playing players are paused and stopped, then every non-null player is released whether
     * prepared or not; exceptions are not caught here, so one failing player ends the loop.
     */
    fun releaseAll() {
        val adapter = getMRecyclerView().adapter
        if (adapter is VideoAdapter) {
            for (holder in adapter.viewHolders) {
                val playerInHolder = holder.mediaPlayer
                if (playerInHolder != null) {
                    if (playerInHolder.isPlaying) {
                        playerInHolder.pause()
                        playerInHolder.stop()
                    }

                    playerInHolder.release()
                }
            }

        }
    }

    /**
     * An empty list only hides the grid and leaves the adapters' items as they were; count is used
     * only when the layout manager or an adapter is first created.
     */
    fun setPics(pics: MutableList<MediaInfo>, count: Int, isLayoutRightInEmpty: Boolean = true, useVideo: Boolean = false) {
        if (pics.size > 0) {
            getMRecyclerView().setVisibility(View.VISIBLE)
            if (mLayoutManager == null) {
                mLayoutManager = GridLayoutManager(context,count)
                getMRecyclerView().setLayoutManager(mLayoutManager)
                // Spacing is added only for grids of more than one column, after existing
                // decorations are removed.
                if (count > 1) {
                    val decorationCount = getMRecyclerView().getItemDecorationCount()

                    for (i in 0 until decorationCount) {
                        getMRecyclerView().removeItemDecorationAt(i)
                    }

                    val type = 1
                    val typedArray = context.obtainStyledAttributes(GridDividerDecoration.ATTRS)
                    if (typedArray.getDrawable(0) == null) {
                        ColorDrawable(ResourceUtils.getColor(android.R.color.white))
                    }
                    typedArray.recycle()
                    val divider = ColorDrawable(ResourceUtils.getColor(R.color.transparent))
                    val dividerSize = AppUtils.dipToIntPx(6)
                    val decoration = GridDividerDecoration()
                    decoration.divider = divider
                    decoration.dividerSize = dividerSize
                    decoration.type = type
                    decoration.includeEdge = false
                    getMRecyclerView().addItemDecoration(decoration)
                }
            }

            if (useVideo) {
                // The video adapter is used only on API 26 or later; on older versions, or when
                // useVideo is false, the image adapter shows the list.
                if (Build.VERSION.SDK_INT >= 26) {

                if (mVideoAdapter == null) {
                    mVideoAdapter = VideoAdapter(count, pics)
                    getMRecyclerView().setAdapter(mVideoAdapter)
                }

                if (!areContentsEqual(mVideoAdapter!!.items, pics)) {
                    val adapter = mVideoAdapter
                    if (adapter != null) {
                        val items = adapter.items
                        items.clear()
                        items.addAll(pics)
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                showPics(count, pics)
            }
            } else {
                showPics(count, pics)
            }
        } else {
            getMRecyclerView().setVisibility(View.GONE)
        }
        // Runs after the grid's visibility is set, because the layout choice reads it.
        setMediaInfoLayout(isLayoutRightInEmpty)
    }

    /**
     * Compares the sizes, then the elements pairwise with equals; two empty lists are equal, and
     * [a, b] against [a, c] fails at index 1.
     */
    fun areContentsEqual(a: List<*>, b: List<*>): Boolean {
        if (a.size != b.size) {
            return false
        } else {
            val size = a.size

            for (index in 0 until size) {
                if (a.get(index) != b.get(index)) {
                    return false
                }
            }

            return true
        }
    }

    /**
     * Each getter casts its lazily found view and throws ClassCastException if the layout holds
     * another type under that lookup.
     */
    fun getMRoot(): ConstraintLayout {
        val value = mRoot.value
        return value as ConstraintLayout
    }

    fun getMTvTag(): AppCompatTextView {
        val value = mTvTag.value
        return value as AppCompatTextView
    }

    fun getMTvNewFlag(): AppCompatTextView {
        val value = mTvNewFlag.value
        return value as AppCompatTextView
    }

    fun getMRecyclerView(): RecyclerView {
        val value = mRecyclerView.value
        return value as RecyclerView
    }

    fun getMInfoArea(): ConstraintLayout {
        val value = mInfoArea.value
        return value as ConstraintLayout
    }

    fun getMTvStorageSize(): AppCompatTextView {
        val value = mTvStorageSize.value
        return value as AppCompatTextView
    }

    fun getMTvPicCount(): AppCompatTextView {
        val value = mTvPicCount.value
        return value as AppCompatTextView
    }

    fun getMClickView(): View {
        val value = mClickView.value
        return value as View
    }

}
