/*
 * Copies a file into a target directory and deletes file trees. copyFile checks its inputs and
 * asks prepareTarget for the destination. prepareTarget either replaces an existing file or picks
 * a free numbered name, creating a missing directory on the way. copyFile then copies the bytes
 * through FileChannel.transferTo. deleteRecursive walks directories depth-first, counts each
 * successful delete and skips entries whose name appears inside any exclude string.
 */
package app.util

import android.util.Log
import app.io.resolveDirectory
import app.log.AppLog
import app.text.join
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Locale

object FileUtils {
    /**
     * 复制文件
     *
     * @param src 源文件
     * @param destFilePath 目标目录，不包含文件名和后缀名
     * @param destFileName 目标文件名
     * @param isSrcPath 为 true 时覆盖同名目标文件，否则重名时在文件名后追加序号
     * @return 目标文件，源文件不存在或参数为空时返回 null
     */
    @Suppress("ConvertTryFinallyToUseCall")
    @JvmStatic
    fun copyFile(src: File, destFilePath: String, destFileName: String, isSrcPath: Boolean): File? {
        // A missing source, or a blank directory or name, returns null before anything is created.
        if (!src.exists() || destFilePath.isBlank() || destFileName.isBlank()) {
            return null
        }
        val destFile = prepareTarget(destFilePath, destFileName, isSrcPath)
        try {
            // Creation is tried here as well as inside prepareTarget. An IOException is only
            // logged, and the copy still goes ahead.
            destFile?.createNewFile()
        } catch (e: IOException) {
            AppLog.logError(AppLog.getTag(), e.toString())
        }

        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        try {
            inChannel = FileInputStream(src).channel
            outChannel = FileOutputStream(destFile).channel
            // Copies from position 0 for the source's full size in one transferTo call. Any
            // exception while opening or copying returns null.
            inChannel.transferTo(
                    0,
                    inChannel.size(),
                    outChannel
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            inChannel?.close()
            outChannel?.close()
        }
        return destFile
    }

    private fun prepareTarget(destFilePath: String, destFileName: String, isSrcPath: Boolean): File? {
        // Overwrite mode: the target path is destFilePath.resolveDirectory() joined with the name,
        // and any existing file there is deleted so the copy replaces it.
        if (isSrcPath) {
            val path = destFilePath.resolveDirectory()
            val opensslFile = File(path.join(File.separator, destFileName))
            if (opensslFile.exists()) {
                opensslFile.delete()
            }
            return opensslFile
        }

        if (destFilePath.isNullOrBlank() || destFileName.isNullOrBlank()) {
            return null
        }
        val destDirectory = File(destFilePath)
        // A path that exists but is not a directory is deleted first, then the directory chain is
        // created. If mkdirs fails, the method returns null.
        if (!destDirectory.exists() || !destDirectory.isDirectory()) {
            if (destDirectory.exists()) {
                destDirectory.delete()
            }
            if (!destDirectory.mkdirs()) {
                return null
            }
        }
        var destFile = File(destFilePath, destFileName)
        if (destFile.exists()) {
            // A directory that holds the name is removed, and File.delete only succeeds when it is
            // empty. If the delete works, the numbering loop finds the name free and keeps it.
            if (destFile.isDirectory) {
                destFile.delete()
            }
            // The lambda uses only its second and third arguments. It reassigns the outer
            // destFile, which is what the method returns.
            val appendNumberToFileName =
                    { _: String, name: String, suffix: String, _: String ->
                        var i = 0
                        while (destFile.exists()) {
                            // Tries name(1)suffix, name(2)suffix and so on until unused, the suffix
                            // with its dot or empty. Example: a.TXT taken gives a(1).txt, since the
                            // suffix is lowercased.
                            i++
                            destFile = File(destFilePath, "$name($i)$suffix")
                        }
                    }

            if (destFileName.isNullOrBlank()) {
                // 如果 destFileName 为空或只包含空白字符，则不执行任何操作
            } else {
                // 查找第一个 '/' 字符的索引
                var lastIndexOf = destFileName.indexOf('/')

                // 如果没有找到 '/'，则设置 filePath 和 fileNameExt 默认值
                var filePath: String
                var fileNameExt: String
                // Text before the first '/' goes only into the log, and the numbered file is
                // always created directly in destFilePath. Example: if sub/x.png is taken, the
                // result is destFilePath/x(1).png.
                if (lastIndexOf == -1) {
                    filePath = ""
                    fileNameExt = destFileName
                } else {
                    filePath = destFileName.substring(0, lastIndexOf)
                    fileNameExt = destFileName.substring(lastIndexOf + 1)
                }

                // 查找 fileNameExt 中第一个 '.' 字符的索引
                val indexOf = fileNameExt.indexOf('.')

                // 如果没有找到 '.'，则跳过 suffix 和 fileName 的处理
                var suffix: String
                var fileName: String
                // The first dot splits the name, so a.tar.gz becomes a(1).tar.gz. A name with no
                // dot becomes name(1), name(2) and so on until unused.
                if (indexOf != -1) {
                    // Only the part after the dot is lowercased, and the base name keeps its case.
                    suffix = fileNameExt.substring(indexOf + 1).lowercase(Locale.getDefault())
                    fileName = fileNameExt.substring(0, indexOf)
                    // 打印解析结果
                    Log.d(AppLog.getTag(), "splitFilePath srcPath=$destFileName path=$filePath  name=$fileName  suffix=$suffix nameSuffix=$fileNameExt")
                    appendNumberToFileName(filePath, fileName, ".$suffix", fileNameExt)
                } else {
                    appendNumberToFileName(filePath, fileNameExt, "", fileNameExt)
                }
            }
        }
        try {
            // The chosen file is created empty if it is absent. An IOException is logged, and the
            // File is still returned.
            if (!destFile.exists()) {
                destFile.createNewFile()
            }
        } catch (e: IOException) {
            AppLog.logError(AppLog.getTag(), e.toString())
        }
        return destFile
    }

    /**
     * 递归删除文件或目录
     *
     * @param file 要删除的文件或目录
     * @param excludeFiles 排除项，与文件名匹配的文件不会被删除
     * @return 删除的文件数量
     */
    @JvmStatic
    fun deleteRecursive(file: File?, vararg excludeFiles: String?): Int {
        // A null or missing file counts as 0 deletions.
        if (null == file || !file.exists()) {
            return 0
        }
        var deleteFileCnt = 0

        if (file.isDirectory()) {
            val files = file.listFiles()
            // An empty or unreadable directory is deleted directly unless it is excluded, which
            // returns 1. If that delete fails, control falls through to the checks below.
            if (files.isNullOrEmpty()) {
                val isContainsStr = excludeFiles.any { (it != null && it.contains(file.name)) }
                if (isContainsStr.not() && file.delete()) {
                    deleteFileCnt++
                    return deleteFileCnt
                }
            }
            if (files != null) {
                for (i in files.indices) {
                    // Children are handled first, so a directory is emptied before its own delete,
                    // which fails if any excluded child remains.
                    deleteFileCnt += deleteRecursive(files[i], *excludeFiles)
                }
            }
        }
        // With no exclude strings, every entry is deleted. Example: a directory holding a.txt and
        // b.txt returns 3.
        if (excludeFiles.isEmpty()) {
            if (file.delete()) {
                deleteFileCnt++
            }
            return deleteFileCnt
        }
        // The match tests whether the entry's name is contained in an exclude string. Excluding
        // cache.db keeps a file named cache.db, and also one named cache.
        val isContainsStr = excludeFiles.any { (it != null && it.contains(file.name)) }
        if (isContainsStr.not() && file.delete()) {
            deleteFileCnt++
        }
        return deleteFileCnt
    }
}
