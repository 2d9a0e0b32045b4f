/*
 * Stores a root and eighteen views as plain View fields plus a kind, and gives them typed names
 * through getters that cast on every read. Nothing is checked against kind, so reading
 * btnCompressImg on a binding whose view1 is not an AppCompatButton throws ClassCastException at
 * that read, not when the binding is built.
 */
package bindings

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.helper.widget.Flow
import androidx.viewbinding.ViewBinding
import com.evtaza.comm.widget.AppToolbar

/**
 * One binding class for several page layouts of the same shape (a root and eighteen views), told
 * apart by [kind]: 2 activity_debug (the debug buttons, flow and toolbar).
 */
class CompressBinding(
    private val rootView: View,
    val view1: View,
    val view2: View,
    val view3: View,
    val view4: View,
    val view5: View,
    val view6: View,
    val view7: View,
    val view8: View,
    val view9: View,
    val view10: View,
    val view11: View,
    val view12: View,
    val view13: View,
    val view14: View,
    val view15: View,
    val view16: View,
    val view17: View,
    val view18: View,
    val kind: Int
) : ViewBinding {

    override fun getRoot(): View = rootView

    /**
     * Each getter maps one slot to one name in order, from view1 as btnCompressImg to view18 as
     * toolbar. Reordering the constructor arguments silently changes which view each name returns.
     */
    val btnCompressImg: AppCompatButton get() = view1 as AppCompatButton
    val btnCompressVideo: AppCompatButton get() = view2 as AppCompatButton
    val btnDebugMediaAdapter: AppCompatButton get() = view3 as AppCompatButton
    val btnDelDialog: AppCompatButton get() = view4 as AppCompatButton
    val btnFeedback: AppCompatButton get() = view5 as AppCompatButton
    val btnGuide: AppCompatButton get() = view6 as AppCompatButton
    val btnMediaDetail: AppCompatButton get() = view7 as AppCompatButton
    val btnPointScan: AppCompatButton get() = view8 as AppCompatButton
    val btnQueryEnableComp: AppCompatButton get() = view9 as AppCompatButton
    val btnRetainDetail: AppCompatButton get() = view10 as AppCompatButton
    val btnRetainDialog: AppCompatButton get() = view11 as AppCompatButton
    val btnSavePic: AppCompatButton get() = view12 as AppCompatButton
    val btnSortDialog: AppCompatButton get() = view13 as AppCompatButton
    val btnToolbar: AppCompatButton get() = view14 as AppCompatButton
    val btnVideoPage: AppCompatButton get() = view15 as AppCompatButton
    val compress: AppCompatButton get() = view16 as AppCompatButton
    /**
     * The last two slots are not buttons: view17 must be a Flow and view18 an AppToolbar, or these
     * getters throw.
     */
    val flow: Flow get() = view17 as Flow
    val toolbar: AppToolbar get() = view18 as AppToolbar
}
