/*
 * Preference store sp_picker_config, built once with mode 1 by its synchronized lazyInstance on
 * first access.
 */
package app.prefs

import app.prefs2.PrefsStore

/**
 * Settings of the media picker.
 */
class PickerConfig(mode: Int) : PrefsStore(mode) {
    companion object {
        @JvmField
        val lazyInstance: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PickerConfig(1) }
    }

    override fun getPrefsName(): String = "sp_picker_config"
}
