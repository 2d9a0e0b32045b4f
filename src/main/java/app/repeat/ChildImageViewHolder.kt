package app.repeat

import app.base.MediaConfig
import app.databinding.FolderPopupBinding

/**
 * Wraps one thumbnail cell built by ChildImageAdapter.
 */
class ChildImageViewHolder(val binding: FolderPopupBinding) : MediaConfig(binding.root)
