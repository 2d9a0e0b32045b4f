package app.assay.ui

import androidx.lifecycle.ViewModel
import app.gif.GifResourceCodec
import base.BaseFragment
import com.pellenor.manager.charging.business.assay.DTAssayAppFragmentView
import com.evtaza.comm.base.FragmentView

class AppUsageFragment : BaseFragment() {
    companion object {
        val pageKey: GifResourceCodec
        /**
         * This is shared by all instances. Reading it before the pager adapter assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var listener: TimeRangeProvider
        init {
            val initVal = GifResourceCodec(25, 0)
            pageKey = initVal
        }
    }
    override fun createFragmentView(): FragmentView {
        return DTAssayAppFragmentView()
    }

    /**
     * This page has no view model.
     */
    override fun createViewModel(): ViewModel? {
        return null
    }
}
