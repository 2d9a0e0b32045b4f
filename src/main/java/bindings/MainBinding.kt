/*
 * Stores a root, three view slots and a kind, with typed getters that cast the slots on each
 * access. One slot backs more than one getter: second is read as webView or tabLayout, and third
 * as container or viewPager.
 */
package bindings

import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.product.base.ui.AppToolBar

/**
 * One binding class for several layouts, told apart by [kind]: 4 app_webview_activity
 * (toolbar, webView, container), 5 activity_main (tabLayout, viewPager), 6 the empty state of a
 * compress list page (image, info text).
 */
class MainBinding(
    private val rootView: View,
    val first: View,
    val second: View,
    val third: View,
    val kind: Int
) : ViewBinding {

    override fun getRoot(): View = rootView

    val toolbar: AppToolBar
        get() = first as AppToolBar

    val webView: WebView
        get() = second as WebView

    val container: ConstraintLayout
        get() = third as ConstraintLayout

    /**
     * Works only when second actually holds a TabLayout; on a binding from another layout this
     * cast throws.
     */
    val tabLayout: TabLayout
        get() = second as TabLayout

    val viewPager: ViewPager2
        get() = third as ViewPager2
}
