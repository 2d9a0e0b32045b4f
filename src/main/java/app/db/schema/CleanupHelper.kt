/*
 * Packs several unrelated helpers into one object, and the int `a` plus the untyped slot `b`
 * decide which one it acts as. The one-argument constructor picks a preset: kind 3 makes a
 * variable-length integer reader, kind 5 makes a JPEG bitmap transcoder, and any other kind makes
 * a growable long list. The two-argument constructor stores any target with an int, for the codec,
 * bottom-sheet, layout-edge and media-binding methods. Each method casts `b` to the one type it
 * needs, so calling a method that does not match how the instance was built throws
 * ClassCastException.
 */
package app.db.schema

import androidx.media3.extractor.ExtractorInput
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalneren.cleanup.business.detail.retain.RetainDetailView
import com.zalneren.cleanup.db.entity.SavePicEntity

import androidx.room.RoomOpenHelper.ValidationResult

import androidx.media3.common.MediaItem

import com.google.common.collect.ImmutableList

import java.io.ByteArrayOutputStream

import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo

import app.retain.ui.GroupPagerHolder
import app.retain.ui.ImageItemHolder
import app.retain.ui.MediaListener
import app.retain.ui.RetainDetailViewModel
import app.retain.ui.VideoItemHolder

import androidx.media3.common.util.ParsableByteArray

import androidx.sqlite.db.SupportSQLiteDatabase



class CleanupHelper : ResourceTranscoder<Bitmap, ByteArray>, MediaListener {
    /**
     * Payload whose type depends on the constructor: scratch buffer, compress format, long
     * storage, cached codec array, bottom sheet, layout manager or media view.
     */
    @JvmField
    var b: Any? = null
    /**
     * Read as a byte count, JPEG quality, list size, codec-list kind, sheet state or mode flag,
     * depending on how the instance was built.
     */
    @JvmField
    var a: Int = 0

    constructor()

    /**
     * For example, kind 5 gives JPEG at quality 100, and kind 3 gives an 8-byte buffer with a zero
     * byte count.
     */
    constructor(kind: Int) {
        this.b = when (kind) {
            3 -> ParsableByteArray(8)
            5 -> Bitmap.CompressFormat.JPEG
            else -> LongArray(32)
        }
        a = when(kind) {
            3 -> 0
            5 -> 100
            else -> 0
        }
    }

    /**
     * `b` may stay null here, which lets the codec methods fill it lazily with a codec list of
     * kind `value`.
     */
    constructor(value: Int, target: Any?) {
        this.b = target
        this.a = value
    }

    /**
     * When the array is full its capacity doubles, so the 33rd append on a 32-slot array copies it
     * into 64 slots.
     */
    fun appendLong(l:Long){
        if (a == (b as LongArray).size) {
            b = (b as LongArray).copyOf(a * 2)
        }
        (b as LongArray)[a++] = l
    }
    fun getLongAt(i: Int): Long {
        // The check is against the logical size `a`, not the array capacity, so spare slots left
        // over from growth cannot be read.
        if (i < 0 || i >= a) {
            throw IndexOutOfBoundsException(StringBuilder("Invalid index ").append(i).append(", size is ").append(a).toString())
        }
        return (b as LongArray)[i]
    }

    // The position of the first set bit in the leading byte gives the number of bytes that follow.
    fun readVarint(r: ExtractorInput):Long{
        // Only the leading byte is read first, because the remaining length is unknown until its
        // marker bit is found.
        r.readFully((b as ParsableByteArray).data, 0, 1)
        val v = (b as ParsableByteArray).data[0].toInt() and 0xFF
        // A zero byte has no marker bit, so no length can be derived; the sentinel is returned and
        // `a` stays unchanged.
        if (v == 0) return Long.MIN_VALUE
        var mask = 0x80
        var len = 0
        // For example, leading byte 0x41 fails the 0x80 test and matches 0x40, so len becomes 1;
        // 0x01 would give len 7, which still fits the 8-byte buffer.
        while ((v and mask) == 0) { mask = mask shr 1; len++ }
        // The marker bit is cleared, so 0x41 keeps only 0x01 as the high bits of the value.
        var value = (v and mask.inv()).toLong()
        r.readFully((b as ParsableByteArray).data, 1, len)
        // Each following byte is shifted in big-endian, so 0x41 then 0x23 gives 0x0123, which is
        // 291.
        for (i in 0 until len) value = (value shl 8) + ((b as ParsableByteArray).data[i + 1].toInt() and 0xFF)
        // The running total of consumed bytes grows by the marker byte plus the tail, which is 2
        // in the example above.
        a += (len + 1)
        return value
    }

    fun B(): Boolean {
        return true
    }

    /**
     * Only the feature name is checked; `mimeType` is ignored.
     */
    fun u(feature: String, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    fun p(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    /**
     * The codec array is fetched once and cached in `b`, so `d` and `q` share one snapshot and
     * either may be called first; an index outside the array throws.
     */
    fun d(index: Int): MediaCodecInfo? {
        if (b == null) {
            b = MediaCodecList(a).codecInfos
        }
        return (b as Array<MediaCodecInfo>)[index]
    }

    fun q(): Int {
        if (b == null) {
            b = MediaCodecList(a).codecInfos
        }
        return (b as Array<MediaCodecInfo>).size
    }

    /**
     * The view is ignored, and the stored state `a` is pushed to the bottom sheet each time.
     */
    fun a(view: View): Boolean {
        (b as BottomSheetBehavior<*>).setState(a)
        return true
    }

    /**
     * Gives the item's start edge including its margin: when `a` is 0 it uses left, otherwise top.
     * A decorated left of 40 with margin 8 gives 32. The view must carry RecyclerView layout
     * params, or the cast throws.
     */
    fun g(view: View): Int {
        return when(a){
            0 -> {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                (b as RecyclerView.LayoutManager).javaClass
                val decorParams = view.layoutParams as RecyclerView.LayoutParams
                (b as RecyclerView.LayoutManager).getDecoratedLeft(view) - layoutParams.leftMargin
            }
            else -> {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                (b as RecyclerView.LayoutManager).javaClass
                val decorParams = view.layoutParams as RecyclerView.LayoutParams
                (b as RecyclerView.LayoutManager).getDecoratedTop(view) - layoutParams.topMargin
            }
        }
    }

    /**
     * Gives the matching end edge plus its margin, so a decorated right of 200 with margin 8 gives
     * 208, and `e - g` is the full extent, 176.
     */
    fun e(view: View): Int {
        return when(a){
            0 -> {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                (b as RecyclerView.LayoutManager).javaClass
                val decorParams = view.layoutParams as RecyclerView.LayoutParams
                (b as RecyclerView.LayoutManager).getDecoratedRight(view) + layoutParams.rightMargin
            }
            else -> {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                (b as RecyclerView.LayoutManager).javaClass
                val decorParams = view.layoutParams as RecyclerView.LayoutParams
                (b as RecyclerView.LayoutManager).getDecoratedBottom(view) + layoutParams.bottomMargin
            }
        }
    }

    override fun transcode(bitmapResource: Resource<Bitmap>, options: Options): Resource<ByteArray> {
        val baos = ByteArrayOutputStream()
        // The stored format and quality come from the kind-5 constructor, and `options` is not
        // consulted.
        bitmapResource.get().compress(b as Bitmap.CompressFormat, a, baos)
        // The bitmap is recycled only after compression has copied its pixels into the stream.
        bitmapResource.recycle()
        return BytesResource(baos.toByteArray())
    }

    override fun bindMedia(media: SavePicEntity, item: RecyclerView.ViewHolder) {
        // Mode 0 forwards image holders and mode 1 forwards video holders to the pager's listener,
        // which does nothing if it is null; any other mode drives inline playback in the detail
        // view.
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
                // `itemAdapter` holds the video holder that currently owns the player.
                if (view.itemAdapter == item) {
                    // Tapping the current video toggles playback.
                    val viewModel = view.getViewModel() as RetainDetailViewModel?
                    viewModel?.requests?.let {
                            if (it.isPlaying) it.pause() else it.play()
                    }
                } else {
                    // The previous holder gets its thumbnail back and releases the player before
                    // anything new is attached.
                    view.itemAdapter?.let {
                        it.getThumbnail().setAlpha(1f)
                        it.getPlayerView().setAlpha(0f)
                        it.getPlayerView().setPlayer(null)
                        val viewModel = view.getViewModel() as RetainDetailViewModel?
                        viewModel?.requests?.stop()
                    }
                    // Only video holders become the current holder; for other items the old one is
                    // just torn down.
                    if (item is VideoItemHolder) {
                        view.itemAdapter = item
                        val viewModel = view.getViewModel() as RetainDetailViewModel?
                        viewModel?.requests?.stop()

                        view.itemAdapter?.getPlayerView()?.setAlpha(1f)
                        view.itemAdapter?.getPlayerView()?.setPlayer(
                            (view.getViewModel() as RetainDetailViewModel?)?.requests
                        )

                        val viewModel2 = view.getViewModel() as RetainDetailViewModel?
                        if (viewModel2 != null) {
                            // This throws if the view model has no player.
                            val player = viewModel2.requests!!
                            if (player.isPlaying) player.pause()
                            // Drop every queued item before queueing the selected one.
                            player.removeMediaItems(0, Int.MAX_VALUE)
                            // Inserting at Int.MAX_VALUE appends, since Media3 clamps the index to
                            // the playlist size.
                            player.addMediaItems(Int.MAX_VALUE, ImmutableList.of(MediaItem.fromUri(media.uri)))
                            // `playWhenReady` is set before `prepare` so playback starts as soon
                            // as the media is ready.
                            player.playWhenReady = true
                            player.prepare()
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun validateSchema(db: SupportSQLiteDatabase): ValidationResult {
            // Builds the expected layout of each table and compares it with what `TableInfo.read`
            // finds in the database, checking t_data, then t_save_data, then t_v_data. It returns
            // at the first mismatch with both descriptions in the message, and reports success
            // with a null message only when all three tables match.
            val columnsPic = HashMap<String, Column>(8)
            // The Column arguments are name, SQL type, not-null, primary-key position, default
            // value and creation source, so position 1 makes p_id the sole primary key.
            columnsPic.put("p_id", Column("p_id", "INTEGER", true, 1, null, 1))
            columnsPic.put("p_uri", Column("p_uri", "TEXT", false, 0, null, 1))
            columnsPic.put("p_size", Column("p_size", "INTEGER", true, 0, null, 1))
            columnsPic.put("p_hash", Column("p_hash", "TEXT", false, 0, null, 1))
            columnsPic.put("p_data", Column("p_data", "TEXT", false, 0, null, 1))
            columnsPic.put("type", Column("type", "INTEGER", true, 0, null, 1))
            columnsPic.put("state", Column("state", "INTEGER", true, 0, null, 1))
            columnsPic.put("time", Column("time", "INTEGER", true, 0, null, 1))
            val infoPic = TableInfo("t_data", columnsPic, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
            val currentInfoPic = TableInfo.read(db, "t_data")
            if (infoPic != currentInfoPic) {
                return ValidationResult(
                    false,
                    "t_data(com.zalneren.cleanup.db.entity.PicEntity).\n Expected:\n" + infoPic + "\n Found:\n" + currentInfoPic
                )
            }
            val columnsSave = HashMap<String, Column>(7)
            columnsSave.put("p_id", Column("p_id", "INTEGER", true, 1, null, 1))
            columnsSave.put("p_uri", Column("p_uri", "TEXT", false, 0, null, 1))
            columnsSave.put("p_size", Column("p_size", "INTEGER", true, 0, null, 1))
            columnsSave.put("type", Column("type", "INTEGER", true, 0, null, 1))
            columnsSave.put("time", Column("time", "INTEGER", true, 0, null, 1))
            columnsSave.put("p_group", Column("p_group", "INTEGER", true, 0, null, 1))
            columnsSave.put("isSelected", Column("isSelected", "INTEGER", true, 0, null, 1))
            val infoSave = TableInfo("t_save_data", columnsSave, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
            val currentInfoSave = TableInfo.read(db, "t_save_data")
            if (infoSave != currentInfoSave) {
                return ValidationResult(
                    false,
                    "t_save_data(com.zalneren.cleanup.db.entity.SavePicEntity).\n Expected:\n" + infoSave + "\n Found:\n" + currentInfoSave
                )
            }
            val columnsVideo = HashMap<String, Column>(8)
            columnsVideo.put("v_id", Column("v_id", "INTEGER", true, 1, null, 1))
            columnsVideo.put("v_uri", Column("v_uri", "TEXT", false, 0, null, 1))
            columnsVideo.put("v_size", Column("v_size", "INTEGER", true, 0, null, 1))
            columnsVideo.put("p_hash", Column("p_hash", "TEXT", false, 0, null, 1))
            columnsVideo.put("p_data", Column("p_data", "TEXT", false, 0, null, 1))
            columnsVideo.put("index", Column("index", "INTEGER", true, 0, null, 1))
            columnsVideo.put("state", Column("state", "INTEGER", true, 0, null, 1))
            columnsVideo.put("time", Column("time", "INTEGER", true, 0, null, 1))
            val infoVideo = TableInfo("t_v_data", columnsVideo, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
            val currentInfoVideo = TableInfo.read(db, "t_v_data")
            if (infoVideo != currentInfoVideo) {
                return ValidationResult(
                    false,
                    "t_v_data(com.zalneren.cleanup.db.entity.VideoEntity).\n Expected:\n" + infoVideo + "\n Found:\n" + currentInfoVideo
                )
            }
            return ValidationResult(true, null)
        }
    }
}
