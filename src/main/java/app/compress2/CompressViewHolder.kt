package app.compress2

import androidx.recyclerview.widget.RecyclerView
import viewbinding.FolderPopupBinding

/**
 * Item 压缩
 */
class CompressViewHolder(
    val adapter: CompressAdapter,
    val binding: FolderPopupBinding
) : RecyclerView.ViewHolder(binding.root)
