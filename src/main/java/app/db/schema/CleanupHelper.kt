package app.db.schema

import D0.G_2
import D0.r_2
import G2.l_2
import I2.E_2
import P2.A_2
import S2.a_2
import V.v_2

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.t0_2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalneren.cleanup.business.detail.retain.RetainDetailView
import com.zalneren.cleanup.db.entity.SavePicEntity

import j.d_2

import androidx.media3.common.MediaItem

import j4.O_2

import java.io.ByteArrayOutputStream

import l1.b_2
import l1.f_2

import app.retain.list.MediaItemCallback
import app.retain.ui.GroupPagerHolder
import app.retain.ui.ImageItemHolder
import app.retain.ui.MediaListener
import app.retain.ui.RetainDetailViewModel
import app.retain.ui.VideoItemHolder

import media.clock.s_2
import media.clock.w_2

import o1.c_2

import q0.l0_2

import v0.y_2

/**
 * One class serves several unrelated roles; what b holds and what a means depend on the
 * constructor used, so each method assumes the matching setup.
 */
class CleanupHelper : y_2, G_2, a_2, v_2, t0_2, MediaItemCallback, MediaListener {
    @JvmField
    var b: Any? = null
    @JvmField
    var a: Int = 0

    constructor()

    /**
     * Kind 3 builds a varint reader with a zero offset, and kind 5 builds a JPEG encoder at
     * quality 100. Any other kind builds an empty long list with capacity 32.
     */
    constructor(kind: Int) {
        this.b = when (kind) {
            3 -> s_2(8)
            5 -> Bitmap.CompressFormat.JPEG
            else -> LongArray(32)
        }
        a = when(kind) {
            3 -> 0
            5 -> 100
            else -> 0
        }
    }

    constructor(value: Int, target: Any?) {
        this.b = target
        this.a = value
    }

    fun appendLong(l:Long){
        // a is the count of stored values. When the array is full its capacity doubles; for
        // example, the 33rd value grows it from 32 to 64.
        if (a == (b as LongArray).size) {
            b = (b as LongArray).copyOf(a * 2)
        }
        (b as LongArray)[a++] = l
    }
    fun getLongAt(i: Int): Long {
        // The bound is the count a, not the array length, so spare capacity past the last appended
        // value cannot be read.
        if (i < 0 || i >= a) {
            throw IndexOutOfBoundsException(A6.f_2.o("Invalid index ", i, ", size is ").append(a).toString())
        }
        return (b as LongArray)[i]
    }

    // The position of the first set bit in the leading byte gives the number of bytes that follow.
    fun readVarint(r: r_2):Long{
        r.a(0, 1, (b as s_2).a)
        val v = (b as s_2).a[0].toInt() and 0xFF
        // A zero leading byte has no set bit to mark a length, so Long.MIN_VALUE is returned as a
        // sentinel and the offset is not advanced.
        if (v == 0) return Long.MIN_VALUE
        var mask = 0x80
        var len = 0
        // Each clear high bit adds one trailing byte. For example, 0x41 stops at mask 0x40, giving
        // len 1.
        while ((v and mask) == 0) { mask = mask shr 1; len++ }
        // This clears the marker bit. For example, bytes 0x41 0x23 give 0x01, then (0x01 shl 8) +
        // 0x23 = 291.
        var value = v and mask.inv()
        r.a(1, len,( b as s_2).a)
        for (i in 0 until len) value = (value shl 8) + ((b as s_2).a[i + 1].toInt() and 0xFF)
        // a tracks the total bytes consumed, counting the leading byte plus len.
        a += (len + 1)
        return value.toLong()
    }

    override fun B(): Boolean {
        return true
    }

    override fun u(feature: String, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    override fun p(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    /**
     * The codec list is built on first use from the kind held in a, and it is shared with q(). An
     * index must be below q().
     */
    override fun d(index: Int): MediaCodecInfo? {
        if (b == null) {
            b = MediaCodecList(a).codecInfos
        }
        return (b as Array<MediaCodecInfo>)[index]
    }

    override fun q(): Int {
        if (b == null) {
            b = MediaCodecList(a).codecInfos
        }
        return (b as Array<MediaCodecInfo>).size
    }

    override fun a(view: View): Boolean {
        (b as BottomSheetBehavior<*>).I(a)
        return true
    }

    /**
     * a == 0 measures horizontally and any other value measures vertically. The start edge
     * excludes the decoration inset and the margin.
     */
    override fun g(view: View): Int {
        return when(a){
            0 -> {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                (b as RecyclerView.LayoutManager).javaClass
                val decorParams = view.layoutParams as RecyclerView.LayoutParams
                view.left - decorParams.b.left - layoutParams.leftMargin
            }
            else -> {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                (b as RecyclerView.LayoutManager).javaClass
                val decorParams = view.layoutParams as RecyclerView.LayoutParams
                view.top - decorParams.b.top - layoutParams.topMargin
            }
        }
    }

    /**
     * The end edge adds the decoration inset and the margin, mirroring g().
     */
    override fun e(view: View): Int {
        return when(a){
            0 -> {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                (b as RecyclerView.LayoutManager).javaClass
                val decorParams = view.layoutParams as RecyclerView.LayoutParams
                view.right + decorParams.b.right + layoutParams.rightMargin
            }
            else -> {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                (b as RecyclerView.LayoutManager).javaClass
                val decorParams = view.layoutParams as RecyclerView.LayoutParams
                view.bottom + decorParams.b.bottom + layoutParams.bottomMargin
            }
        }
    }

    override fun f(bitmapResource: E_2, options: l_2): E_2 {
        val baos = ByteArrayOutputStream()
        (bitmapResource.c() as Bitmap).compress(b as Bitmap.CompressFormat, a, baos)
        bitmapResource.h()
        return A_2(baos.toByteArray())
    }

    override fun bindMedia(media: SavePicEntity, item: RecyclerView.ViewHolder) {
        // 0 forwards image items and 1 forwards video items to the pager listener. Any other value
        // treats b as the detail view.
        when(a){
            0 -> {
                val holder = item as ImageItemHolder
                (b as GroupPagerHolder).listener?.bindMedia(media, holder)
            }
            1 -> {
                val holder = item as VideoItemHolder
                (b as GroupPagerHolder).listener?.bindMedia(media, holder)
            }
            else -> {
                val view = b as RetainDetailView
                if (view.itemAdapter == item) {
                    // Tapping the current video toggles playback.
                    val viewModel = view.getViewModel() as RetainDetailViewModel?
                    viewModel?.requests?.let {
                            if (it.g()) it.h() else it.i()
                    }
                } else {
                    // The previous item falls back to its thumbnail and loses the player before
                    // another item can take it.
                    view.itemAdapter?.let {
                        it.getThumbnail().setAlpha(1f)
                        it.getPlayerView().setAlpha(0f)
                        it.getPlayerView().setPlayer(null)
                        val viewModel = view.getViewModel() as RetainDetailViewModel?
                        viewModel?.requests?.s()
                    }
                    // Only a video becomes the current item. For other items the previous entry
                    // stays in itemAdapter, detached.
                    if (item is VideoItemHolder) {
                        view.itemAdapter = item
                        val viewModel = view.getViewModel() as RetainDetailViewModel?
                        viewModel?.requests?.s()

                        view.itemAdapter?.getPlayerView()?.setAlpha(1f)
                        view.itemAdapter?.getPlayerView()?.setPlayer(
                            (view.getViewModel() as RetainDetailViewModel?)?.requests
                        )

                        val viewModel2 = view.getViewModel() as RetainDetailViewModel?
                        if (viewModel2 != null) {
                            val player = viewModel2.requests!!
                            // Playback pauses before the queue is cleared.
                            if (player.g()) player.h()
                            player.l0()
                            // Drop every queued item before queueing the selected one.
                            val mediaSources = player.o
                            val size = mediaSources.size
                            // This always equals size, so the removed range covers the whole
                            // queue. An empty queue skips removal.
                            val correctedIndex = Math.min(Int.MAX_VALUE, size)
                            if (size > 0 && correctedIndex != 0) {
                                val oldPlaybackInfo = player.i0
                                val currentWindowIndex = player.F(oldPlaybackInfo)
                                val positionMs = player.w(oldPlaybackInfo)
                                val numberOfWindowsRemoved = mediaSources.size
                                player.H++
                                player.U(correctedIndex)

                                val newTimeline = l0_2(mediaSources, player.L)

                                val newPlaybackInfo = player.O(
                                    oldPlaybackInfo,
                                    newTimeline,
                                    player.H(oldPlaybackInfo.a, newTimeline, currentWindowIndex, positionMs)
                                )
                                val playbackState = newPlaybackInfo.e

                                // If the whole queue was removed while not in state 1 or 4 and the
                                // current index falls past the new timeline, the state is forced
                                // to 4.
                                val newPlaybackInfo2 = if (playbackState != 1
                                    && playbackState != 4
                                    && correctedIndex > 0
                                    && correctedIndex == numberOfWindowsRemoved
                                    && currentWindowIndex >= newPlaybackInfo.a.p()
                                ) newPlaybackInfo.g(4) else newPlaybackInfo

                                val callback = player.L
                                val ih = player.k.h
                                ih.javaClass
                                val m = w_2.b()
                                // Message 20 with range 0..correctedIndex makes the handler side
                                // drop the same range that was removed here.
                                m.a = ih.a.obtainMessage(20, 0, correctedIndex, callback)
                                m.b()

                                player.i0(
                                    newPlaybackInfo2,
                                    0,
                                    !newPlaybackInfo2.b.a.equals(player.i0.b.a),
                                    4,
                                    player.C(newPlaybackInfo2),
                                    -1,
                                    false
                                )
                            }
                            // Index Int.MAX_VALUE appends at the end, so after clearing the
                            // selected media is the only queued item.
                            player.p(Int.MAX_VALUE, O_2.o(MediaItem.fromUri(media.uri)))
                            player.Z(true)
                            player.R()
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun validateSchema(db: c_2): d_2 {
            // The map capacities match the column counts, 8 here and 7 for t_save_data.
            val columnsPic = HashMap<String, b_2>(8)
            columnsPic.put("p_id", b_2(1, 1, "p_id", "INTEGER", null, true))
            columnsPic.put("p_uri", b_2(0, 1, "p_uri", "TEXT", null, false))
            columnsPic.put("p_size", b_2(0, 1, "p_size", "INTEGER", null, true))
            columnsPic.put("p_hash", b_2(0, 1, "p_hash", "TEXT", null, false))
            columnsPic.put("p_data", b_2(0, 1, "p_data", "TEXT", null, false))
            columnsPic.put("type", b_2(0, 1, "type", "INTEGER", null, true))
            columnsPic.put("state", b_2(0, 1, "state", "INTEGER", null, true))
            columnsPic.put("time", b_2(0, 1, "time", "INTEGER", null, true))
            val infoPic = f_2("t_data", columnsPic, HashSet<Any>(0), HashSet<Any>(0))
            val currentInfoPic = f_2.a(db, "t_data")
            if (infoPic != currentInfoPic) {
                return d_2(
                    false,
                    "t_data(com.zalneren.cleanup.db.entity.PicEntity).\n Expected:\n" + infoPic + "\n Found:\n" + currentInfoPic
                )
            }
            val columnsSave = HashMap<String, b_2>(7)
            columnsSave.put("p_id", b_2(1, 1, "p_id", "INTEGER", null, true))
            columnsSave.put("p_uri", b_2(0, 1, "p_uri", "TEXT", null, false))
            columnsSave.put("p_size", b_2(0, 1, "p_size", "INTEGER", null, true))
            columnsSave.put("type", b_2(0, 1, "type", "INTEGER", null, true))
            columnsSave.put("time", b_2(0, 1, "time", "INTEGER", null, true))
            columnsSave.put("p_group", b_2(0, 1, "p_group", "INTEGER", null, true))
            columnsSave.put("isSelected", b_2(0, 1, "isSelected", "INTEGER", null, true))
            val infoSave = f_2("t_save_data", columnsSave, HashSet<Any>(0), HashSet<Any>(0))
            val currentInfoSave = f_2.a(db, "t_save_data")
            if (infoSave != currentInfoSave) {
                return d_2(
                    false,
                    "t_save_data(com.zalneren.cleanup.db.entity.SavePicEntity).\n Expected:\n" + infoSave + "\n Found:\n" + currentInfoSave
                )
            }
            val columnsVideo = HashMap<String, b_2>(8)
            columnsVideo.put("v_id", b_2(1, 1, "v_id", "INTEGER", null, true))
            columnsVideo.put("v_uri", b_2(0, 1, "v_uri", "TEXT", null, false))
            columnsVideo.put("v_size", b_2(0, 1, "v_size", "INTEGER", null, true))
            columnsVideo.put("p_hash", b_2(0, 1, "p_hash", "TEXT", null, false))
            columnsVideo.put("p_data", b_2(0, 1, "p_data", "TEXT", null, false))
            columnsVideo.put("index", b_2(0, 1, "index", "INTEGER", null, true))
            columnsVideo.put("state", b_2(0, 1, "state", "INTEGER", null, true))
            columnsVideo.put("time", b_2(0, 1, "time", "INTEGER", null, true))
            val infoVideo = f_2("t_v_data", columnsVideo, HashSet<Any>(0), HashSet<Any>(0))
            val currentInfoVideo = f_2.a(db, "t_v_data")
            if (infoVideo != currentInfoVideo) {
                return d_2(
                    false,
                    "t_v_data(com.zalneren.cleanup.db.entity.VideoEntity).\n Expected:\n" + infoVideo + "\n Found:\n" + currentInfoVideo
                )
            }
            return d_2(true, null)
        }
    }
}
