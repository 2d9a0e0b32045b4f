/*
 * Plain holder in which each constructor argument becomes a Java field unchanged, and getRoot
 * returns the ConstraintLayout. The two masks are typed only as View, while the pager is a
 * ViewPager2 and the thumbnail strip a RecyclerView.
 */
package binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evtaza.comm.widget.StatusBar

/**
 * Views of R.layout.fragment_media_detail: pager, thumbnail strip and the select bar.
 */
class DetailBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val bottomView: CardView,
    @JvmField val ivBack: AppCompatImageView,
    @JvmField val ivSelector: AppCompatImageView,
    @JvmField val maskLeft: View,
    @JvmField val maskRight: View,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val statusBar: StatusBar,
    @JvmField val viewPager: ViewPager2
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
