/*
 * An adapter that gives a ViewPager2 its two compress list pages.
 */
package app.compress

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.compress2.CompressListFragment

/**
 * Pages of the compress list: the images ("img") and the videos ("video").
 */
class VideoGroups(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Fixed at 2, so positions 0 and 1 are the only ones asked for.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        val fragment = CompressListFragment()
        fragment.arguments = Bundle().apply {
            // Only position 1 gets "video"; position 0 gets "img". The choice lives in the
            // fragment's arguments, so it survives when the fragment is recreated.
            putString("key_is_video", if (position == 1) "video" else "img")
        }
        return fragment
    }
}
