/*
 * Wraps one grid cell's binding with its adapter, and uses the binding root as the item view.
 */
package app.ui.media

import mediabase.MediaConfig
import binding.ItemRetainHomeBinding

class MediaItemViewHolder(
    val adapter: MediaGridAdapter,
    bind: ItemRetainHomeBinding
) : MediaConfig(bind.root) {
    val binding: ItemRetainHomeBinding = bind
}
