/*
 * Routes clicks from several lists through one listener class. onClick casts target and payload
 * according to kind and calls the matching handler: the gallery delete callback, the folder popup,
 * a MediaActionListener, a GroupCallback pager or MessageAdapter.
 */
package app.picker

import android.view.View
import mediabase.MediaActionListener
import app.picker.select.FolderPopupWindow
import app.retain.ui.GroupCallback
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.db.entity.SavePicEntity
import com.ixrivia.pay.push.MessageAdapter
import kotlin.jvm.internal.Ref

// Shared click listener; kind selects how target and payload are interpreted
class ItemClickListener2(
    val target: Any?,
    val payload: Any?,
    val position: Int,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Reorders the arguments for MessageAdapter and fixes kind to 4, which falls to the else
     * branch.
     */
    constructor(target: MessageAdapter, position: Int, payload: Ref.ObjectRef<*>) :
        this(target, payload, position, 4)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as GalleryAdapter
                val media = payload as ImageMedia
                val callback = adapter.source as ((ImageMedia, Int) -> Unit)?
                callback?.invoke(media, position)
            }

            1 -> {
                val window = target as FolderPopupWindow
                val list = payload as List<MediaFolder>
                // The window is dismissed before onFolderClick runs, with the folder read from
                // payload at the bound position.
                window.dismiss()
                window.onFolderClick?.invoke(list[position])
            }

            2 -> {
                val listener = target as MediaActionListener?
                val media = payload as MediaInfo
                listener?.onItemClick(position, media)
            }

            3 -> {
                val listener = target as GroupCallback?
                val entity = payload as SavePicEntity
                if (listener != null) {
                    // Smooth-scrolls the owner's pager to position; nothing happens when the
                    // callback is null.
                    listener.owner.getPager().setCurrentItem(position, true)
                }
            }

            else -> {
                MessageAdapter.onMessageItemClick(target as MessageAdapter, position, payload as Ref.ObjectRef<*>, view)
            }
        }
    }
}
