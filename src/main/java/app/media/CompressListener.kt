package app.media

import java.io.File

interface CompressListener {
    fun onFileReady(outputFile: File?)
}
