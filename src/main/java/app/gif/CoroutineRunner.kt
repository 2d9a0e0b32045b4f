/*
 * Puts one of two Glide loaders, chosen by kind, behind an untyped ModelLoader; both methods
 * simply forward to the chosen loader.
 */
package app.gif

import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.stream.HttpUriLoader
import java.io.InputStream

/**
 * Kind 0 loads a String model through the Uri loader it is given; kind 1 loads an http(s) Uri
 * through the GlideUrl loader it is given.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineRunner(loader: ModelLoader<*, *>, val kind: Int) : ModelLoader<Any, Any> {
    /**
     * The generic casts are unchecked, so a loader of the wrong types is not caught here and fails
     * only when used. Any kind other than 0 takes the HttpUriLoader branch.
     */
    private val target: ModelLoader<Any, Any> = when (kind) {
        0 -> StringLoader(loader as ModelLoader<Uri, Any>)
        else -> HttpUriLoader(loader as ModelLoader<GlideUrl, InputStream>)
    } as ModelLoader<Any, Any>

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any>? {
        return target.buildLoadData(model, width, height, options)
    }

    override fun handles(model: Any): Boolean {
        return target.handles(model)
    }
}
