/*
 * Fill proxy for a BannerView whose items are already ImageViews, so each is returned unchanged.
 */
package com.ixrivia.pay.ui

import android.widget.ImageView
import com.ixrivia.pay.view.BannerView

internal class ImageViewFillProxy : BannerView.FillProxy<ImageView, ImageView> {
    override fun fill(data: ImageView): ImageView {
        return data
    }
}
