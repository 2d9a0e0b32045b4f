/*
 * Screen shell for choosing the app font scale: WordSizeSetActivityView supplies layout and logic,
 * no ViewModel is created, and refresh just starts a new instance from the given Context.
 */
package com.pellenor.manager.charging.business.wordsizesetting

import android.content.Context
import android.content.Intent
import base.BaseActivity
import androidx.lifecycle.ViewModel
import cache.CacheCondition
import com.evtaza.comm.base.ActivityView

class WordSizeSetActivity : BaseActivity() {
    companion object {
        @JvmField
        val cacheCondition = CacheCondition(12, 0)

        fun refresh(context: Context) {
            context.startActivity(Intent(context, WordSizeSetActivity::class.java))
        }
    }

    override fun createActivityView(): ActivityView = WordSizeSetActivityView()

    override fun createViewModel(): ViewModel? {
        return null
    }
}
