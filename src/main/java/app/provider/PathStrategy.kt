/*
 * Maps root names to canonical directories for one authority, and tests by string prefix whether a
 * path sits inside a root.
 */
package app.provider

import java.io.File
import java.io.IOException

/**
 * The roots a file provider shares under [authority], by name; each root is kept as its canonical
 * file.
 */
class PathStrategy(val authority: String) {

    val roots = HashMap<String, File>()

    fun addRoot(name: String?, root: File) {
        // A null or empty name throws IllegalArgumentException, and a repeated name replaces the
        // earlier root.
        require(!name.isNullOrEmpty()) { "Name must not be empty" }
        roots[name] = try {
            // The canonical form removes . and .. segments, so later prefix checks compare
            // resolved paths.
            root.canonicalFile
        } catch (e: IOException) {
            throw IllegalArgumentException("Failed to resolve canonical path for $root", e)
        }
    }

    companion object {
        /**
         * True when filePath is rootPath itself or lies below it; "/a/files2" is not below "/a/files".
         */
        @JvmStatic
        fun belongsToRoot(filePath: String, rootPath: String): Boolean {
            // Trimming one trailing slash makes "/a/" and "/a" behave alike.
            val root = rootPath.removeSuffix("/")
            return filePath == root || filePath.startsWith("$root/")
        }
    }
}
