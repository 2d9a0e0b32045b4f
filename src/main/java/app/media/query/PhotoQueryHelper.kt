/*
 * Collects device images and the stored hash rows needed to compare them, and keeps the shared
 * scan state for that work in one singleton. queryImages reads MediaStore rows into ImageMedia,
 * drops missing files and any uri-plus-size key already in knownKeys, then sorts. groupByTime
 * splits that sorted list into day runs, and countGroupSizes logs their sizes. queryPhotosOnDay
 * reads the t_data rows for the first photo's day, buildUriSizeMap indexes them by the same
 * uri-plus-size key, and buildPicEntity makes new rows in that shape. progressPercent turns the
 * shared counters and scanning flags into a percentage.
 */
package app.media.query

import android.content.ContentResolver
import android.content.ContentUris
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import kotlinx.coroutines.Job
import app.util6.CursorUtils
import app.database.AppDatabaseHolder
import app.util5.AppUtils
import app.dbquery.DbUtils
import app.log.AppLog2
import app.util.ThumbnailLoader
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.db.entity.PicEntity
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

object PhotoQueryHelper {

    /**
     * Collections.synchronizedList wraps these lists, so each single call locks the list, but
     * iterating one still needs a synchronized block on it.
     */
    val pendingPhotos = Collections.synchronizedList(mutableListOf<MutableList<MediaInfo>>())
    val pendingVideos = Collections.synchronizedList(mutableListOf<MutableList<MediaInfo>>())
    val similarGroups = Collections.synchronizedList(mutableListOf<MediaInfo>())
    val failedPaths = Collections.synchronizedList(mutableListOf<MediaInfo>())
    val deletedPaths = Collections.synchronizedList(mutableListOf<MutableList<MediaInfo>>())
    var progressListener: Job? = null

    /**
     * Volatile so that progressPercent sees a change made on another thread; while this flag is
     * false, progressPercent reports 100 for the photo types.
     */
    @Volatile
    var photoScanning: Boolean = false

    @Volatile
    var videoScanning: Boolean = false

    /**
     * Unlike the wrapped lists above, these fields and knownKeys are plain collections and
     * counters with no locking of their own.
     */
    var cachedMedia = mutableListOf<ImageMedia>()
    var totalPhotos: Int = 0
    var processedPhotos: Int = 0
    var totalVideos: Int = 0
    var processedVideos: Int = 0
    var photoGroups: MutableList<ImageMedia> = mutableListOf()
    val scannedPaths = Collections.synchronizedList(mutableListOf<MediaInfo>())
    val excludedMedia = ArrayList<ImageMedia>()
    /**
     * Each key is a uri string followed directly by a size, the same form buildUriSizeMap builds;
     * queryImages drops any image whose key is present here.
     */
    val knownKeys = HashSet<String>()
    /**
     * Both the MediaStore query and ContentUris.withAppendedId use this one uri, so each item uri
     * built in queryImages sits under the collection that was queried.
     */
    @JvmStatic val imageContentUri: Uri = if (Build.VERSION.SDK_INT >= 29) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Returns a square bitmap of size by size pixels on API 29 and later; older devices get the
     * MINI_KIND thumbnail, scaled through ImageSimilarity.scaleBitmap with size as the target.
     * Only IOException becomes null; other exceptions reach the caller.
     */
    fun loadThumbnail(resolver: ContentResolver, media: ImageMedia, size: Int): Bitmap? {
        return try {
            if (Build.VERSION.SDK_INT >= 29) {
                ThumbnailLoader.loadThumbnail(resolver, media.uri, Size(size, size))
            } else {
                @Suppress("DEPRECATION")
                ImageSimilarity.scaleBitmap(
                    MediaStore.Images.Thumbnails.getThumbnail(resolver, media.id, MediaStore.Images.Thumbnails.MINI_KIND, null),
                    size.toFloat()
                )
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * photos must not be empty. Only photos[0] picks the day, so the rows returned are those of
     * the given type whose time falls in that one day, whatever dates the other photos have.
     */
    fun queryPhotosOnDay(photos: List<ImageMedia>, type: Int): ArrayList<PicEntity> {
        val startOfDay = MediaUtils.startOfDay(photos[0].addDate)
        val dao = AppDatabaseHolder.picDao()
        val stmt = RoomSQLiteQuery.acquire("select * from t_data where time >= ? and time <= ? and type = ?", 3)
        stmt.bindLong(1, startOfDay)
        // The upper bound is 86,399,999 ms past the day start, and both bounds are inclusive, so
        // the window ends one millisecond before the next day; a start of 0 gives 0..86399999.
        stmt.bindLong(2, startOfDay + 86399999)
        stmt.bindLong(3, type.toLong())
        (dao.database as RoomDatabase).assertNotSuspendingTransaction()
        val cursor = DbUtils.query(dao.database as RoomDatabase, stmt)
        // The finally block closes the cursor and releases the pooled statement even when a column
        // is missing and getColumnIndexOrThrow throws.
        try {
            val colId = AppUtils.getColumnIndexOrThrow(cursor, "p_id")
            val colUri = AppUtils.getColumnIndexOrThrow(cursor, "p_uri")
            val colSize = AppUtils.getColumnIndexOrThrow(cursor, "p_size")
            val colHash = AppUtils.getColumnIndexOrThrow(cursor, "p_hash")
            val colData = AppUtils.getColumnIndexOrThrow(cursor, "p_data")
            val colType = AppUtils.getColumnIndexOrThrow(cursor, "type")
            val colState = AppUtils.getColumnIndexOrThrow(cursor, "state")
            val colTime = AppUtils.getColumnIndexOrThrow(cursor, "time")
            val result = ArrayList<PicEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = PicEntity()
                entity.id = cursor.getLong(colId)
                entity.uri = cursor.getString(colUri)
                entity.size = cursor.getInt(colSize)
                entity.hash = cursor.getString(colHash)
                entity.data = cursor.getString(colData)
                entity.type = cursor.getInt(colType)
                entity.state = cursor.getInt(colState)
                entity.time = cursor.getLong(colTime)
                result.add(entity)
            }
            return result
        } finally {
            cursor.close()
            stmt.release()
        }
    }

    /**
     * When two entities share a uri and size, the later one in the list replaces the earlier, so
     * the map holds one row per key.
     */
    fun buildUriSizeMap(entities: ArrayList<PicEntity>): HashMap<String, PicEntity> {
        val map = HashMap<String, PicEntity>()
        for (e in entities) {
            map[e.uri + e.size] = e
        }
        return map
    }

    /**
     * Maps each group index to its size, in index order; the running total is only logged. Groups
     * of sizes 3 and 5 give {0=3, 1=5}, and the log shows 8.
     */
    fun countGroupSizes(timeGroups: List<List<ImageMedia>>): LinkedHashMap<Int, Int> {
        val sizes = LinkedHashMap<Int, Int>()
        var total = 0
        for (i in timeGroups.indices) {
            AppLog2.log("QueryPhotoDataHelper", "dealSimilarAndOtherPhotos group $i size = ${timeGroups[i].size}")
            total += timeGroups[i].size
            sizes[i] = timeGroups[i].size
        }
        AppLog2.log("QueryPhotoDataHelper", "dealSimilarAndOtherPhotos timeGroup size = $total")
        return sizes
    }

    /**
     * Expects list to be non-empty and ordered newest first by addDate. A photo stays in the
     * current group while it is not earlier than the group's day start; the first earlier photo
     * closes the group and starts a new one from its own day. Photos on day 5, day 5 and day 3
     * give the groups [day5, day5] and [day3].
     */
    fun groupByTime(list: List<ImageMedia>): ArrayList<ArrayList<ImageMedia>> {
        val groups = ArrayList<ArrayList<ImageMedia>>()
        var current = ArrayList<ImageMedia>()
        var dayTime = MediaUtils.startOfDay(list[0].addDate)

        AppLog2.log("QueryPhotoDataHelper", "-------------")

        for (i in list.indices) {
            if (list[i].addDate >= dayTime) {
                current.add(list[i])
            } else {
                // Closed groups are copied because current is cleared and reused; the last group
                // is added without a copy because nothing changes it afterwards.
                val copy = ArrayList<ImageMedia>()
                copy.addAll(current)
                groups.add(copy)
                current.clear()
                current.add(list[i])
                dayTime = MediaUtils.startOfDay(list[i].addDate)
            }
        }

        if (current.size > 0) {
            groups.add(current)
            AppLog2.log("QueryPhotoDataHelper", "timeGroup size = ${groups.size}")
        }

        return groups
    }

    /**
     * selection and args go straight to the MediaStore query; a null cursor leaves the result
     * empty.
     */
    fun queryImages(resolver: ContentResolver, selection: String?, args: Array<String>?): ArrayList<ImageMedia> {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )
        val list = ArrayList<ImageMedia>()

        resolver.query(imageContentUri, projection, selection, args, null)?.use { cursor ->
            AppLog2.log("QueryPhotoDataHelper", "cursor count = ${cursor.count}")
            while (cursor.moveToNext()) {
                val path = CursorUtils.getString(cursor, MediaStore.Images.Media.DATA)
                // Rows whose file is missing are skipped before any other column is read.
                if (!MediaUtils.fileExists(path)) continue

                val id = CursorUtils.getLong(cursor, MediaStore.Images.Media._ID)
                var size = CursorUtils.getLong(cursor, MediaStore.Images.Media.SIZE)
                val displayName = CursorUtils.getString(cursor, MediaStore.Images.Media.DISPLAY_NAME)
                val folderName = CursorUtils.getString(cursor, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                // addDate comes from the file's last-modified value, not from the DATE_ADDED
                // column in the projection, and a stored size of 0 is replaced by the file's
                // length on disk.
                val addDate = MediaUtils.fileLastModified(path)
                if (size == 0L) size = File(path).length()
                val mimeType = CursorUtils.getString(cursor, MediaStore.Images.Media.MIME_TYPE)
                val width = CursorUtils.getInt(cursor, MediaStore.Images.Media.WIDTH)
                val height = CursorUtils.getInt(cursor, MediaStore.Images.Media.HEIGHT)

                list.add(ImageMedia().apply {
                    this.id = id
                    this.path = path
                    this.size = size
                    this.displayName = displayName
                    this.addDate = addDate
                    this.mimeType = mimeType
                    this.folderName = folderName
                    this.folderPath = File(path).parentFile?.absolutePath ?: ""
                    this.width = width
                    this.height = height
                    this.uri = ContentUris.withAppendedId(imageContentUri, id)
                })
            }
        }

        // Filtering runs after the cursor is closed and keys on the uri string plus size, so an
        // image whose size changed is kept even if its old key is known.
        list.removeAll { knownKeys.contains(it.uri.toString() + it.size) }

        if (list.size > 1) {
            // Sorting is skipped for zero or one item; groupByTime expects the result ordered
            // newest first.
            list.sortWith(MediaComparator(3))
        }

        return list
    }

    val lazyValue = lazy(ScopeFactory.SecondScope)

    /**
     * Builds a row in the shape queryPhotosOnDay reads: the hash is stored as a decimal string,
     * the size is narrowed with toInt, state is set to 1, and time is taken from addDate, so the
     * row falls in that photo's day window.
     */
    fun buildPicEntity(media: ImageMedia, type: Int, hash: Long, data: String?): PicEntity {
        val entity = PicEntity()
        entity.hash = hash.toString()
        entity.uri = media.uri.toString()
        entity.size = media.size.toInt()
        entity.state = 1
        entity.data = data
        entity.time = media.addDate
        entity.type = type
        return entity
    }

    /**
     * Types 2 and 7 read the photo counters and types 4 and 5 read the video counters. A finished
     * scan gives 100, a zero or negative total gives 0, and any other type gives 0. Division
     * truncates, so 1 of 3 processed gives 33 and 30 of 120 gives 25.
     */
    fun progressPercent(type: Int): Int {
        return when (type) {
            2, 7 -> if (!photoScanning) 100 else if (totalPhotos <= 0) 0 else processedPhotos * 100 / totalPhotos
            4, 5 -> if (!videoScanning) 100 else if (totalVideos <= 0) 0 else processedVideos * 100 / totalVideos
            else -> 0
        }
    }
}
