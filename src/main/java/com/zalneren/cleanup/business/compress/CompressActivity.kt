/*
 * Opens the compress screen for one media item and picks its view by type. start writes the
 * MediaType2 code under "extra_type" and the MediaInfo under "extra_data". createActivityView
 * reads "extra_type" back to choose between the image and video views. Both views share a
 * CompressSelectViewModel scoped to this activity.
 */
package com.zalneren.cleanup.business.compress

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.compress.MediaType2
import com.media.picker.bean.MediaInfo
import app.compress.CompressSelectViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView
import androidx.lifecycle.ViewModelProvider

class CompressActivity :
    BaseActivity() {
    companion object {
        const val TYPE_IMAGE = 0

        @JvmStatic
        fun start(context: Context, media: MediaInfo, type: MediaType2) {
            val intent = Intent(context, CompressActivity::class.java)
            intent.putExtra("extra_type", type.type)
            intent.putExtra("extra_data", media)
            context.startActivity(intent)
        }
    }

    override fun createActivityView(): ActivityView {
        // A missing "extra_type" falls back to TYPE_IMAGE (0) and shows CompressImageView. A value
        // of 1, or any other non-zero code, shows CompressVideoView.
        return if (intent.getIntExtra("extra_type", TYPE_IMAGE) == TYPE_IMAGE) {
            CompressImageView()
        } else {
            CompressVideoView()
        }
    }

    override fun createViewModel(): ViewModel? {
        return ViewModelProvider(this).get(CompressSelectViewModel::class.java)
    }

}
