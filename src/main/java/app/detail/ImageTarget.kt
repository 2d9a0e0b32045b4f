/*
 * Glide target whose kind decides where a loaded image goes. Kind 0 expects a Bitmap and the
 * activity binding, and shows the image in the capture preview. Any other kind expects a Drawable
 * and a DetailView, and sets binding.iv. Clearing does nothing.
 */
package app.detail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.pellenor.manager.charging.business.detail.DetailView
import binding.ActivityTrafficDetailBinding as DetailViewBinding
import target.BaseImageTarget

/**
 * Glide load picture callback.
 */
class ImageTarget(
    val kind: Int, // 0: 截图预览 1: 详情页图片
    val data: Any
) : BaseImageTarget() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Any?) {
        when (kind) {
            0 -> {
                // If kind and the types of data or resource do not match, these casts throw
                // ClassCastException.
                resource as Bitmap
                (data as DetailViewBinding).run {
                    capture.image.setImageBitmap(resource)
                }
            }
            else -> {
                resource as Drawable
                (data as DetailView).run {
                    binding.iv.setImageDrawable(resource)
                }
            }
        }
    }
}
