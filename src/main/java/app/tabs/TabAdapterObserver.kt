/*
 * Turns every kind of adapter change into one reaction, picked by the kind code given at
 * construction.
 */
package app.tabs

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter observer chosen by kind. Kind 0 rebuilds the mediator's tabs on every change.
 */
class TabAdapterObserver(private val kind: Int, private val target: Any) : RecyclerView.AdapterDataObserver() {

    private fun onDataChanged() {
        // Kinds other than 0 do nothing. Range arguments are ignored, so a one-item insert
        // rebuilds all tabs just as a full change does.
        when (kind) {
            0 -> (target as TabLayoutMediator).populateTabs()
        }
    }

    override fun onChanged() = onDataChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onDataChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = onDataChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onDataChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onDataChanged()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onDataChanged()
}
