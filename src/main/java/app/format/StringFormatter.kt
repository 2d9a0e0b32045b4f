/*
 * Groups two unrelated helpers: timed dismissal of a weakly held snackbar, and parsing subtitle
 * bytes.
 */
package app.format

import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import com.google.android.material.snackbar.BaseTransientBottomBar
import java.lang.ref.WeakReference

object StringFormatter {

    /**
     * Dismisses the snackbar that [record] (a weak reference) refers to, once its time is up.
     */
    @JvmStatic
    fun handle(record: Any?) {
        // A null record or an already cleared reference returns quietly; a record of any other
        // type throws ClassCastException.
        val bar = (record as WeakReference<*>?)?.get() as BaseTransientBottomBar<*>? ?: return
        bar.dismiss()
    }

    /**
     * The cues [parser] finds in [data] as a legacy subtitle.
     */
    @JvmStatic
    fun toSubtitle(parser: SubtitleParser, data: ByteArray, offset: Int, length: Int): Subtitle {
        return parser.parseToLegacySubtitle(data, offset, length)
    }
}
