package app.retain.flow

import app.database.AppDatabaseHolder
import com.zalneren.cleanup.business.retain.RetainView

/**
 * Clears all saved records from the database, resets the adapter and shows the empty state.
 */
internal class RetainClearAll(private val retainView: RetainView) {

    suspend fun run() {
        // The database call finishes first, so the list empties only after it returns.
        AppDatabaseHolder.get().runDeleteQuery()
        retainView.adapter.items.clear()
        retainView.adapter.notifyDataSetChanged()
        retainView.showEmptyState()
    }
}
