/*
 * Tracks holders in insertion order: each bind adds one, a repeated bind keeps it once, and
 * recycling removes it; boundHolders exposes the same set under a read-only type.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter that keeps the holders it has bound and not yet recycled in [holders], so pages can
 * refresh the visible rows without rebinding them. Subclasses call super.onBindViewHolder.
 */
abstract class BaseHolderAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    val holders = LinkedHashSet<VH>()

    val boundHolders: Set<VH>
        get() = holders

    override fun onBindViewHolder(holder: VH, position: Int) {
        holders.add(holder)
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holders.remove(holder)
    }
}
