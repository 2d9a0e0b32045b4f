/*
 * Pairs a retain row's binding with its adapter, so row click handlers can reach the adapter's
 * callbacks.
 */
package app.cleanup.ui

import androidx.recyclerview.widget.RecyclerView
import binding.ItemRetainHomeBinding

class RetainGroupHolder(val adapter: MediaGroupAdapter, val binding: ItemRetainHomeBinding) : RecyclerView.ViewHolder(binding.root)
