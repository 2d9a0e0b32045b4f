/*
 * Routes clicks on the about-us screen by a fixed tag. Tag 0 closes the activity, tags 1 and 2
 * open the protocol and privacy web pages, tag 3 counts rapid taps into the view model's vipLimit,
 * and any other tag opens the debug screen.
 */
package app.aboutus

import album.synthesize.AppUtils
import android.view.View
import app.aboutus.AboutUsViewModel as ImageUtilsProvider
import app.login.ui.ResourceUtils
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.aboutus.AboutUsView
import com.zalneren.cleanup.business.debug.DebugActivity
import com.ixrivia.pay.sp.BackDoorSp

class AboutUsClickListener
constructor(
    val aboutUsView: AboutUsView,
    val tag: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (tag) {
            0 -> aboutUsView.activity.finish()
            1 -> AppUtils.openWebPage(aboutUsView.activity, ResourceUtils.getString(R.string.protocol_url), ResourceUtils.getString(R.string.string_protocol_main))
            2 -> AppUtils.openWebPage(aboutUsView.activity, ResourceUtils.getString(R.string.privacy_url), ResourceUtils.getString(R.string.string_privacy))
            3 ->
                //后门模式
                if (BackDoorSp.instance.backDoorTime <= 0L) {
                    val currentTime = System.currentTimeMillis()
                    // A tap within 500 ms of the previous one adds one to vipLimit, with null
                    // counted as 0. A slower tap restarts the count at 1. For example, taps 300 ms
                    // apart give 1, 2, 3, and a 600 ms gap then resets it to 1.
                    if (currentTime - aboutUsView.timestamp < 500L) {
                        (aboutUsView.viewModel as ImageUtilsProvider?)?.vipLimit?.setValue(((aboutUsView.viewModel as ImageUtilsProvider?)?.vipLimit?.value ?: 0) + 1)
                    } else {
                        (aboutUsView.viewModel as ImageUtilsProvider?)?.vipLimit?.setValue(1)
                    }
                    // Every counted tap updates the timestamp, so each gap is measured from the
                    // tap just before it.
                    aboutUsView.timestamp = currentTime
                }

            else ->
                DebugActivity.start(aboutUsView.activity)
        }
    }
}
