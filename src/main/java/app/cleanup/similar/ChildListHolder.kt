package app.cleanup.similar

import androidx.recyclerview.widget.RecyclerView
import app.cleanup.ui.MediaGroupAdapter
import binding.CompressViewBinding

/**
 * 相似照片分组内子列表视图持有者
 */
class ChildListHolder(
    val childAdapter: MediaGroupAdapter,
    val viewBind: CompressViewBinding,
) : RecyclerView.ViewHolder(viewBind.root) {

}
