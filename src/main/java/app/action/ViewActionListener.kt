/*
 * Dialog and click actions chosen by kind, with target and extra cast to what each kind needs. As
 * a dialog action, kind 4 starts the logout in the Mine fragment's lifecycle scope and returns
 * true; other kinds return false. As a click listener, kind 6 moves a similar group into the kept
 * groups: off the list, out of AlbumStatsReporter, into the database.
 */
package app.action

import android.app.Dialog
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.similar.SimilarAlbumAdapter
import app.compress.AlbumStatsReporter
import app.database.AppDatabaseHolder
import app.media.query.PhotoQueryHelper
import com.zalneren.cleanup.db.entity.SavePicEntity
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import app.mine.pay.logoutWithDialog
import com.ixrivia.pay.base.ui.ConfirmDialog
import com.zalneren.cleanup.business.mine.MineFragmentView
import kotlinx.coroutines.launch

/**
 * Dialog button actions picked by [kind]; the result tells the dialog whether it stays open.
 * Kind 4: the Mine tab's log-out confirm, which logs out and closes the dialog itself on success.
 * As a click listener, kind 6 keeps a group of the similar pages.
 */
class ViewActionListener(
    private val kind: Int,
    private val target: Any,
    private val extra: Any?
) : (Dialog) -> Boolean, View.OnClickListener {

    override fun invoke(dialog: Dialog): Boolean {
        return when (kind) {
            4 -> {
                val view = target as MineFragmentView
                // The launch ties the logout to the fragment's lifecycle, so it is cancelled if
                // that lifecycle ends first.
                view.fragment.lifecycleScope.launch {
                    logoutWithDialog(view, extra as ConfirmDialog)
                }
                true
            }
            else -> false
        }
    }

    override fun onClick(v: View) {
        when (kind) {
            6 -> keepGroup(target as SimilarAlbumAdapter, extra as RecyclerView.ViewHolder)
        }
    }

    /**
     * Kind 6: "keep all" of a similar group. The group leaves the page and the scan store, its
     * items are stored as one new kept group and later scans skip them.
     */
    private fun keepGroup(adapter: SimilarAlbumAdapter, holder: RecyclerView.ViewHolder) {
        // Adapter row 0 is not a group, so row 3 maps to mData index 2; out-of-range positions,
        // including NO_POSITION (-1) giving -2, return early.
        val index = holder.bindingAdapterPosition - 1
        if (index < 0 || index >= adapter.mData.size) return
        val group = adapter.mData.removeAt(index)
        AlbumStatsReporter.getGroups(adapter.mode).remove(group)
        val type = adapter.mode
        val savePics = ArrayList<SavePicEntity>()
        for (media in group) {
            PhotoQueryHelper.knownKeys.add(media.uri.toString() + media.size)
            savePics.add(SavePicEntity().apply {
                uri = media.uri.toString()
                size = media.size.toInt()
                this.type = type
                time = media.addDate
            })
        }
        adapter.notifyItemRemoved(index + 1)
        adapter.updateStats()
        (adapter.activity as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
            // Inserted on the IO dispatcher so the main thread does not wait on the database.
            AppDatabaseHolder.mediaDao().insertSavePics(savePics)
        }
    }
}
