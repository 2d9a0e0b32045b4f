/*
 * Holds a root and six views along with a kind number; the named getters below simply return view1
 * to view6.
 */
package layoutbinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * One binding class for several layouts of a root and six views, told apart by [kind]: 6
 * fragment_setting (llAboutUs, llFeedback, llReserve, llShare, statusBar, tvSetting).
 */
class AppTrafficItemBinding(
    private val rootView: View,
    val view1: View,
    val view2: View,
    val view3: View,
    val view4: View,
    val view5: View,
    val view6: View,
    val kind: Int
) : ViewBinding {

    override fun getRoot(): View = rootView

    /**
     * The getters ignore kind, so these names only fit the views when the binding was built for
     * kind 6.
     */
    val llAboutUs: View get() = view1
    val llFeedback: View get() = view2
    val llReserve: View get() = view3
    val llShare: View get() = view4
    val statusBar: View get() = view5
    val tvSetting: View get() = view6
}
