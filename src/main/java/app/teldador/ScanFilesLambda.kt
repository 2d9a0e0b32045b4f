/*
 * Scans the cleaner's storage directories for junk. It resets the cleaner's list and counters and
 * counts all files first. It then scans each directory and reports the total size and file count
 * to the progress listener.
 */
package app.teldador

import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import kotlinx.coroutines.CoroutineScope

class ScanFilesLambda(
    private val fragment: CleanMemoryFragmentView,
) {
    operator fun invoke(scope: CoroutineScope) {
        // Everything is reset on each run, so a repeated scan does not add to the earlier totals.
        fragment.cleaner?.apply {
            tmpFiles.clear()
            totalFileCount = 0
            scannedFileCount = 0
            tmpFileSize = 0
            cancelled = false

            // 统计总文件数
            storageDirs.forEach { dir ->
                val count = JunkScanner.countFiles(dir)
                totalFileCount += count
            }

            // If there are no files at all, it reports zero size and zero count without scanning.
            if (totalFileCount == 0) {
                progressListener?.onProgress(0, 0, false)
            } else {
                scannedFileCount = 0
                // 扫描垃圾文件
                storageDirs.forEach { dir ->
                    scanDirectory(dir)
                }

                // 扫描完成
                if (!cancelled) {
                    cancelled = true
                    progressListener?.onProgress(tmpFileSize, tmpFiles.size, false)
                }
            }
        }
    }
}
