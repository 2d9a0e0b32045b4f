/*
 * Callbacks for one compression: repeated progress updates, then the output file.
 */
package app.media

import java.io.File

/**
 * Receiver of one compression run: its progress and the finished file.
 */
interface CompressListener {
    fun onProgressUpdate(percent: Int, currentTimeMs: Long)

    fun onFileReady(outputFile: File)
}
