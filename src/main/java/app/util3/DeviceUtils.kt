/*
 * Each value is read behind a catch, so a missing service or failed package lookup gives "" and
 * never throws to the reporting code.
 */
package app.util3

import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.content.pm.PackageInfoCompat
import app.util6.CommonUtils

/**
 * Device and package values the report SDK sends with each event; a value that can't be read is
 * sent as an empty string.
 */
object DeviceUtils {

    /** MCC+MNC of the registered network operator. */
    @JvmStatic
    fun getNetworkOperator(context: Context): String {
        // A null TelephonyManager also gives "". A phone not registered on a network can give ""
        // here too.
        return try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperator ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getVersionCode(context: Context): String {
        return try {
            // The long version code joins the major code and the plain code, so it also covers
            // builds that set a major version.
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toString()
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getVersionName(context: Context): String {
        return try {
            // versionName may be null in the manifest, which gives "".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** The id as the server matches it: its SHA-1 in hex, never the id itself. */
    @JvmStatic
    fun encodeId(id: String?): String = CommonUtils.sha1Hex(id) ?: ""
}
