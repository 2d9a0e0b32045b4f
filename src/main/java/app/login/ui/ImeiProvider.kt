/*
 * Exposes a lambda that reads the device IMEI by calling TelephonyManager.getImei through
 * reflection below Android Q. It returns an empty string on Q and above, or when any step throws.
 */
package app.login.ui

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper

val imeiProvider = {
    try {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val tm = PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val method = tm.javaClass.getMethod(
                "getImei",
            )
            (method.invoke(tm) as String?).orEmpty()
        } else {
            ""
        }
    } catch (e: Exception) {
        ""
    }.orEmpty()
}
