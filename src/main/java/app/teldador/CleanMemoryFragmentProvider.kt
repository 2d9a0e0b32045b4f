/*
 * Fragment whose content is a new CleanMemoryFragmentView, built whenever the base class asks for
 * one, and which supplies no ViewModel.
 */
package app.teldador

import androidx.lifecycle.ViewModel
import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import com.evtaza.comm.base.FragmentView
import base.BaseFragment

class CleanMemoryFragmentProvider : BaseFragment() {

    override fun createFragmentView(): FragmentView {

        return CleanMemoryFragmentView()
    }

    override fun createViewModel(): ViewModel? = null

}
