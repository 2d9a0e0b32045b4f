/*
 * Hosts the similar-album page. When the activity finishes, it hands the page's activity and album
 * type to d_2.q.
 */
package com.zalneren.cleanup.business.similar

import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.bumptech.glide.d_2
import com.evtaza.comm.base.ActivityView

class AlbumSimilarActivity : BaseActivity() {
    override fun createActivityView(): ActivityView {
        return AlbumSimilarView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun finish() {
        super.finish()
        // The safe cast skips that call when the page is not an AlbumSimilarView.
        val view: AlbumSimilarView? = getActivityView() as? AlbumSimilarView
        if (view != null) {
            d_2.q(view.activity, view.albumType)
        }
    }
}
