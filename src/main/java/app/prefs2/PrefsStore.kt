/*
 * Wraps a private SharedPreferences file chosen once at construction. Type 2 uses the fixed
 * phone-login device file from PhoneLoginHelper's application; any other type uses the file named
 * by getPrefsName. putBoolean saves through apply, without waiting for the disk write.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import app.util.AppContext
import com.callaren.phonelogin.PhoneLoginHelper

abstract class PrefsStore(val type: Int) {

    @JvmField
    val prefs: SharedPreferences =
        if (type == 2) {
            PhoneLoginHelper.getApplication().getSharedPreferences(
                "sp_phone_login_device_uuid",
                Context.MODE_PRIVATE
            )
        } else createPrefs()

    fun createPrefs(): SharedPreferences {
        val prefsName = getPrefsName()
        return AppContext.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return getPrefs().getBoolean(key, defValue)
    }

    fun getPrefs(): SharedPreferences = prefs

    fun putBoolean(key: String, value: Boolean) {
        getPrefs().edit().putBoolean(key, value).apply()
    }

    /**
     * Called from the base-class initializer through createPrefs, so an override must not depend
     * on subclass fields that are set later.
     */
    abstract fun getPrefsName(): String
}
