/*
 * Wraps one device id string. create reads the id and returns null when none comes back. instance
 * is a separate holder that create never sets.
 */
package device

import android.content.Context
import device.util.DeviceIdUtil

/**
 * The device id handed out by d_2.e: the app's stored device id (DeviceIdUtil), kept in
 * [instance] once created.
 */
class DeviceInfoProvider(val id: String) {
    companion object {
        @JvmStatic
        var instance: DeviceInfoProvider? = null

        /**
         * Null when no id could be read or made for this device.
         */
        @JvmStatic
        fun create(context: Context): DeviceInfoProvider? {
            val id = DeviceIdUtil.getDeviceId(context, false) ?: return null
            return DeviceInfoProvider(id)
        }
    }
}
