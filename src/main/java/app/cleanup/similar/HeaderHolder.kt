/*
 * Pairs the header row's binding with its adapter, whose mode and counts fill it on bind.
 */
package app.cleanup.similar

import androidx.recyclerview.widget.RecyclerView
import binding.MainBinding

/**
 * 相似列表头部视图持有者
 */
class HeaderHolder(
    val adapter: SimilarAlbumAdapter,
    val viewBind: MainBinding,
) : RecyclerView.ViewHolder(viewBind.root) {

    companion object {

        const val VIEW_TYPE_HEADER = 0
    }
}
