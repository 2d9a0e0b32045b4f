/*
 * Adds one fixed extra to an intent, chosen by variant. The companion keeps one shared instance
 * per variant for use as an (Intent) -> Unit.
 */
package app.zallevex

import android.content.Intent

class LaunchPageIntentSetter(private val variant: Int) : (Intent) -> Unit {
    private fun configure(intent: Intent) {
        // Variants 0 to 2 set type to variant plus 2, and 3 and 4 set key_from_page the same way.
        // Any other variant sets key_from_page to 7.
        when (variant) {
            0 -> intent.putExtra("type", 2)
            1 -> intent.putExtra("type", 3)
            2 -> intent.putExtra("type", 4)
            3 -> intent.putExtra("key_from_page", 5)
            4 -> intent.putExtra("key_from_page", 6)
            else -> intent.putExtra("key_from_page", 7)
        }
    }

    companion object {
        val TYPE_TWO = LaunchPageIntentSetter(0)
        val TYPE_THREE = LaunchPageIntentSetter(1)
        val TYPE_FOUR = LaunchPageIntentSetter(2)
        val FROM_PAGE_FIVE = LaunchPageIntentSetter(3)
        val FROM_PAGE_SIX = LaunchPageIntentSetter(4)
        val FROM_PAGE_SEVEN = LaunchPageIntentSetter(5)
    }

    override fun invoke(intent: Intent) {
        configure(intent)
    }
}
