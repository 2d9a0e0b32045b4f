/*
 * Forwards scanner callbacks to the clean page's view. Progress sets the view's cleaning flag, and
 * each finish callback launches a lambda object in the hosting fragment's lifecycle scope. That
 * scope is cancelled when the fragment is destroyed.
 */
package app.teldador

import androidx.lifecycle.lifecycleScope
import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hears the junk scanner on behalf of the clean page.
 */
class ScanProgressListener(val fragment: CleanMemoryFragmentView) {

    /**
     * The file walk is over: the progress loop stops and the scan is finished from there.
     */
    fun onProgress(size: Long, count: Int, finished: Boolean) {
        fragment.cleaning = true
    }

    /**
     * The progress reached its end: the size found is shown after a short pause.
     */
    fun onScanFinished(size: Long, count: Int, finished: Boolean) {
        fragment.fragment.lifecycleScope.launch {
            DelayedResultTextLambda(size, fragment)(this)
        }
    }

    /**
     * The files are deleted: the finished page follows once the clean has shown long enough.
     */
    fun onCleanFinish() {
        // Unlike the scan-finish launch, this one starts on the IO dispatcher, off the main
        // thread.
        fragment.fragment.lifecycleScope.launch(Dispatchers.IO) {
            CleanDurationWaitLambda(fragment)(this)
        }
    }
}
