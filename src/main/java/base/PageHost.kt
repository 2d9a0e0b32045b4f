/*
 * Factory contract for a page that supplies its activity view and a view model, or null when there
 * is none.
 */
package base

import androidx.lifecycle.ViewModel
import com.evtaza.comm.base.ActivityView

interface PageHost {

    fun createActivityView(): ActivityView

    fun createViewModel(): ViewModel?
}
