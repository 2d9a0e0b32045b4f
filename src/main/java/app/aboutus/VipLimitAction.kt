/*
 * Takes each new vipLimit count. Once the count exceeds 5, it stores a back-door time 15 minutes
 * ahead, shows a toast and closes the about-us activity.
 */
package app.aboutus

import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.aboutus.AboutUsView
import com.ixrivia.pay.sp.BackDoorSp
import device.util.DeviceIdUtil

class VipLimitAction(val view: AboutUsView):(Int) -> Unit {
    override fun invoke(it: Int) {
        if (it > 5) {
            BackDoorSp.instance.saveBackDoorTime(System.currentTimeMillis() + (15 * 60 * 1000))
            DeviceIdUtil.showToastById(R.string.string_back_door_already_vip)
            view.activity.finish()
        }
    }
}
