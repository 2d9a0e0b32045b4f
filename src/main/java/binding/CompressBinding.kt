/*
 * Holds the compress level page's views as Java fields, with getRoot returning the outer
 * ConstraintLayout. kind is stored as passed without a check. The three level rows, the source,
 * target and difference size texts and the bottom bar are separate fields.
 */
package binding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.evtaza.comm.widget.NavigationBar
import com.evtaza.comm.widget.StatusBar
import com.pellenor.manager.charging.widget.FontTextView

/**
 * Kind 1: views of R.layout.activity_compression, the compress level page.
 */
class CompressBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val back: AppCompatImageView,
    @JvmField val bottomArea: ConstraintLayout,
    @JvmField val compress: LinearLayoutCompat,
    @JvmField val contextBox: FrameLayout,
    @JvmField val diffMemorySize: FontTextView,
    @JvmField val dstMemorySize: FontTextView,
    @JvmField val ivArrow: AppCompatImageView,
    @JvmField val levelHigh: LinearLayoutCompat,
    @JvmField val levelLow: LinearLayoutCompat,
    @JvmField val levelMiddle: LinearLayoutCompat,
    @JvmField val llBox2: ConstraintLayout,
    @JvmField val llBox3: LinearLayoutCompat,
    @JvmField val main: ConstraintLayout,
    @JvmField val navigationBar: NavigationBar,
    @JvmField val srcMemorySize: FontTextView,
    @JvmField val statusBar: StatusBar,
    @JvmField val title: AppCompatTextView,
    @JvmField val tvTagOne: AppCompatTextView,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /**
     * Both getters return contextBox on each read, so one FrameLayout answers to three names, and
     * content added through any of them lands in that single box.
     */
    val videoArea: FrameLayout
        get() = contextBox

    val videoContent: FrameLayout
        get() = contextBox
}
