package app.main.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.evtaza.comm.base.FragmentView
import com.zalneren.cleanup.business.home.HomeFragmentView
import homestate.HomePressState

/**
 * The first main tab: the clean-up home page.
 */
class FirstTabFragment : BaseFragment() {

    override fun createFragmentView(): FragmentView {
        return HomeFragmentView()
    }

    override fun createViewModel(): ViewModel {
        return ViewModelProvider(this).get(HomePressState::class.java)
    }
}
