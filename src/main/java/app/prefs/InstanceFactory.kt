/*
 * Each constant works as a no-argument factory, and every invoke builds a new store, always with
 * mode 1. Type 4 takes the else branch, so APP_PREFERENCES gives AppPreferences.
 */
package app.prefs

enum class InstanceFactory(private val type: Int) : () -> Any {
    DEVICE_INFO(0),
    PREFERENCE_STORE(1),
    AD_CONFIG(2),
    MEDIA_TASK(3),
    APP_PREFERENCES(4);

    override fun invoke(): Any {
        when (type) {
            0 -> {
                DeviceInfoPrefs(1).run {
                    mAndroidId = ""
                    return this
                }
            }
            1 -> return PreferenceStore(1)
            2 -> return AdConfig(1)
            3 -> return MediaTask(1)
            else -> return AppPreferences(1)
        }
    }
}
