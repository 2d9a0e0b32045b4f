/*
 * Holds an inflated selected-image row binding and the adapter that created it.
 */
package app.picker

import androidx.recyclerview.widget.RecyclerView
import app.binding.FolderPopupBinding

class ImageViewHolder(
    val adapter: GalleryAdapter?,
    val binding: FolderPopupBinding,
) : RecyclerView.ViewHolder(binding.getRoot())
