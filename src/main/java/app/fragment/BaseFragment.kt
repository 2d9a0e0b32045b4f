package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base fragment whose view comes from [createContentView]; [onContentReady] is called
 * once that view has been created.
 */
abstract class BaseFragment : Fragment() {

    // ----- onCreate ----------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // readArguments is only called when arguments were set, so overrides always get a non-null
        // Bundle.
        val arguments = arguments
        if (arguments != null) {
            readArguments(arguments)
        }
    }

    /** Reads the fragment's arguments; does nothing by default. */
    protected open fun readArguments(arguments: Bundle) {}

    // ----- onCreateView ------------------------------------------------

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createContentView()

    /**
     * Creates the fragment's content view.
     */
    abstract fun createContentView(): View

    // ----- onViewCreated -----------------------------------------------

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is final, so subclasses hook in through onContentReady, which receives neither the
        // view nor the saved state.
        onContentReady()
    }

    // ----- stub hooks --------------------------------------------------

    /**
     * Called after the content view has been created; does nothing by default.
     */
    open fun onContentReady() {}
}
