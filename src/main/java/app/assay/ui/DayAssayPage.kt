/*
 * Day-history fragment backed by DTAssayDayFragmentView, whose companion holds a shared
 * TimeRangeProvider and a codec.
 */
package app.assay.ui

import androidx.lifecycle.ViewModel
import app.gif.GifResourceCodec
import base.BaseFragment
import com.pellenor.manager.charging.business.assay.DTAssayDayFragmentView
import com.evtaza.comm.base.FragmentView

class DayAssayPage : BaseFragment() {

    override fun createViewModel(): ViewModel? = null

    override fun createFragmentView(): FragmentView = DTAssayDayFragmentView()

    companion object {
        // Must be assigned before dateRange is read, or the read throws
        // UninitializedPropertyAccessException.
        lateinit var instance: TimeRangeProvider

        val dateRange: TimeRangeProvider
            get() = instance
        val factory = GifResourceCodec(27, 0)
    }
}
