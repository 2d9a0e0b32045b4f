package app.prefs

import android.text.TextUtils
import app.prefs2.PrefsStore
import app.util.AppContext
import app.log.AppLog2
import app.concurrent.CoroutineUtils

class DeviceInfoPrefs(mode: Int) : PrefsStore(mode) {
    /**
     * self is built once under a lock, even when first reached from several threads.
     */
    companion object {
        private const val ANDROID_ID = "key_android_id"

        /** access instances whenever you like. */
        @JvmField
        val self: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.DEVICE_INFO)
    }

    override val prefsName: String
        get() = "sp_device_info"

    @JvmField
    var mAndroidId: String = ""

    /**
     * Returns the Android ID, reading it from the preferences or the system when not cached.
     * @return androidId
     */
    fun getAndroidId(): String {
        if (TextUtils.isEmpty(mAndroidId)) {
            // "-1" marks a missing key; a null result is treated the same.
            mAndroidId = prefs.getString(ANDROID_ID, "-1") ?: "-1"

            // A missing or empty value is read from the system and stored with apply, which writes
            // asynchronously. An empty system value is retried on the next call.
            if ("-1" == mAndroidId || TextUtils.isEmpty(mAndroidId)) {
                mAndroidId = CoroutineUtils.getAndroidIdFromSystem(AppContext.get())
                prefs.edit().putString(ANDROID_ID, mAndroidId).apply()
            }
        }
        AppLog2.d("PhoneInfoSp", "mAndroidId = " + mAndroidId)

        return mAndroidId
    }
}
