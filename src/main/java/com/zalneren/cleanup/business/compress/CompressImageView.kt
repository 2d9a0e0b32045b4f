/*
 * Image variant of the compress screen. It gives CompressView a lazily created AppCompatImageView
 * as its content, and in onCreate it loads the view model's mediaInfo uri into that view with
 * Glide.
 */
package com.zalneren.cleanup.business.compress

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import app.compress.CompressSelectViewModel

class CompressImageView : CompressView() {

    /**
     * Created on first access, and that first access is usually createContentView, so the image
     * view is tied to activity.
     */
    val imageView by lazy {
        AppCompatImageView(activity)
    }

    override fun createContentView(): View {
        return imageView
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        (viewModel as CompressSelectViewModel?)?.apply {
            // If the view model or its mediaInfo is null, nothing is loaded and the image view
            // stays empty.
            mediaInfo?.let {
                com.bumptech.glide.Glide.with(activity).load(it.uri).into(imageView);
            }
        }

    }

}
