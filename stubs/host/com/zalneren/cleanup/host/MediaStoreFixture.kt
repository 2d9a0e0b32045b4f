// Stand-in for the device's MediaStore provider (Robolectric has none): made photos and a video served from a folder.
package com.zalneren.cleanup.host

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.Intent
import android.os.Bundle
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import javax.imageio.ImageIO

/**
 * MediaStore for Robolectric: the provider of authority "media", rows of images and video in an
 * in-memory SQLite table, each pointing at a real file under [folder]. Queries take the app's own
 * projections and selections; openFile serves the file, delete removes row and file.
 */
class MediaStoreFixture : ContentProvider() {

    lateinit var folder: File
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        for (table in TABLES) {
            db.execSQL("CREATE TABLE $table (_id INTEGER PRIMARY KEY AUTOINCREMENT, ${COLUMNS.joinToString()})")
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // No thumbnails are kept: MediaStore answers the thumbnails uris with no rows.
        if (uri.pathSegments.getOrNull(2) == "thumbnails") return MatrixCursor(projection ?: arrayOf("_data"))
        val (table, where, args) = target(uri, selection, selectionArgs)
        db.rawQuery("SELECT _id, _data FROM $table", null).use {
            while (it.moveToNext()) {
                val file = File(it.getString(1) ?: continue)
                if (file.exists()) db.execSQL("UPDATE $table SET _size = ? WHERE _id = ?", arrayOf(file.length(), it.getLong(0)))
            }
        }
        // Rows whose is_pending is 1 come back like any other row here, whereas the real
        // MediaStore leaves pending items out of queries unless the caller asks to include them.
        return db.query(table, projection, where, args, null, null, sortOrder)
    }

    override fun getType(uri: Uri): String? {
        val (table, where, args) = target(uri, null, null)
        if (uri.pathSegments.size < 4) return "vnd.android.cursor.dir/$table"
        return db.query(table, arrayOf("mime_type"), where, args, null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val table = target(uri, null, null).first
        val row = ContentValues()
        values?.keySet()?.filter { it in NAMES }?.forEach { row.put(it, values.getAsString(it)) }
        if (!row.containsKey("_data")) {
            val dir = File(folder, row.getAsString("relative_path") ?: "").apply { mkdirs() }
            row.put("_data", File(dir, row.getAsString("_display_name") ?: "media_${System.nanoTime()}").absolutePath)
        }
        val file = File(row.getAsString("_data"))
        if (!row.containsKey("_display_name")) row.put("_display_name", file.name)
        if (!row.containsKey("bucket_display_name")) row.put("bucket_display_name", file.parentFile?.name)
        if (!row.containsKey("date_added")) row.put("date_added", System.currentTimeMillis() / 1000)
        val item = ContentUris.withAppendedId(Uri.parse("content://${MediaStore.AUTHORITY}/external/$table/media"), db.insert(table, null, row))
        // Streams go straight to the file: Robolectric cannot close a provider's descriptors on
        // JDK 17 without --add-opens java.base/java.io.
        val resolver = shadowOf(context!!.contentResolver)
        resolver.registerInputStreamSupplier(item) { FileInputStream(file) }
        resolver.registerOutputStreamSupplier(item) { FileOutputStream(file) }
        return item
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, where, args) = target(uri, selection, selectionArgs)
        val row = ContentValues()
        values?.keySet()?.filter { it in NAMES }?.forEach { row.put(it, values.getAsString(it)) }
        return if (row.size() == 0) 0 else db.update(table, row, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, where, args) = target(uri, selection, selectionArgs)
        db.query(table, arrayOf("_data"), where, args, null, null, null).use {
            while (it.moveToNext()) it.getString(0)?.let { path -> File(path).delete() }
        }
        return db.delete(table, where, args)
    }

    /** The system's delete confirmation (MediaStore.createDeleteRequest): a screen the test answers. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "create_delete_request") return null
        val clip = extras!!.getParcelable("clip_data", ClipData::class.java)!!
        val confirm = Intent("android.provider.action.DELETE_REQUEST")
            .putParcelableArrayListExtra("uris", ArrayList((0 until clip.itemCount).map { clip.getItemAt(it).uri }))
        return Bundle().apply { putParcelable("result", PendingIntent.getActivity(context, 0, confirm, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val (table, where, args) = target(uri, null, null)
        val path = db.query(table, arrayOf("_data"), where, args, null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }
            ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    fun addImage(file: File, width: Int, height: Int, mimeType: String): Uri =
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media(file, width, height, mimeType))

    fun addVideo(file: File, width: Int, height: Int, durationMs: Long): Uri =
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media(file, width, height, "video/mp4").apply { put("duration", durationMs) })

    /**
     * The sample library: two identical photos, two similar ones, a screenshot, a distinct photo
     * and, when Debian's ffmpeg is there, a one-second video (its metadata and frames registered
     * with Robolectric's MediaMetadataRetriever).
     */
    fun addSamples(): List<Uri> {
        val camera = File(folder, "DCIM/Camera").apply { mkdirs() }
        val shots = File(folder, "Pictures/Screenshots").apply { mkdirs() }
        val first = photo(File(camera, "IMG_20250501_100000.jpg"), pattern(1, false), false)
        val copy = first.copyTo(File(camera, "IMG_20250501_100001.jpg"), true)
        val files = listOf(
            first to "image/jpeg", copy to "image/jpeg",
            photo(File(camera, "IMG_20250502_090000.jpg"), pattern(2, false), false) to "image/jpeg",
            photo(File(camera, "IMG_20250502_090002.jpg"), pattern(2, true), false) to "image/jpeg",
            photo(File(shots, "Screenshot_20250503-120000.png"), pattern(3, false), true) to "image/png",
            photo(File(camera, "IMG_20250504_180000.jpg"), pattern(4, false), false) to "image/jpeg"
        )
        val uris = files.map { (file, mime) -> addImage(file, SIDE, SIDE, mime) }.toMutableList()
        val video = File(camera, "VID_20250505_080000.mp4")
        if (FFMPEG.exists() && ProcessBuilder(FFMPEG.path, "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=64x64:rate=10", "-pix_fmt", "yuv420p", video.path).inheritIO().start().waitFor() == 0) {
            val uri = addVideo(video, 64, 64, 1000)
            val frame = Bitmap.createBitmap(pattern(5, false), SIDE, SIDE, Bitmap.Config.ARGB_8888)
            val scaled = Bitmap.createScaledBitmap(frame, 64, 64, true)
            for (source in listOf(DataSource.toDataSource(video.path), DataSource.toDataSource(context!!, uri))) {
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64")
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64")
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4")
                for (time in listOf(0L, 500_000L, 1_000_000L)) {
                    ShadowMediaMetadataRetriever.addFrame(source, time, frame)
                    // VideoThumbnailUtils asks for frames scaled to fit 64 by 64.
                    ShadowMediaMetadataRetriever.addScaledFrame(source, time, 64, 64, scaled)
                }
            }
            uris += uri
        }
        return uris
    }

    private fun target(uri: Uri, selection: String?, selectionArgs: Array<String>?): Triple<String, String?, Array<String>?> {
        // Only the images and video collections exist here, and the volume segment of the uri is
        // never read, so internal and external uris share one table. The real MediaStore also
        // serves audio, files and downloads and keeps volumes apart; here those uris throw
        // IllegalArgumentException.
        val table = uri.pathSegments.getOrNull(1)?.takeIf { it in TABLES } ?: throw IllegalArgumentException("unknown uri $uri")
        val id = uri.pathSegments.getOrNull(3)
        val where = listOfNotNull(id?.let { "_id = ?" }, selection?.let { "($it)" }).joinToString(" AND ").ifEmpty { null }
        val args = (listOfNotNull(id) + selectionArgs.orEmpty()).toTypedArray().takeIf { it.isNotEmpty() }
        return Triple(table, where, args)
    }

    private fun media(file: File, width: Int, height: Int, mimeType: String) = ContentValues().apply {
        put("_data", file.absolutePath)
        put("_size", file.length())
        put("_display_name", file.name)
        put("bucket_display_name", file.parentFile?.name)
        put("date_added", file.lastModified() / 1000)
        put("date_modified", file.lastModified() / 1000)
        put("mime_type", mimeType)
        put("width", width)
        put("height", height)
    }

    /**
     * Writes the pixels with android.graphics (real under native graphics); when that gives no
     * real JPEG/PNG bytes, with the JVM's ImageIO.
     */
    private fun photo(file: File, pixels: IntArray, png: Boolean): File {
        file.outputStream().use {
            Bitmap.createBitmap(pixels, SIDE, SIDE, Bitmap.Config.ARGB_8888)
                .compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it)
        }
        val head = file.readBytes().take(2).map { it.toInt() and 0xff }
        if (head != listOf(0xff, 0xd8) && head != listOf(0x89, 0x50)) {
            val image = BufferedImage(SIDE, SIDE, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, SIDE, SIDE, pixels, 0, SIDE) }
            ImageIO.write(image, if (png) "png" else "jpg", file)
        }
        return file
    }

    /**
     * Pictures by seed: 1 a gradient, 2 a checkerboard, 3 a phone screen, else noise-like bands;
     * touched marks one 8x8 patch, making a similar but not identical picture.
     */
    private fun pattern(seed: Int, touched: Boolean): IntArray = IntArray(SIDE * SIDE) { i ->
        val x = i % SIDE
        val y = i / SIDE
        when {
            touched && x in 40..47 && y in 40..47 -> 0xffffffff.toInt()
            seed == 1 -> rgb(x * 2, y * 2, 160)
            seed == 2 -> if ((x / 12 + y / 12) % 2 == 0) rgb(208, 96, 64) else rgb(64, 160, 96)
            seed == 3 -> if (y < 12) rgb(32, 32, 32) else if (y % 16 < 2) rgb(204, 204, 204) else rgb(250, 250, 250)
            else -> rgb(255 - x * 2, (x * y * seed) % 256, y * 2)
        }
    }

    private fun rgb(r: Int, g: Int, b: Int): Int = (0xff shl 24) or (r shl 16) or (g shl 8) or b

    companion object {
        const val SIDE = 96
        private val FFMPEG = File("/usr/bin/ffmpeg")
        private val TABLES = listOf("images", "video")
        private val COLUMNS = listOf(
            "_data TEXT", "_size INTEGER", "_display_name TEXT", "bucket_display_name TEXT", "date_added INTEGER",
            "date_modified INTEGER", "date_taken INTEGER", "mime_type TEXT", "width INTEGER", "height INTEGER",
            "orientation INTEGER", "duration INTEGER", "title TEXT", "description TEXT", "relative_path TEXT", "is_pending INTEGER"
        )
        private val NAMES = COLUMNS.map { it.substringBefore(' ') }

        /**
         * Registers the provider for authority "media" in this Robolectric test, serving files
         * under folder, with the sample library unless told otherwise.
         */
        fun install(folder: File, samples: Boolean = true): MediaStoreFixture =
            Robolectric.setupContentProvider(MediaStoreFixture::class.java, MediaStore.AUTHORITY).also {
                it.folder = folder
                if (samples) it.addSamples()
            }
    }
}
