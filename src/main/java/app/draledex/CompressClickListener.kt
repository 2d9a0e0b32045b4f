/*
 * Logs a compress click and posts the integer 16 on the default EventBus.
 */
package app.draledex

import android.view.View
import org.greenrobot.eventbus.EventBus
import app.log.AppLog2

object CompressClickListener : (View) -> Unit {

    override fun invoke(view: View) {
        val TAG = "DraleDexFragmentView"
        AppLog2.log(TAG, "压缩点击")
        EventBus.getDefault().post(16)
    }
}
