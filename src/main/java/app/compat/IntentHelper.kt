/*
 * Reads the picked MediaInfo with the class-checked getParcelableExtra. Callers must check the SDK
 * level first, and they get null when the extra is missing.
 */
package app.compat

import android.content.Intent
import androidx.annotation.RequiresApi
import com.media.picker.bean.MediaInfo

object IntentHelper {
    /**
     * The MediaInfo passed under "key_data", read the typed way of API 33+.
     */
    @JvmStatic
    @RequiresApi(33)
    fun readMediaInfo(intent: Intent): MediaInfo? = intent.getParcelableExtra("key_data", MediaInfo::class.java)
}
