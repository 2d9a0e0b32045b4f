package app.detail

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemDetailBinding

/**
 * Keeps the item_detail binding so onBindViewHolder can set both text views.
 */
class DetailViewHolder(val binding: ItemDetailBinding) :
    RecyclerView.ViewHolder(binding.root)
