/*
 * Video variant of the detail pager that pairs a VideoDetailAdapter over MediaLoader.mediaItems
 * with one ExoPlayer whose playlist mirrors that list index for index. The player is created once
 * and prepared, paused, at the start item. showPosition detaches the player from the previous
 * page, stops it and restores that page's cover, then posts further work for the new position. The
 * lifecycle callbacks pause the player, resume it unless pausedByUser is set, and release it on
 * destroy.
 */
package com.zalneren.cleanup.business.detail

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.log.AppLog2
import app.media.preview.VideoDetailAdapter
import app.media.preview.VideoPlayerListener
import app.media.query.MediaLoader
import app.runner.DispatchRunnable
import app.ui.task.ActionRunnable
import app.util6.Logger2
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.google.common.collect.ImmutableList

class VideoMediaDetailView:BaseMediaDetailView() {
    var player: ExoPlayer? = null
    var playerListener: VideoPlayerListener?=null
    var pagerAdapter: VideoDetailAdapter?=null
    /**
     * Stays -1 until a page is recorded; showPosition compares against it and clears the holder at
     * that index.
     */
    var lastPosition: Int=-1
    var pausedByUser: Boolean = false
    val mainHandler = Handler(Looper.getMainLooper())
    var isPrepared = false
    var isPlaying = false
    var currentIndex = 0
    var pendingPlay = false
    var seekCount = 0
    val pageSelectTask = ActionRunnable(4, this)
    override fun onFragmentViewCreated(owner: LifecycleOwner) {
        super.onFragmentViewCreated(owner)
        // The pager is set up once per instance, as in the image variant.
        if(pagerAdapter==null){
            val mediaItems = MediaLoader.mediaItems
            pagerAdapter= VideoDetailAdapter(mediaItems)
            binding?.viewPager?.adapter=pagerAdapter
            if(mediaItems.size>0){
                binding?.viewPager?.setCurrentItem(MediaDetailActivity.getStartPosition(), false)
                currentMedia =mediaItems[MediaDetailActivity.getStartPosition()]
                updateSelection()
            }
        }
        if (player == null) {
            val context = data().context
            if(context!=null){
                val controller = Logger2.createPlayer(context)
                // repeat the current item
                controller.repeatMode = 1
                player = controller
            }
        }
        player?.let {
            // The listener doubles as a once-only guard, so the playlist is built and prepared a
            // single time.
            if (playerListener==null){
                playerListener= VideoPlayerListener(this, 0)
                it.addListener(playerListener!!)
                // Adding each item at its own index keeps the playlist index equal to the list
                // index, so a pager position can serve as the player's item index.
                MediaLoader.mediaItems.forEachIndexed { index, mediaObj ->
                    val mediaItem = MediaItem.fromUri(mediaObj.uri)
                    var mMediaItems = ImmutableList.of(mediaItem)
                    it.addMediaItems(index, mMediaItems)
                }
                // Starts at the beginning of the start item; with playWhenReady false, prepare
                // loads it without playing.
                it.seekTo(MediaDetailActivity.getStartPosition(),0)
                it.playWhenReady = false
                it.prepare()
            }
        }
    }

    override fun showPosition(position: Int) {
        super.showPosition(position)
        AppLog2.log(classSimpleName,"onPageSelected position:$position")
        // Reselecting the same page has still synced the selection through super, but leaves
        // playback alone.
        if(lastPosition==position){
            return
        }
        pagerAdapter?.findHolderAt(lastPosition)?.let {
            player?.let { controller ->
                it.playerView.player=null
                controller.stop()
                it.coverImage.alpha = 1f
                it.playerView.alpha = 0f
            }
        }
        binding?.viewPager?.postOnAnimation(DispatchRunnable(position, 7, this))
    }
    override fun onDestroy(owner: LifecycleOwner) {
        player?.let{
            // Pauses and stops only when playing, but release always runs, after which the player
            // cannot be reused.
            if (it.isPlaying) {
                it.pause()
                it.stop()
            }
            it.release()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        player?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        player?.let {
            // Resumes only if playback is not already running and the user has not paused it.
            if (!pausedByUser && !it.isPlaying) {
                it.play()
            }
        }
    }

}
