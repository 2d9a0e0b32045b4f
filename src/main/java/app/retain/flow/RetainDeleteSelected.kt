/*
 * Removes the selected media from the adapter's groups in place, collects them, and hands them to
 * DeleteEntitiesTask on Dispatchers.IO. It then hides the delete card and refreshes the list. When
 * every group is fully selected, it runs RetainClearAll instead.
 */
package app.retain.flow

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalneren.cleanup.business.retain.RetainView
import com.zalneren.cleanup.db.entity.SavePicEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Deletes whichever media the user marked as selected; clears everything when all groups are selected.
 */
internal class RetainDeleteSelected(private val retainView: RetainView) {

    suspend fun run(scope: CoroutineScope) {
        val itemsSource = retainView.adapter.items
        // An empty list also passes this test (0 == 0), so it goes to RetainClearAll.
        if (itemsSource.count { it.allSelected } == itemsSource.size) {
            retainView.activity.lifecycleScope.launch {
                RetainClearAll(retainView).run()
            }
            return
        }

        val selectedEntities = mutableListOf<SavePicEntity>()
        // Explicit iterators allow removal while walking. A fully selected group is dropped whole;
        // otherwise only its selected medias are removed, which can leave an empty group.
        val iterator = itemsSource.iterator()
        while (iterator.hasNext()) {
            val group = iterator.next()
            if (group.allSelected) {
                selectedEntities.addAll(group.medias)
                iterator.remove()
                continue
            }

            val mediaIter = group.medias.iterator()
            while (mediaIter.hasNext()) {
                val media = mediaIter.next()
                if (media.isSelected) {
                    selectedEntities.add(media)
                    mediaIter.remove()
                }
            }
        }

        if (selectedEntities.isNotEmpty()) {
            // The database work runs in the caller's scope without being awaited, so the UI update
            // below happens right away.
            scope.launch(Dispatchers.IO) {
                DeleteEntitiesTask(selectedEntities).run()
            }
        }

        retainView.binding.cardDelView.visibility = View.GONE
        retainView.adapter.notifyDataSetChanged()
    }
}
