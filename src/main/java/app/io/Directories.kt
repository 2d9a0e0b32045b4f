/*
 * Makes sure a directory path exists before use and returns it as an absolute path.
 */
package app.io

import java.io.File

/**
 * The directory at this path, created when missing; returns its absolute path.
 */
fun String.resolveDirectory(): String {
    val dir = File(this)
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir.absolutePath
}
