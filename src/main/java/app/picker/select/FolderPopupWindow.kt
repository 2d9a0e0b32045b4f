/*
 * Popup listing media folders. Setting folders redraws the list, and the adapter is given this
 * window.
 */
package app.picker.select

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.picker.GalleryAdapter
import com.media.picker.R
import com.media.picker.bean.MediaFolder

/**
 * Drop-down list of the picker's folders; a tapped folder goes to [onFolderClick].
 */
class FolderPopupWindow(context: Context) : PopupWindow(context) {
    var onFolderClick: ((MediaFolder) -> Unit)? = null
    private val adapter = GalleryAdapter(this)

    var folders: List<MediaFolder>? = null
        set(value) {
            // Any new list, null included, redraws every row.
            field = value
            adapter.notifyDataSetChanged()
        }

    init {
        // Inflated without a parent, so the window's own width and height, set below, decide its
        // size.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_media_folder_popup_window, null, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, with outside touches enabled and a background set, so a tap outside or the
        // back key dismisses the popup.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_window_media_folder_bg))
    }
}
