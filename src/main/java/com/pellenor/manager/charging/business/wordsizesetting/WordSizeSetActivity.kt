package com.pellenor.manager.charging.business.wordsizesetting

import base.BaseActivity
import androidx.lifecycle.ViewModel
import cache.CacheCondition
import com.evtaza.comm.base.ActivityView

class WordSizeSetActivity : BaseActivity() {
    companion object {
        /**
         * Exposed as a static field so Java callers can read it without going through the
         * companion.
         */
        @JvmField
        val cacheCondition = CacheCondition(12, 0)
    }

    override fun createActivityView(): ActivityView = WordSizeSetActivityView()

    override fun createViewModel(): ViewModel? {
        return null
    }
}
