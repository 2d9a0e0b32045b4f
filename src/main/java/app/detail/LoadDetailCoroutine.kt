package app.detail

import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pellenor.manager.charging.business.detail.DetailView
import util.setOnClick
import kotlin.math.roundToInt

class LoadDetailCoroutine(
    private val view: DetailView,
    private val bitmap:Bitmap) {

    /**
     * Changes views and starts Glide, so it must run on the main thread. RenderDetailCoroutine
     * calls it inside Dispatchers.Main.
     */
    fun run() {
        view.binding.run {
            loading.visibility = View.GONE
            capture.run {
                root.visibility = View.VISIBLE
                // The bitmap is already in memory, so disk caching is off. The 10dp radius becomes
                // pixels, e.g. 30 px at density 3.0.
                Glide.with(view.activity)
                    .asBitmap()
                    .load(bitmap)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .apply(
                        RequestOptions.bitmapTransform(
                            // 10dp 圆角
                            RoundedCorners(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    10F,
                                    view.activity.resources.displayMetrics
                                ).roundToInt()
                            )
                        )
                    )
                    .into(ImageTarget(0, view.binding))

                // kind 2 falls into the cancel branch of DetailClickListener.
                done.setOnClickListener(DetailClickListener(view, 2))

                // Save and share both receive the same full screenshot bitmap.
                save.setOnClick(
                    ShareActionLambda(view, bitmap, 0)
                )
                share.setOnClick(
                    ShareActionLambda(view, bitmap, 1)
                )
            }
        }
    }
}
