/*
 * Routes a tap on a home icon by kind: kinds 0 and 1 open pages, and any other kind asks for media
 * access.
 */
package homestate

import android.view.View
import com.ixrivia.pay.PayHelper
import com.zalneren.cleanup.business.home.HomeFragmentView

/**
 * Icons of the home title bar: 0 the VIP icon (subscription page), 1 the message icon; 2 to 8 the
 * group boxes while media access is denied, which open the access page.
 */
class IconClickListener(private val view: HomeFragmentView, private val kind: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        // Does nothing once the fragment has no context, for example after it has been detached.
        val context = view.getFragment().context ?: return
        when (kind) {
            0 -> PayHelper.goSubPageOnNotVip(context, "page_home")
            1 -> PayHelper.openMessageListActivity(context)
            else -> HomeFragmentView.startAuthPermission(view)
        }
    }
}
