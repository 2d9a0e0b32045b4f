/*
 * A suspend function object that reloads the compress list by running loadInitDataSuspend on the
 * scope it is given, with its callback receiving the total size and the list.
 */
package compresslist

import app.compress2.CompressViewModel
import app.compress2.loadInitDataSuspend
import com.media.picker.bean.MediaInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the page's list again in the current sort order and hands it to [onGet].
 */
class LoadSortedTask(
    private val viewModel: CompressViewModel,
    private val onGet: (Long, List<MediaInfo>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The third argument is ignored; this constructor builds the same task as the primary one.
     */
    constructor(viewModel: CompressViewModel, onGet: (Long, List<MediaInfo>) -> Unit, unused: Any?) : this(viewModel, onGet)

    override suspend fun invoke(scope: CoroutineScope) {
        scope.loadInitDataSuspend(viewModel, onGet)
    }
}
