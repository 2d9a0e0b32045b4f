/*
 * Erases the types of a Glide UrlLoader so it can sit where a ModelLoader<Any, Any> is expected;
 * both methods forward unchanged.
 */
package app.gif

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.UrlLoader
import java.io.InputStream

/**
 * Loads a java.net.URL model through the GlideUrl loader it is given.
 */
@Suppress("UNCHECKED_CAST")
class LoaderWrapper(loader: ModelLoader<GlideUrl, InputStream>) : ModelLoader<Any, Any> {
    /**
     * The cast is unchecked, so a model that is not a URL fails only when the wrapped loader is
     * called.
     */
    private val target = UrlLoader(loader) as ModelLoader<Any, Any>

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any>? {
        return target.buildLoadData(model, width, height, options)
    }

    override fun handles(model: Any): Boolean {
        return target.handles(model)
    }
}
