/*
 * Fragment version of the same setup: a FragmentView from createFragmentView inflates the binding,
 * receives the ViewModel and follows the view lifecycle. Visibility goes to a PageLifeCycleHolder
 * and combines two facts: whether the fragment is between onResume and onPause, and whether it is
 * hidden. A page counts as visible only when it is resumed and not hidden. The lifecycle hooks are
 * final, so this reporting always runs.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util2.Visibility
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.evtaza.comm.base.FragmentView
import com.evtaza.comm.exposure.pagestate.PageLifeCycleHolder
import androidx.viewbinding.ViewBinding

/**
 * base fragment
 * @see BaseActivity
 */
abstract class BaseFragment : Fragment(), FragmentHost {

    @JvmField
    var binding: ViewBinding? = null

    @JvmField
    var presenter: ViewModel? = null

    var pageLifeCycleHolder: PageLifeCycleHolder? = null
    /**
     * True from onResume to onPause. onHiddenChanged reads it so that showing or hiding a paused
     * fragment reports nothing.
     */
    var resumed = false
    lateinit var fragmentView: FragmentView


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate, before onCreateView, so every later callback can use it.
        fragmentView = createFragmentView()
        if (fragmentView == null) throw Throwable("Must provide FragmentView instance,please create Object implements FragmentView!")
        fragmentView.setFragment(this)
        presenter = createViewModel()
        lifecycle.addObserver(fragmentView)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = fragmentView.createBinding(inflater, container, savedInstanceState)
        // The ViewModel from onCreate is handed over again each time the view is recreated.
        fragmentView.viewModel = presenter
        // A null binding returns no view. Android then skips onViewCreated.
        return binding?.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the view's lifecycle owner, which ends at onDestroyView, not the fragment's own.
        fragmentView.onFragmentViewCreated(viewLifecycleOwner)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        fragmentView.onFragmentViewDestroyed(this)
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Example: hide() on a resumed fragment gives hidden=true and dispatches false. On a
        // paused fragment nothing is dispatched, and onResume checks isHidden instead.
        if (resumed) {
            dispatchVisibility(!hidden)
        }
        fragmentView.onVisibilityChanged(this)
    }

    final override fun onPause() {
        super.onPause()
        dispatchVisibility(false)
        resumed = false
    }

    final override fun onResume() {
        super.onResume()
        // A fragment that resumes while hidden stays invisible.
        if (!isHidden) dispatchVisibility(true)
        resumed = true
    }


    /**
     * The holder is created on the first dispatch in either direction.
     */
    fun dispatchVisibility(visible: Boolean) {
        if (visible) {
            if (pageLifeCycleHolder == null) {
                pageLifeCycleHolder = PageLifeCycleHolder(lifecycle)
            }
            pageLifeCycleHolder!!.pageState = Visibility.VISIBLE
        } else {
            if (pageLifeCycleHolder == null) {
                pageLifeCycleHolder = PageLifeCycleHolder(lifecycle)
            }
            pageLifeCycleHolder!!.pageState = Visibility.INVISIBLE
        }
    }

    @Deprecated("Deprecated in Java")
    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This hint can arrive before onCreate, and reading the unassigned lateinit would throw.
        if (this::fragmentView.isInitialized) {
            fragmentView.onVisibilityChanged(this)
        }
    }
}
