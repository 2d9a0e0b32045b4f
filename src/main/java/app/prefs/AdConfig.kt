/*
 * Preference store named sp_album_guide. It is built once, under a synchronized lazy, by
 * InstanceFactory.AD_CONFIG on the first instance() call, and the cast fails if that factory
 * returns another type.
 */
package app.prefs

import app.prefs2.PrefsStore

/**
 * Album guide flags (k_r_a_p ...): true until the user closes that guide.
 */
class AdConfig(mode: Int) : PrefsStore(mode) {
    companion object {
        @JvmField
        val lazyInstance: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.AD_CONFIG)

        @JvmStatic
        fun instance(): AdConfig = lazyInstance.value as AdConfig
    }

    override fun getPrefsName(): String = "sp_album_guide"
}
