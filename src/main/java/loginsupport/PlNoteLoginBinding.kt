/*
 * Holds the SMS login page that NoteLoginAction builds in code: the root frame, the backdrop and
 * the sheet container, with the frame returned as root.
 */
package loginsupport

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/**
 * The SMS login page: a dimmed backdrop and the bottom sheet that hosts the navigation.
 */
class PlNoteLoginBinding(
    private val rootView: FrameLayout,
    val backdrop: View,
    val sheet: FragmentContainerView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
