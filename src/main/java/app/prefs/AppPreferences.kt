/*
 * Preference store sp_permission. instance is a synchronized lazy that builds it once through
 * InstanceFactory.APP_PREFERENCES, so callers read instance.value.
 */
package app.prefs

import app.prefs2.PrefsStore

/**
 * Permission flags, e.g. whether storage access was denied for good.
 */
class AppPreferences(mode: Int) : PrefsStore(mode) {
    companion object {
        @JvmField
        val instance: Lazy<AppPreferences> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InstanceFactory.APP_PREFERENCES() as AppPreferences }
    }

    override fun getPrefsName(): String = "sp_permission"
}
