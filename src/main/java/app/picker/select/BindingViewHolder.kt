package app.picker.select

import androidx.recyclerview.widget.RecyclerView
import app.binding.CompressViewBinding

/**
 * Row of the picker's folder list.
 */
class BindingViewHolder(val binding: CompressViewBinding) : RecyclerView.ViewHolder(binding.root)
