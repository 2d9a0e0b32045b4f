/*
 * Factory contract that supplies the fragment view and a view model, or null when there is none.
 */
package base

import androidx.lifecycle.ViewModel
import com.evtaza.comm.base.FragmentView

interface FragmentHost {

    fun createFragmentView(): FragmentView

    fun createViewModel(): ViewModel?
}
