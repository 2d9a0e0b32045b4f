/*
 * Dispatches the compress-list screen's clicks and dialog callbacks by actionType. Type 0 closes
 * the activity, and types 2 and 3 switch pages. Type 1 opens sorting by re-invoking itself as type
 * 5, whose SortDialog reports back through a type 4 handler; that handler stores the chosen
 * SortOption and signals a sort change.
 */
package app.compress

import com.zalneren.cleanup.business.compress.CompressListActivityView
import app.dialogs.SortDialog
import storage.media.SortFilter
import storage.media.SortOption
import kotlin.Function1

class CompressListClickHandler(
    private val view: CompressListActivityView,
    private val actionType: Int)
     : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when {
            this.actionType == 0 -> view.getActivity().finish()
            this.actionType == 1 -> {
                (view.getViewModel() as CompressListViewModel?)?.let {
                    // Hands the view model's current SortFilter to the fallback branch, which
                    // opens the dialog preset to that sort type.
                    CompressListClickHandler(view, 5).invoke(it.sortConfig)
                }
            }
            this.actionType == 2 -> view.getBinding().viewPager.setCurrentItem(0)
            this.actionType == 3 -> view.getBinding().viewPager.setCurrentItem(1)
            this.actionType == 4 -> {
                // Only the SortDialog callback reaches this type, and p1 must be a SortOption
                // here; any other argument throws ClassCastException.
                val s1 = p1 as SortOption
                view.getBinding().tvSort.text = s1.sortInfo
                (view.getViewModel() as CompressListViewModel?)
                    ?.run {
                        sortConfig.sortType = s1
                        // Each new SortChangeEvent carries a fresh creation time, so the state
                        // flow normally takes it as a new value. Its tag follows isVideoMode.
                        mediaTypeState.value =
                            SortChangeEvent(if (isVideoMode) "video" else "img")
                    }
            }
            else ->  {
                val ret1 = p1 as SortFilter
                SortDialog(view.getActivity(), ret1.sortType.type, 1,
                    CompressListClickHandler(view, 4)).run {
                        applySortBean(ret1.sortType)
                        show()
                    }
            }
        }
    }
}
