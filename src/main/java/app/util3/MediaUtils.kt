/*
 * Helpers for deleting MediaInfo items and for formatting and parsing file-size strings.
 */
package app.util3

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import app.activityresult.DeleteMediaLauncher
import app.util.AppContext
import com.media.picker.bean.MediaInfo
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object MediaUtils {

    @JvmField
    val POWERS_OF_TWO = arrayOf(2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048)

    /**
     * On Android R and later, deletion goes through a system confirmation request launched by
     * deleteMediaResult, and callback is not called here. On older versions, files and MediaStore
     * rows are removed directly, and callback gets true only if no exception was thrown.
     */
    fun deleteMedia(deleteMediaResult: DeleteMediaLauncher, medias: List<MediaInfo>, callback: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val contentResolver = AppContext.getApplication().contentResolver
            val uris = ArrayList<Uri>(medias.size)
            for (mediaInfo in medias) {
                uris.add(mediaInfo.uri)
            }
            val intentSender = MediaStore.createDeleteRequest(contentResolver, uris).intentSender
            val request = IntentSenderRequest.Builder(intentSender).build()
            deleteMediaResult.launch(request)
        } else {
            val result = kotlin.runCatching {
                medias.forEach {
                    //直接删除文件和数据
                    val file = File(it.path)
                    if (file.exists() && file.isFile) {
                        file.delete()
                    }
                    AppContext.getApplication().contentResolver.delete(it.uri, null, null)
                }
            }
            callback(result.isSuccess)
        }
    }

    /**
     * Total size of the media, formatted as formatFileSize does.
     */
    fun sumSize(list: List<MediaInfo>): String = formatFileSize(list.sumOf { it.size })

    /**
     * 指定KB/MB单位返回文件大小
     */
    fun formatFileSize(size: Long): String {
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB")
        // The number of whole powers of 1024 in size picks the unit. For example, 1536 gives a log
        // ratio of about 1.06, so index 1, and 1536/1024 prints as "1.5 KB"; sizes under 1024 use
        // index 0, bytes.
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#.##").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }

    fun parseSizeMb(formatSize: String): Float {
        var tempStr = formatSize.replace(" ", "")
        // The GB check comes before UNIT_MB, and this branch works on the original string, so "1.5
        // GB" becomes "1.5".
        if (formatSize.contains("GB")) {
            tempStr = formatSize.removeSuffix("GB").trim()
        } else if (formatSize.contains("UNIT_MB")) {
            val sizeStr = formatSize.removeSuffix("UNIT_MB").trim()
            val fileSize = BigDecimal(sizeStr)
            val megabyte = BigDecimal(1024)
            // divide with a RoundingMode keeps the dividend's scale, so "1500 UNIT_MB" gives
            // 1500/1024 rounded to 1, which then becomes "1.00".
            val returnValue = fileSize.divide(megabyte, RoundingMode.HALF_EVEN)
            tempStr = returnValue.setScale(2, RoundingMode.HALF_UP).toPlainString()
        }

        //判断是否为小数
        val isDecimal = Regex("-?\\d+(\\.\\d+)?").matches(tempStr)
        // Any text that does not match a plain signed decimal returns 0f instead of throwing.
        return if (isDecimal) {
            BigDecimal(tempStr).setScale(2, RoundingMode.HALF_UP).toFloat()
        } else {
            0f
        }
    }

}
