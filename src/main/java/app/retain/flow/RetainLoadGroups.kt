package app.retain.flow

import app.database.AppDatabaseHolder
import app.sort.SortComparator
import com.zalneren.cleanup.business.retain.RetainView
import kotlinx.coroutines.CoroutineScope
import storage.media.MediaGroup

/**
 * Loads the saved pictures from the database, groups them and populates the adapter.
 */
internal class RetainLoadGroups(private val retainView: RetainView) : suspend (CoroutineScope) -> Unit {

    constructor(retainView: RetainView, unused: Any?) : this(retainView)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    /**
     * Records are grouped by their group id. The first record seen for a group sets that group's
     * type, and later records with the same id join its list whatever their own type.
     */
    suspend fun run(scope: CoroutineScope) {
        // Pull all saved pictures from the database.
        val savePics = AppDatabaseHolder.get().getSavePics()

        // Group by group id.
        val groupedMap = mutableMapOf<Int, MediaGroup>()
        savePics.forEach { savePic ->
            val medias = groupedMap[savePic.group]?.medias
            if (medias != null) {
                medias.add(savePic)
            } else {
                groupedMap[savePic.group] = MediaGroup(savePic.group, savePic.type, mutableListOf(savePic))
            }
        }

        // When the query returns nothing, the adapter's current items stay as they are and only
        // the empty state is shown.
        if (groupedMap.isEmpty()) {
            // Nothing to show.
            retainView.showEmptyState()
            return
        }

        val list = groupedMap.values.sortedWith(SortComparator(16))
        retainView.adapter.items.clear()
        retainView.adapter.items.addAll(list)
        retainView.adapter.notifyDataSetChanged()
    }
}
