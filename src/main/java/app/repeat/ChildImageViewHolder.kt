package app.repeat

import mediabase.MediaConfig
import app.databinding.FolderPopupBinding

/**
 * Row holder that keeps the inflated binding so the adapter can reach its image view.
 */
class ChildImageViewHolder(val binding: FolderPopupBinding) : MediaConfig(binding.root)
