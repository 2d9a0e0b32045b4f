/*
 * Handles the preview screen's buttons. Action 0 closes the activity, and any other value toggles
 * selection of the image on the current preview page.
 */
package app.picker.select

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.picker.selection.MediaSelection
import com.media.picker.R
import com.media.picker.ui.PreviewImageMediaActivity
import com.tools.pay.utils.ToastUtils

/**
 * 预览点击监听器
 */
class PreviewClickListener(
    private val activity: PreviewImageMediaActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0->{
                activity.finish()
            }
            else ->{
                var selectIcon = activity.viewBinding.selectIcon as AppCompatImageView
                // 如果当前是未选中状态，则检查是否超过最大选择数量
                if (!selectIcon.isSelected && MediaSelection.selectedMedia.size >= activity.maxSize) {
                    val text = activity.getString(
                        R.string.string_limit_hint,
                        activity.maxSize.toString()
                    )
                    ToastUtils.showToast(text)
                } else {
                    // 切换选中状态
                    selectIcon.isSelected = !selectIcon.isSelected
                    
                    // 直接调用预览Fragment中的方法来更新选择状态
                    activity.previewFragment?.let { fragment ->
                        if (selectIcon.isSelected) {
                            // 将当前项目添加到已选列表
                            val currentMedia = fragment.medias[fragment.currentPosition]
                            // Adding writes the list and notifies the listener here. Removal goes
                            // through MediaSelection.deselect instead.
                            MediaSelection.selectedMedia.add(currentMedia)
                            MediaSelection.listener?.notifyMediaSelected(currentMedia, true)
                        } else {
                            // 将当前项目从已选列表中移除
                            MediaSelection.deselect(fragment.medias[fragment.currentPosition])
                        }
                    }
                }
            }
        }
    }
}
