/*
 * Fragment that hosts the traffic assay tabs, supplying DTAssayFragmentView as its view and no
 * view model.
 */
package app.assay.ui

import androidx.lifecycle.ViewModel
import base.BaseFragment
import com.pellenor.manager.charging.business.assay.DTAssayFragmentView
import com.google.android.material.tabs.TabLayout
import com.evtaza.comm.base.FragmentView

class AssayTabPage : BaseFragment() {

    override fun createViewModel(): ViewModel? = null

    override fun createFragmentView(): FragmentView = DTAssayFragmentView()

    /**
     * Stays null until assigned from outside.
     */
    var tabLayout: TabLayout? = null
}
