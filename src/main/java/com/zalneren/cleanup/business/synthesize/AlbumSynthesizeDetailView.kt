/*
 * Shows the detail screen for one album item, whose media item, source type and view binding come
 * lazily from AlbumDetailSupplier keys 1, 2 and 3. For source type 6, it previews the item in a
 * rounded card, plays it in a looping ExoPlayer, and shows its size and, for videos, a compression
 * estimate. For other types, it fills a pager from a PhotoQueryHelper list and jumps to the item.
 * The player built in onCreate is paused in onPause, resumed in onResume only when resumePlayback
 * is set, and released in onDestroy.
 */
package com.zalneren.cleanup.business.synthesize

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import album.synthesize.AlbumDetailClickAction
import album.synthesize.AlbumDetailSupplier
import album.synthesize.AlbumSynthesizeDetailAdapter
import app.compress.PlayerEventListener
import app.login.ui.ResourceUtils
import app.media.query.CompressMediaManager
import app.media.query.PhotoQueryHelper
import app.util5.AppUtils
import app.util6.Logger2
import app.util3.MediaUtils
import androidx.viewbinding.ViewBinding
import util.ViewUtils
import binding.AlbumSynthesizeDetailBinding as VideoPagerBinding
import com.google.common.collect.ImmutableList
import com.bumptech.glide.Glide
import com.evtaza.comm.base.ActivityView
import com.media.picker.bean.MediaInfo
import com.media.picker.bean.VideoMedia
import com.zalneren.cleanup.R
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.MediaItem

class AlbumSynthesizeDetailView : ActivityView() {

    /**
     * Created only for source type 6 and reused if onCreate runs again; it stays null otherwise.
     */
    var player: ExoPlayer? = null
    /**
     * Set once the listener and media item have been attached, which stops onCreate from adding
     * them a second time.
     */
    internal var playerListener: PlayerEventListener? = null
    var resumePlayback = false
    var currentIndex = 0
    var isVideoMode = false
    val mediaInfoLazy = lazy(AlbumDetailSupplier(this, 1))
    val sourceTypeLazy = lazy(AlbumDetailSupplier(this, 2))
    val viewBindingLazy = lazy(AlbumDetailSupplier(this, 3))

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Returns the lazily built binding, so this and every other access share one instance.
        return mViewBinding
    }

    /**
     * Null when the supplier has no item; for source type 6, onCreate then finishes the activity.
     */
    val mediaInfo: MediaInfo?
        get() = mediaInfoLazy.value as MediaInfo?

    val sourceType: Int
        get() = (sourceTypeLazy.value as Number).toInt()

    val mViewBinding: VideoPagerBinding
        get() = viewBindingLazy.value as VideoPagerBinding

    val binding: VideoPagerBinding
        get() = mViewBinding

    override fun onResume(owner: LifecycleOwner) {
        val p = player
        if (p != null && resumePlayback) {
            if (!p.isPlaying) {
                p.play()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        val p = player
        if (p != null) {
            if (p.isPlaying) {
                p.pause()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

        // Cards for source type 6 get 20 dp rounded corners, converted to pixels; other types stay
        // square.
        mViewBinding.cardView.radius =
            if (sourceType == 6) AppUtils.dipToFloatPx(
                20f
            ) else 0f
        if (sourceType == 6) {
            val mediaInfo = mediaInfoLazy.value as MediaInfo?
            if (mediaInfo != null) {
                // Inside this branch sourceType is 6, so isVideoMode is true and the later
                // isVideoMode checks pick the video strings and show the bottom area.
                isVideoMode = sourceType == 6
                mViewBinding.cardView.radius =
                    if (isVideoMode) AppUtils.dipToFloatPx(
                        20f
                    ) else 0f
                Glide.with(getActivity()).load(mediaInfo.uri).into(mViewBinding.avatarImage)

                if (player == null) {
                    val remoteViewAnchor: ExoPlayer = Logger2.createPlayer(getActivity())
                    // 1 is Player.REPEAT_MODE_ONE, so the single item loops.
                    remoteViewAnchor.setRepeatMode(1)
                    player = remoteViewAnchor
                }
                val remoteViewAnchor1 = player
                // Attach the listener and media only once per player
                if (remoteViewAnchor1 != null && playerListener == null) {
                    playerListener = PlayerEventListener(
                        1,
                        this,
                        remoteViewAnchor1
                    )
                    remoteViewAnchor1.addListener(playerListener!!)
                    mViewBinding.playerView.player = remoteViewAnchor1
                    val mediaItem: MediaItem = MediaItem.fromUri(mediaInfo.uri)
                    // The item is inserted at index 0 of the empty playlist; with playWhenReady
                    // set, prepare() starts playback as soon as the player is ready.
                    remoteViewAnchor1.addMediaItems(
                        0,
                        ImmutableList.of(mediaItem)
                    )
                    remoteViewAnchor1.setPlayWhenReady(true)
                    remoteViewAnchor1.prepare()
                }
                mViewBinding.previewViewPager.setVisibility(View.GONE)
                mViewBinding.synthesizeDetailBottomArea.setVisibility(if (isVideoMode) View.VISIBLE else View.GONE)
                mViewBinding.durationText.setText(
                    ResourceUtils.getString(
                        if (isVideoMode) R.string.string_video_delete else R.string.string_photo_delete
                    )
                )

                val size = if (mediaInfo != null) mediaInfo.size else 0L
                mViewBinding.countText.setText(MediaUtils.formatFileSize(size))
                if (mediaInfo is VideoMedia) {
                    // The compress button shows only for videos that CompressMediaManager accepts
                    // as compressible.
                    mViewBinding.synthesizeDetailCompress.setVisibility(if (CompressMediaManager.isCompressible(mediaInfo)) View.VISIBLE else View.GONE)
                    mViewBinding.titleText.setText(
                        ResourceUtils.getString(
                            if (isVideoMode) R.string.string_video_compress else R.string.string_photo_compress
                        )
                    )
                    // Estimated size range after compression
                    val minSize = (size * 0.2).toLong()
                    // For a 10,000,000-byte video, this shows the formatted sizes of 2,000,000 and
                    // 8,000,000 bytes, that is 20% to 80% of the original.
                    val subText =
                        MediaUtils.formatFileSize(minSize) + "-" + MediaUtils.formatFileSize(
                            (size * 0.8).toLong()
                        )
                    mViewBinding.subtitleText.setText(subText)
                }

            } else {
                // Without a media item there is nothing to show, so the page closes.
                getActivity().finish()
            }
        } else {
            mViewBinding.previewViewPager.setVisibility(View.VISIBLE)
            val pagerAdapter = AlbumSynthesizeDetailAdapter()
            // Starts empty and only types 7 and 5 replace it, so any other type shows an empty
            // pager.
            pagerAdapter.items = ArrayList()
            pagerAdapter.activity = getActivity()
            if (sourceType == 7) {
                pagerAdapter.items = PhotoQueryHelper.similarGroups
            } else if (sourceType == 5) {
                pagerAdapter.items = PhotoQueryHelper.failedPaths
            }
            mViewBinding.previewViewPager.setAdapter(pagerAdapter)
            // indexOf compares with equals and gives -1 when the selected item is not in the list.
            val index = pagerAdapter.items.indexOf(mediaInfoLazy.value as MediaInfo?)
            mViewBinding.previewViewPager.setCurrentItem(index, false)
        }
        // The three buttons share the AlbumDetailClickAction class and are told apart by the codes
        // 0, 1 and 2.
        ViewUtils.setOnClick(
            mViewBinding.ivBack,
            AlbumDetailClickAction(this, 0)
        )
        ViewUtils.setOnClick(
            mViewBinding.synthesizeDetailDelete,
            AlbumDetailClickAction(this, 1)
        )
        ViewUtils.setOnClick(
            mViewBinding.synthesizeDetailCompress,
            AlbumDetailClickAction(this, 2)
        )


    }

    override fun onDestroy(owner: LifecycleOwner) {
        val p = player
        if (p != null) {
            if (p.isPlaying) {
                p.pause()
                p.stop()
            }
            // Removing the listener before release() keeps PlayerEventListener from getting
            // further callbacks from this player.
            playerListener?.let { p.removeListener(it) }
            p.release()
        }
    }

}
