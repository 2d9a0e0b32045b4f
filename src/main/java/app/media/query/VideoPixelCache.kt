/*
 * Holds process-wide shared state for scanning videos and storing their pixel data. contentUri
 * uses the volume-named MediaStore URI from API 29 and the fixed external URI below it.
 * getProgress turns the running flag and the two counters into a percentage. savePixelList writes
 * each pixel array of one video to its own cache text file, then inserts one row per array into
 * the video table in a single Room transaction.
 */
package app.media.query

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.Job
import app.database.AppDatabaseHolder
import app.log.AppLog2
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.db.AppDatabase
import com.zalneren.cleanup.db.entity.VideoEntity
import androidx.room.RoomDatabase
import database.helper.EntityInsertIdAdapter
import java.util.Collections

object VideoPixelCache {
    val contentUri: Uri =
        if (Build.VERSION.SDK_INT >= 29) {
            MediaStore.Video.Media.getContentUri("external")
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

    val pixelArrays: MutableList<MutableList<MediaInfo>> =
        Collections.synchronizedList(ArrayList<MutableList<MediaInfo>>())
    val cachePaths: MutableList<String> =
        Collections.synchronizedList(ArrayList<String>())
    val pathList: MutableList<MediaInfo> =
        Collections.synchronizedList(ArrayList<MediaInfo>())
    val pendingPaths: MutableSet<String> = HashSet<String>()

    val database: Lazy<Any?> = lazy(ScopeFactory.ThirdScope)
    var totalCount = 0
    var processedCount = 0
    /**
     * Volatile so a change made on one thread is seen by getProgress on another.
     */
    @Volatile
    var running = false
    var listener: Job? = null

    /**
     * Percentage of processed videos; 100 when nothing is running.
     */
    fun getProgress(): Int {
        // Read once into a local so the check and the result use the same value.
        val running = running
        var progress = 100
        if (running) {
            val total = totalCount
            // Example: 3 of 8 processed gives 300 / 8 = 37, rounded down by integer division. A
            // total of 0 gives 0 rather than dividing by zero.
            progress = if (total == 0) 0 else processedCount * 100 / total
        }
        return progress
    }

    /**
     * Stores every pixel array of [info] and records them in the video table.
     */
    fun savePixelList(list: ArrayList<IntArray>, info: MediaInfo) {
        val entities = ArrayList<VideoEntity>()
        // Starts at 1, so rows are numbered 1..n in list order. An empty list inserts no rows and
        // logs pixelSize =0.
        var index = 1
        for (pixels in list) {
            // The name joins the display name, the current time and the index, so each array in
            // one call gets its own file.
            val key = MediaUtils.cacheFilePath(info.displayName + System.currentTimeMillis() + index)
            MediaUtils.writeTextFile(key, MediaUtils.intArrayToString(pixels))
            val entity = VideoEntity()
            entity.uri = info.uri.toString()
            entity.size = info.size.toInt()
            entity.data = key
            entity.state = 1
            entity.index = index
            entity.hash = ""
            entity.time = info.addDate
            entities.add(entity)
            index++
        }
        // All rows go in one transaction. endTransaction in finally rolls back unless
        // setTransactionSuccessful was reached, so an insert failure leaves no partial rows.
        val dao = (AppDatabaseHolder.lazyDatabase.value as AppDatabase).getVDataDao()
        (dao.database as RoomDatabase).assertNotSuspendingTransaction()
        (dao.database as RoomDatabase).beginTransaction()
        try {
            (dao.insertAdapter as EntityInsertIdAdapter<Any>).insert(entities)
            (dao.database as RoomDatabase).setTransactionSuccessful()
        } finally {
            (dao.database as RoomDatabase).endTransaction()
        }
        AppLog2.log(
            "QueryVideoHelper",
            "getPixelArrListForVideo insertdb path = " + info.path + "  pixelSize =" + entities.size
        )
    }
}
