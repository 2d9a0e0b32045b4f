/*
 * Hosts the assay history screen: it supplies no view model, hands its UI to
 * DTAssayHistoryActivityView, and can be opened from any Context through start.
 */
package com.pellenor.manager.charging.business.assay

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import base.BaseActivity
import com.evtaza.comm.base.ActivityView
import cache.CacheCondition

class DTAssayHistoryActivity : BaseActivity() {

    companion object {
        @JvmField
        val companion = CacheCondition(1, 0)

        fun start(context: Context) {
            context.startActivity(Intent(context, DTAssayHistoryActivity::class.java))
        }
    }

    override fun createViewModel(): ViewModel? {
        return null
    }

    override fun createActivityView(): ActivityView {
        return DTAssayHistoryActivityView()
    }
}
