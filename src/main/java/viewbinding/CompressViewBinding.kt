/*
 * container returns rootView itself, so anything added through it goes straight into the root
 * LinearLayout. The fields are @JvmField, so Java reads them without getters.
 */
package viewbinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Views of the wheel picker dialog (dialog_pickerview_default): cancel, confirm, divider, title;
 * the wheel columns are added to container, the root.
 */
class CompressViewBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val cancel: TextView,
    @JvmField val confirm: TextView,
    @JvmField val divider: View,
    @JvmField val title: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    val container: LinearLayout
        get() = rootView
}
