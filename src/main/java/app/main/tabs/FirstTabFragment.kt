/*
 * Home tab that plugs HomeFragmentView and a HomePressState ViewModel into BaseFragment's create
 * hooks.
 */
package app.main.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.evtaza.comm.base.FragmentView
import com.zalneren.cleanup.business.home.HomeFragmentView
import homestate.HomePressState

/**
 * The home tab of the main screen.
 */
class FirstTabFragment : BaseFragment() {
    override fun createFragmentView(): FragmentView = HomeFragmentView()

    /**
     * Scoped to this fragment, so the same HomePressState is returned across configuration
     * changes.
     */
    override fun createViewModel(): ViewModel = ViewModelProvider(this).get(HomePressState::class.java)
}
