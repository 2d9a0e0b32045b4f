/*
 * Preference store sp_app_setting. One instance is made through InstanceFactory.PREFERENCE_STORE
 * on the first read of instance, and the store also maps the saved traffic unit back to its enum.
 */
package app.prefs

import app.prefs2.PrefsStore
import com.pellenor.manager.charging.bean.TrafficUnit

/**
 * App-wide settings: privacy consent, notification switch, font scale, traffic plan.
 */
class PreferenceStore(mode: Int) : PrefsStore(mode) {
    companion object {
        private val lazyInstance: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.PREFERENCE_STORE)

        @JvmStatic
        val instance: PreferenceStore
            get() = lazyInstance.value as PreferenceStore
    }

    override fun getPrefsName(): String = "sp_app_setting"

    /**
     * Set once the user has started the memory clean page (scan permission or clean).
     */
    val key = "key_clean_memory_started"

    /**
     * The unit saved with the traffic total; G until one is saved.
     */
    fun getTrafficUnit(): TrafficUnit {
        val type = prefs.getInt("key_traffic_unit", TrafficUnit.G.type)
        // A stored type that matches no TrafficUnit also falls back to G, so the result is never
        // null.
        return TrafficUnit.values().firstOrNull { it.type == type } ?: TrafficUnit.G
    }
}
