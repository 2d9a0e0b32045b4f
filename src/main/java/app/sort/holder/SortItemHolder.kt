/*
 * RecyclerView holder that exposes the item binding's root view and keeps the adapter and binding
 * for later use.
 */
package app.sort.holder

import androidx.recyclerview.widget.RecyclerView
import app.picker.MultiTypeAdapter
import binding.common.AlbumSynthesizeDetailImageBinding

class SortItemHolder(private val adapter: MultiTypeAdapter?, private val binding: AlbumSynthesizeDetailImageBinding) :
    RecyclerView.ViewHolder(binding.root)
