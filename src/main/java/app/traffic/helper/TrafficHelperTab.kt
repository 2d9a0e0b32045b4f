/*
 * Fragment whose view is a new DTHelperView from createFragmentView, with createViewModel
 * returning null instead of a ViewModel.
 */
package app.traffic.helper

import androidx.lifecycle.ViewModel
import base.BaseFragment
import com.pellenor.manager.charging.business.helper.DTHelperView
import com.evtaza.comm.base.FragmentView

class TrafficHelperTab : BaseFragment() {

    override fun createFragmentView(): FragmentView {
        return DTHelperView()
    }

    override fun createViewModel(): ViewModel? {
        return null
    }
}
