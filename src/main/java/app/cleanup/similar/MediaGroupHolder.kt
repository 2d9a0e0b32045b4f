/*
 * Holds one group row's binding and that group's media list, and sets the group's select-all label
 * from the check states in that list.
 */
package app.cleanup.similar

import androidx.recyclerview.widget.RecyclerView
import app.login.ui.ResourceUtils
import binding.ItemSimilarImageBinding
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.R

/**
 * 视频或图片视图持有者
 */
class MediaGroupHolder(

    // 相似粒子相册适配器
    val adapter: SimilarAlbumAdapter,

    // 粒子视图绑定
    val viewBind: ItemSimilarImageBinding
) : RecyclerView.ViewHolder(viewBind.root) {

    // 内部媒体列表
    lateinit var innerMediaList: MutableList<MediaInfo>

    /**
     * A child's choice changed: the group's select-all text follows.
     */
    fun start() = updateSelectAllText()

    /**
     * 更新全选文本
     */
    fun updateSelectAllText() {
        var text: String = ResourceUtils.getString(R.string.str_cancel_all_choice)
        // Index 0 is never inspected. Any unchecked item from index 1 on gives the select-all
        // label; otherwise the cancel-all label stays, which includes lists of zero or one item.
        // innerMediaList must be assigned before this runs.
        for (i in 1 until innerMediaList.size) {
            if (!innerMediaList[i].checked) {
                text = ResourceUtils.getString(R.string.str_all_choice)
                break
            } else {
                text = ResourceUtils.getString(R.string.str_cancel_all_choice)
            }
        }
        viewBind.tvGroupChoice.text = text
    }
}
