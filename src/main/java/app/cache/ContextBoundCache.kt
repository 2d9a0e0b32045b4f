/*
 * Gives the Lottie library a folder for the animations it downloads.
 */
package app.cache

import android.content.Context
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import java.io.File

/**
 * Cache folder provider bound to a context; kind 20, the one in use, is the lottie network cache
 * under the context's cache dir.
 */
class ContextBoundCache(val kind: Int, private val context: Context) : LottieNetworkCacheProvider {
    /**
     * kind plays no part here. Every call builds a new File for the same path inside the context's
     * cache dir, and nothing here creates that folder.
     */
    override fun getCacheDir(): File = File(context.cacheDir, "lottie_network_cache")
}
