package bindings

import android.view.View


import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Kind 5: the main screen (tab layout, pager). Kind 6: the empty state of a compress list page
 * (image, info text).
 */
class MainBinding(
    @JvmField val rootView: View,
    @JvmField val container: View,
    @JvmField val first: View,
    @JvmField val second: View,
    @JvmField val kind: Int
) : ViewBinding {
    val tabLayout: TabLayout
        get() = first as TabLayout

    val viewPager: ViewPager2
        get() = second as ViewPager2


    override fun getRoot(): View = rootView
}
