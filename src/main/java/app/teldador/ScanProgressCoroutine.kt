/*
 * Adds 0.01 to the view's progress, flags cleaning at 1.0 so the scan loop stops, and redraws it.
 */
package app.teldador

import app.log.AppLog
import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView

fun ScanProgressCoroutine(view: CleanMemoryFragmentView){

    view.progress += 0.01f
    if (view.progress >= 1.0f) {
        view.cleaning = true
    }

    AppLog.d(view.classSimpleName, "loop scan progress:${view.progress}")

    view.updateProgress(view.progress)
}
