/*
 * Glide's transition argument is dropped, so subclasses implement the one-argument onResourceReady
 * and also onLoadCleared, which CustomTarget leaves abstract.
 */
package target

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target whose loaded resource is handed to [onResourceReady] alone, whatever its type.
 */
abstract class BaseImageTarget : CustomTarget<Any>() {
    abstract fun onResourceReady(resource: Any?)

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        onResourceReady(resource as Any?)
    }
}
