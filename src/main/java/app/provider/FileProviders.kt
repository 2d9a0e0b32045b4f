/*
 * Builds and caches the PathStrategy of a file provider authority by walking its path XML with a
 * pull parser. getPathStrategy parses only on the first request for an authority and returns the
 * cached strategy afterwards, so later calls ignore resourceId. Each known start tag maps to a
 * base directory, the optional path attribute is appended, and the result is added to the strategy
 * as a named root.
 */
package app.provider

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import org.xmlpull.v1.XmlPullParser
import java.io.File

/**
 * Reads a file provider's path configuration (the given xml resource, or with 0 the provider's
 * FILE_PROVIDER_PATHS meta-data) into a PathStrategy. Strategies are kept per authority.
 */
object FileProviders {
    private const val META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS"

    /**
     * Keyed by authority alone and guarded by its own monitor; the shown code never removes
     * entries.
     */
    private val cache = HashMap<String, PathStrategy>()

    @JvmStatic
    fun getPathStrategy(context: Context, resourceId: Int, authority: String): PathStrategy =
        synchronized(cache) {
            // Parsing runs inside the lock, so concurrent first calls for one authority parse only
            // once.
            cache.getOrPut(authority) { parsePathStrategy(context, resourceId, authority) }
        }

    private fun parsePathStrategy(context: Context, resourceId: Int, authority: String): PathStrategy {
        val strategy = PathStrategy(authority)
        // A nonzero id reads that xml resource directly. Zero looks the provider up by authority
        // and throws IllegalArgumentException when the provider or its meta-data is missing.
        val parser = if (resourceId != 0) {
            context.resources.getXml(resourceId)
        } else {
            val info = context.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                ?: throw IllegalArgumentException("Couldn't find meta-data for provider with authority $authority")
            info.loadXmlMetaData(context.packageManager, META_DATA_FILE_PROVIDER_PATHS)
                ?: throw IllegalArgumentException("Missing $META_DATA_FILE_PROVIDER_PATHS meta-data")
        }
        // Visits every parser event up to the end of the document; only start tags add roots, so
        // end tags and text pass by.
        var type = parser.next()
        while (type != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG) {
                // addRoot rejects a missing name, so a known tag without one throws. path is
                // optional.
                val name = parser.getAttributeValue(null, "name")
                val path = parser.getAttributeValue(null, "path")
                // Tags this reader does not know, and external roots that are not mounted, add no root.
                val target: File? = when (parser.name) {
                    "root-path" -> File("/")
                    "files-path" -> context.filesDir
                    "cache-path" -> context.cacheDir
                    "external-path" -> Environment.getExternalStorageDirectory()
                    "external-files-path" -> context.getExternalFilesDirs(null).firstOrNull()
                    "external-cache-path" -> context.externalCacheDirs.firstOrNull()
                    "external-media-path" -> context.externalMediaDirs.firstOrNull()
                    else -> null
                }
                if (target != null) {
                    // Without path the base directory itself is the root; files-path with path
                    // images gives filesDir/images.
                    strategy.addRoot(name, if (path != null) File(target, path) else target)
                }
            }
            type = parser.next()
        }
        return strategy
    }
}
