/*
 * Shorter name for a holder-tracking adapter over plain ViewHolders.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView

typealias TrackingAdapter = BaseHolderAdapter<RecyclerView.ViewHolder>
