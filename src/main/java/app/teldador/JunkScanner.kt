package app.teldador

import android.os.Environment
import app.log.AppLog
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.text.StringsKt

/**
 * Collects files ending in ".tmp" under the public directories listed in init; the results
 * accumulate in tmpFiles and tmpFileSize.
 */
class JunkScanner {

    var totalFileCount: Int = 0
    var scannedFileCount: Int = 0

    var tmpFileSize: Long = 0
    var progressListener: ScanProgressListener? = null
    var cancelled: Boolean = false

    val tmpFiles: ArrayList<File> = ArrayList()
    val storageDirs: ArrayList<File> = ArrayList()


    init {

        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val documentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)

        val musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        val moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        val pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val cacheDir = Environment.getDownloadCacheDirectory()

        // The list is cleared first, so it holds exactly these seven directories, from Downloads
        // through the download cache.
        storageDirs.clear()
        storageDirs.add(downloadDir)
        storageDirs.add(dcimDir)
        storageDirs.add(documentDir)
        storageDirs.add(musicDir)
        storageDirs.add(moviesDir)
        storageDirs.add(pictureDir)
        storageDirs.add(cacheDir)
    }

    companion object {
        @JvmStatic
        fun countFiles(fileDir: File): Int {
            var total: Int = 0

            if (!fileDir.exists() || !fileDir.isDirectory) return 0

            fileDir.listFiles()?.forEach { file ->
                when {
                    file.isFile -> total++
                    file.isDirectory -> total += countFiles(file)
                }
            }

            return total
        }
    }

    fun scanDirectory(fileDir: File) {

        // totalFileCount must be nonzero before any file is reached, because BigDecimal division
        // by zero throws ArithmeticException.
        val bdTotal = BigDecimal(totalFileCount)
        if (!fileDir.isDirectory) return

        val files = fileDir.listFiles() ?: return

        for (file in files) {

            // Checked before each entry, so setting cancelled unwinds nested calls at their next
            // entry.
            if (cancelled) return

            if (file.isDirectory) {
                scanDirectory(file)
            } else {
                // Counted before the extension check, so every regular file advances progress.
                scannedFileCount += 1
                val bdCount = BigDecimal(scannedFileCount)
                // The result has scale 2 with HALF_UP rounding. For example, 3 of 8 files gives
                // 0.375, which rounds to 0.38.
                val rate = bdCount.divide(bdTotal, 2, RoundingMode.HALF_UP)
                // the rate is only evaluated while a listener is attached; it is not passed on
                if (progressListener != null) {
                    rate.toFloat()
                }

                val fileName = file.name

                val dotIndex = StringsKt.l(fileName, ".")
                // A negative index skips the file before it is logged or matched.
                if (dotIndex < 0) continue
                val ext = fileName.substring(dotIndex)

                AppLog.d("CleanManager", "file:" + file.absolutePath)

                // The extension keeps its leading dot and the comparison is case-sensitive, so
                // ".TMP" does not match.
                if (ext == ".tmp") {
                    tmpFiles.add(file)
                    tmpFileSize += file.length()
                }

            }

        }
    }


}
