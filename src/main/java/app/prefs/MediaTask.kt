/*
 * Preference store sp_home_function. A single instance is made by InstanceFactory.MEDIA_TASK on
 * the first getInstance call, under a synchronized lazy.
 */
package app.prefs

import app.prefs2.PrefsStore

/**
 * Which home page function buttons the user has already pressed.
 */
class MediaTask(mode: Int) : PrefsStore(mode) {
    companion object {
        private val lazyInstance: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.MEDIA_TASK)

        @JvmStatic
        fun getInstance(): MediaTask = lazyInstance.value as MediaTask
    }

    override fun getPrefsName(): String = "sp_home_function"
}
