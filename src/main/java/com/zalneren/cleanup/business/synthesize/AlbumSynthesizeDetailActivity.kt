/*
 * Hosts AlbumSynthesizeDetailView with no view model; its start helper passes the caller, page
 * type and media item to AppUtils.openAlbumDetail.
 */
package com.zalneren.cleanup.business.synthesize

import album.synthesize.AppUtils
import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView
import com.media.picker.bean.MediaInfo

class AlbumSynthesizeDetailActivity : BaseActivity() {
    override fun createActivityView(): ActivityView {
        return AlbumSynthesizeDetailView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    companion object {
        /**
         * Opens the detail of one media item of page [type] (5 screenshots, 6 videos, 7 other
         * photos).
         */
        @JvmStatic
        fun start(context: BaseActivity, type: Int, mediaInfo: MediaInfo) {
            AppUtils.openAlbumDetail(context, type, mediaInfo)
        }
    }

}
