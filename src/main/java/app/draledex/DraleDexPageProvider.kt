package app.draledex

import androidx.lifecycle.ViewModel
import base.BaseFragment
import com.pellenor.manager.charging.business.tool.DraleDexFragmentView
import com.evtaza.comm.base.FragmentView

/**
 * Each call builds a new DraleDexFragmentView; none is reused.
 */
class DraleDexPageProvider : BaseFragment() {
    override fun createFragmentView(): FragmentView {
        return DraleDexFragmentView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }
}
