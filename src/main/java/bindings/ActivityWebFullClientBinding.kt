/*
 * Stores a page's progress bar, toolbar and content FrameLayout plus a kind tag. The root stays
 * private behind getRoot.
 */
package bindings

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.evtaza.comm.widget.AppToolbar

/**
 * Binds activity_web_full_client, told apart by [kind]: 1 the clean-up web page (progress,
 * toolbar, webContent).
 */
class ActivityWebFullClientBinding(
    private val rootView: View,
    val progress: ProgressBar,
    val toolbar: AppToolbar,
    val webContent: FrameLayout,
    val kind: Int
) : ViewBinding {

    override fun getRoot(): View = rootView
}
