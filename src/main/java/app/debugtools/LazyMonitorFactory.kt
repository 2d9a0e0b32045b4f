/*
 * Serves as a plain function value for the debug page's picker result and logs each item under the
 * DebugView tag.
 */
package app.debugtools

import android.widget.Toast
import app.log.AppLog2
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.business.debug.DebugView

/**
 * Hears what the debug page's picker returned: logs each path and shows how many were picked.
 */
class LazyMonitorFactory(val debugView: DebugView) : (List<MediaInfo>) -> Unit {
    override fun invoke(picked: List<MediaInfo>) {
        for (media in picked) {
            AppLog2.log("DebugView", "picked " + media.path)
        }
        // An empty result still shows "picked 0"; the toast uses debugView.activity as its
        // context.
        Toast.makeText(debugView.activity, "picked " + picked.size, Toast.LENGTH_SHORT).show()
    }
}
